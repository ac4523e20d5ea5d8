/*
 * Closes the history activity's delete dialog when its cancel button is clicked, leaving the
 * history untouched.
 */
package app.listeners;

import android.view.View;

import com.raz.uninstaller.deleteapps.activity.HistoryActivity;

public class HistoryCancelListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public HistoryCancelListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDialog.cancel();
    }
}
