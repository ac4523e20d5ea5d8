/*
 * Records the sort direction chosen in the sort dialog in MainActivity's static sortOrder, and
 * ApplySortListener later saves it to preferences.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.raz.uninstaller.deleteapps.R;
import com.raz.uninstaller.deleteapps.activity.MainActivity;

public class SortOrderListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    public SortOrderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id leaves sortOrder unchanged; for example, a cleared group reports
        // -1.
        switch (checkedId) {
            case R.id.rdAZ:
                MainActivity.sortOrder = "AZ";
                break;
            case R.id.rdZA:
                MainActivity.sortOrder = "ZA";
                break;
        }
    }
}
