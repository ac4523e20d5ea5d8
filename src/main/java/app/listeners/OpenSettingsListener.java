/*
 * Click handler that first cancels MainActivity's menu dialog and then starts SettingActivity. The
 * menu is therefore already closed when the user returns to MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.raz.uninstaller.deleteapps.activity.MainActivity;
import com.raz.uninstaller.deleteapps.activity.SettingActivity;

public class OpenSettingsListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuDialog.cancel();
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
