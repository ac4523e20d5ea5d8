/*
 * Shows one fixed Dialog each time the view it is set on is clicked, as the menu, sort and delete
 * buttons do.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public class ShowDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public ShowDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
