/*
 * Saves the chosen sort type and order to preferences, then restarts MainActivity so the list is
 * rebuilt with them, and closes both the sort and menu dialogs.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.raz.uninstaller.deleteapps.activity.MainActivity;

public class ApplySortListener implements View.OnClickListener {

    public final MainActivity activity;

    public ApplySortListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefsEditor.putString("SORT", MainActivity.sortType);
        activity.prefsEditor.putString("DESC", MainActivity.sortOrder);
        // Committed before the restart so the new MainActivity instance can read the saved values.
        activity.prefsEditor.commit();
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.sortDialog.cancel();
        activity.menuDialog.cancel();
    }
}
