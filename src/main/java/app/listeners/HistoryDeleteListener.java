/*
 * Handles the confirm button of the history delete dialog: it clears all history rows and reports
 * success or failure in a toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.raz.uninstaller.deleteapps.R;
import com.raz.uninstaller.deleteapps.activity.HistoryActivity;

public class HistoryDeleteListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public HistoryDeleteListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.historyDb.deleteAll()) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.xoa_thanh_cong),
                    Toast.LENGTH_LONG).show();
            // On success, a new history screen is started so it shows the emptied list, and this
            // instance finishes.
            activity.startActivity(new Intent(activity, HistoryActivity.class));
            activity.finish();
            activity.deleteDialog.cancel();
        } else {
            // On failure, the screen stays as it is and only the dialog closes.
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.xoa_that_bai),
                    Toast.LENGTH_LONG).show();
            activity.deleteDialog.cancel();
        }
    }
}
