/*
 * Starts the system uninstall screen for the app at the tapped row and remembers that app in
 * MainActivity, so the reply can be matched to it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.raz.uninstaller.deleteapps.activity.MainActivity;

/**
 * Asks Android to uninstall the tapped app; MainActivity.onActivityResult records a done uninstall.
 */
public class UninstallAppListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public UninstallAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes activity.apps, which is in the same order as the list rows. A
        // second tap before a reply arrives replaces the remembered app.
        activity.pendingUninstall = activity.apps.get(position);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE,
                Uri.parse("package:" + activity.pendingUninstall.packageName));
        // This extra asks the uninstaller to return a result code, which onActivityResult checks.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        activity.startActivityForResult(intent, MainActivity.REQUEST_UNINSTALL);
    }
}
