/*
 * Immutable value type shared by the installed-app list, the sorting in MainActivity and the
 * history table; the constructor sets every field once.
 */
package app.config.model;

/**
 * An app: its name, package name, APK size in bytes, and a time in milliseconds, which is the first
 * install time for an installed app and the uninstall time for a history entry.
 */
public class AppInfo {

    public final String name;
    public final String packageName;
    public final long size;
    public final long time;

    public AppInfo(String name, String packageName, long size, long time) {
        this.name = name;
        this.packageName = packageName;
        this.size = size;
        this.time = time;
    }
}
