/*
 * Run through the activity handler after AppCountLoader stores the counts. It fills MainActivity's
 * labels with the user, system and total app counts and the storage figures, and swaps the loading
 * view for the content and summary layouts. When notifications are enabled in the settings, it
 * also broadcasts the same figures to NotificationListener.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.raz.uninstaller.deleteapps.NotificationListener;
import com.raz.uninstaller.deleteapps.R;
import com.raz.uninstaller.deleteapps.activity.MainActivity;

import app.config.utils.StorageUtils;

public class MainStatsRefresher implements Runnable {

    public final MainActivity activity;

    public MainStatsRefresher(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {

        activity.userAppsLabel.setText(activity.getResources().getString(R.string.ung_dung_ng_dung) + "(" + MainActivity.userAppCount + ")");
        activity.systemAppsLabel.setText(activity.getResources().getString(R.string.ung_dung_he_thong) + "(" + MainActivity.systemAppCount + ")");
        MainActivity.totalAppsLabel.setText(activity.getResources().getString(R.string.tong) + " " + MainActivity.userAppCount + "+" + MainActivity.systemAppCount + " " + activity.getResources().getString(R.string.ung_dung));

        // Called after the count labels are set and before the loading view is hidden.
        activity.onAppsCounted();

        activity.loadingView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.summaryLayout.setVisibility(View.VISIBLE);

        // toGigabytes yields text, so it is parsed back to a float for String.format to round to
        // two decimals; for example, 51.237 becomes 51.24. The default locale may make the
        // separator a comma.
        float boNhoTrong = Float.parseFloat(StorageUtils.toGigabytes(StorageUtils.getInternalStorageSize()));
        float tongBoNho = Float.parseFloat(StorageUtils.toGigabytes(StorageUtils.getTotalStorageSize()));
        // Kept in MainActivity statics, and the notification broadcast below reuses these exact
        // strings.
        MainActivity.internalStorage = String.format("%.2f", boNhoTrong);
        MainActivity.totalStorage = String.format("%.2f", tongBoNho);
        activity.storageLabel.setText(activity.getResources().getString(R.string.bo_nho_trong) + " " + MainActivity.internalStorage + " GB/" + MainActivity.totalStorage + " GB");

        // Refresh the persistent notification when it is enabled in the settings
        if (activity.settingsStore.getSettings().getShowNotification().equals("true")) {
            // The extras carry the formatted storage strings and the summed app count; for
            // example, 40 user apps and 120 system apps send 160.
            Intent broadcastIntent = new Intent(activity, NotificationListener.class);
            broadcastIntent.putExtra("CancelNotification", "OK");
            broadcastIntent.putExtra("BoNhoTrong", MainActivity.internalStorage);
            broadcastIntent.putExtra("TongBoNho", MainActivity.totalStorage);
            broadcastIntent.putExtra("TongApp", MainActivity.systemAppCount + MainActivity.userAppCount);
            activity.sendBroadcast(broadcastIntent);
        }
    }
}
