/*
 * Counts user and system apps into MainActivity's static counters, then posts statsRefresher
 * through the activity handler, which displays those counts.
 */
package app.listeners;

import com.raz.uninstaller.deleteapps.activity.MainActivity;

import app.config.utils.InstalledApps;

public class AppCountLoader implements Runnable {

    public final MainActivity activity;

    public AppCountLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.userAppCount = InstalledApps.getUserApps(activity).size();
        MainActivity.systemAppCount = InstalledApps.getSystemApps(activity).size();
        // Posted only after both counts are stored, so the refresher reads both values.
        activity.handler.post(activity.statsRefresher);
    }
}
