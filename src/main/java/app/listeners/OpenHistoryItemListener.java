/*
 * Opens the history screen when a list item is clicked. The clicked item and its position are
 * ignored, so every item leads to the same screen.
 */
package app.listeners;

import android.content.Intent;

import com.raz.uninstaller.deleteapps.activity.HistoryActivity;
import com.raz.uninstaller.deleteapps.activity.MainActivity;

import app.config.callback.ItemClickListener;

public class OpenHistoryItemListener implements ItemClickListener {

    public final MainActivity activity;

    public OpenHistoryItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int position) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }
}
