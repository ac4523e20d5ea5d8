/*
 * Maps each of three radio buttons in the sort dialog to a fixed key string stored in
 * MainActivity's static sortType, which ApplySortListener persists when the user applies it.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.raz.uninstaller.deleteapps.R;
import com.raz.uninstaller.deleteapps.activity.MainActivity;

public class SortTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    public SortTypeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An unmatched id, such as -1 after the group is cleared, keeps the previous sortType.
        switch (checkedId) {
            case R.id.rdTen:
                MainActivity.sortType = "NAME";
                break;
            case R.id.rdDungLuong:
                MainActivity.sortType = "DUNGLUONG";
                break;
            case R.id.rdNgay:
                MainActivity.sortType = "DATE";
                break;
        }
    }
}
