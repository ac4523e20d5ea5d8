/*
 * Opens SettingActivity from MainActivity whenever an item is clicked. The item and position
 * passed in are ignored, so every item leads to the settings screen.
 */
package app.listeners;

import android.content.Intent;

import com.raz.uninstaller.deleteapps.activity.MainActivity;
import com.raz.uninstaller.deleteapps.activity.SettingActivity;

import app.config.callback.ItemClickListener;

public class OpenSettingsItemListener implements ItemClickListener {

    public final MainActivity activity;

    public OpenSettingsItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
