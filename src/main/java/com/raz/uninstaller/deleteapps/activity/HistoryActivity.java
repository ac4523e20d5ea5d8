/*
 * Builds the history screen once, in onCreate: it reads every row from HistoryDatabase into text
 * lines and wires up a confirm dialog for deleting them. The list is not refreshed in place. The
 * dialog listeners receive this activity, whose public fields hold the database and the dialog.
 */
package com.raz.uninstaller.deleteapps.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raz.uninstaller.deleteapps.R;

import java.util.ArrayList;
import java.util.List;

import app.config.db.HistoryDatabase;
import app.config.model.AppInfo;
import app.listeners.HistoryCancelListener;
import app.listeners.HistoryDeleteListener;
import app.listeners.ShowDialogListener;

/**
 * Lists the uninstalled apps, newest first, and deletes the whole history on request.
 */
public class HistoryActivity extends Activity {

    public HistoryDatabase historyDb;
    public Dialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        historyDb = new HistoryDatabase(this);

        List<String> rows = new ArrayList<>();
        for (AppInfo app : historyDb.getAll()) {
            // Each row is the name, a line break, then the uninstall time in the device's date and
            // time formats. The long is boxed and read as milliseconds.
            rows.add(app.name + "\n" + DateFormat.getDateFormat(this).format(app.time)
                    + " " + DateFormat.getTimeFormat(this).format(app.time));
        }
        ListView historyList = findViewById(R.id.historyList);
        historyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.dialog_delete);
        // The dialog is built and its buttons are wired once, before the show button, so every
        // showing reuses the same instance.
        deleteDialog.findViewById(R.id.btnDelete).setOnClickListener(new HistoryDeleteListener(this));
        deleteDialog.findViewById(R.id.btnCancel).setOnClickListener(new HistoryCancelListener(this));
        findViewById(R.id.btnDeleteAll).setOnClickListener(new ShowDialogListener(deleteDialog));
    }
}
