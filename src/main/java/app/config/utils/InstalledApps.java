/*
 * Reads every installed package from PackageManager and keeps those on one side of the system
 * flag, building an AppInfo for each. The two public methods ask for the two sides, so each
 * package lands in exactly one of their lists.
 */
package app.config.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.model.AppInfo;

/**
 * The installed packages, split into user and system apps by ApplicationInfo.FLAG_SYSTEM.
 */
public final class InstalledApps {

    public static List<AppInfo> getUserApps(Context context) {
        return getApps(context, false);
    }

    public static List<AppInfo> getSystemApps(Context context) {
        return getApps(context, true);
    }

    private static List<AppInfo> getApps(Context context, boolean system) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // Boolean equality picks the side: with system false, only packages without
            // FLAG_SYSTEM pass.
            if (((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                // The size is the length of the APK file at sourceDir, so a test APK of 30000
                // bytes gives 30000.
                apps.add(new AppInfo(pm.getApplicationLabel(app).toString(), info.packageName,
                        new File(app.sourceDir).length(), info.firstInstallTime));
            }
        }
        return apps;
    }
}
