/*
 * Saves the switch state through SettingsStore first, then acts on the new value: off sends a
 * broadcast to NotificationListener, and on asks for the notification permission where Android
 * requires it.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.raz.uninstaller.deleteapps.NotificationListener;
import com.raz.uninstaller.deleteapps.activity.SettingActivity;

import app.config.utils.SettingsStore;

/**
 * Saves the "show notification" switch. Turning it off removes the notification; turning it on
 * lets the main screen post it the next time it refreshes.
 */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public NotificationSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        new SettingsStore(activity).setShowNotification(isChecked);
        if (!isChecked) {
            // The intent carries no CancelNotification extra, so NotificationListener takes its
            // cancel branch.
            activity.sendBroadcast(new Intent(activity, NotificationListener.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS became a runtime permission in Android 13; older versions are not
            // asked for anything more.
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }
}
