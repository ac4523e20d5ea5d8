/*
 * Runs the main screen. onCreate finds the views, restores the saved sort, builds the sort and
 * menu dialogs and starts the consent check. onResume shows the loading view and counts apps on a
 * background thread. onAppsCounted sorts the user apps and fills the list. Uninstalls leave
 * through UninstallAppListener and return through onActivityResult, which writes the finished ones
 * to history. State sits in public fields, and the sort and labels in static ones, so the
 * listeners can reach them.
 */
package com.raz.uninstaller.deleteapps.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.raz.uninstaller.deleteapps.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.callback.ItemClickListener;
import app.config.db.HistoryDatabase;
import app.config.model.AppInfo;
import app.config.utils.InstalledApps;
import app.config.utils.SettingsStore;
import app.listeners.AppCountLoader;
import app.listeners.ApplySortListener;
import app.listeners.EntryClickListener;
import app.listeners.MainConsentInfoListener;
import app.listeners.MainStatsRefresher;
import app.listeners.OpenHistoryItemListener;
import app.listeners.OpenSettingsItemListener;
import app.listeners.OpenSettingsListener;
import app.listeners.ShowDialogListener;
import app.listeners.SortOrderListener;
import app.listeners.SortTypeListener;
import app.listeners.UninstallAppListener;

/**
 * Lists the user apps, counts user and system apps, and shows the free internal storage.
 */
public class MainActivity extends Activity {

    /**
     * Request code that ties the uninstall reply to onActivityResult.
     */
    public static final int REQUEST_UNINSTALL = 1;

    /**
     * Static fields outlive this instance and are shared with any new MainActivity, such as the
     * one started after a sort is applied.
     */
    public static TextView totalAppsLabel;
    public static int userAppCount;
    public static int systemAppCount;
    public static String internalStorage;
    public static String totalStorage;
    /** NAME, DUNGLUONG or DATE. */
    public static String sortType;
    /** AZ or ZA. */
    public static String sortOrder;

    /**
     * Runs posted work on the main thread, where views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainStatsRefresher statsRefresher = new MainStatsRefresher(this);
    public TextView userAppsLabel;
    public TextView systemAppsLabel;
    public TextView storageLabel;
    public View loadingView;
    public View contentLayout;
    public View summaryLayout;
    public ListView appList;
    public SettingsStore settingsStore;
    /**
     * Editor for the preferences that hold SORT and DESC.
     */
    public SharedPreferences.Editor prefsEditor;
    public Dialog menuDialog;
    public Dialog sortDialog;
    public ConsentForm consentForm;
    public HistoryDatabase historyDb;
    /** The user apps as the list shows them. */
    public List<AppInfo> apps;
    /** The app whose uninstall was asked for last. */
    public AppInfo pendingUninstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userAppsLabel = findViewById(R.id.userAppsLabel);
        systemAppsLabel = findViewById(R.id.systemAppsLabel);
        totalAppsLabel = findViewById(R.id.totalAppsLabel);
        storageLabel = findViewById(R.id.storageLabel);
        loadingView = findViewById(R.id.loadingView);
        contentLayout = findViewById(R.id.contentLayout);
        summaryLayout = findViewById(R.id.summaryLayout);
        appList = findViewById(R.id.appList);
        appList.setOnItemClickListener(new UninstallAppListener(this));
        settingsStore = new SettingsStore(this);
        historyDb = new HistoryDatabase(this);

        // getPreferences is private to this activity, and the defaults NAME and AZ apply on first
        // start. Because the values are read here, any unsaved change to the static sort fields is
        // dropped on the next create.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        sortType = prefs.getString("SORT", "NAME");
        sortOrder = prefs.getString("DESC", "AZ");
        prefsEditor = prefs.edit();

        sortDialog = new Dialog(this);
        sortDialog.setContentView(R.layout.dialog_sort);
        RadioGroup typeGroup = sortDialog.findViewById(R.id.sortTypeGroup);
        // The stored sort is checked before the listeners are set, so restoring the buttons does
        // not fire them. Unknown sort text falls back to the name button.
        typeGroup.check(sortType.equals("DUNGLUONG") ? R.id.rdDungLuong
                : sortType.equals("DATE") ? R.id.rdNgay : R.id.rdTen);
        typeGroup.setOnCheckedChangeListener(new SortTypeListener(this));
        RadioGroup orderGroup = sortDialog.findViewById(R.id.sortOrderGroup);
        orderGroup.check(sortOrder.equals("ZA") ? R.id.rdZA : R.id.rdAZ);
        orderGroup.setOnCheckedChangeListener(new SortOrderListener(this));
        sortDialog.findViewById(R.id.btnApply).setOnClickListener(new ApplySortListener(this));

        menuDialog = new Dialog(this);
        menuDialog.setContentView(R.layout.dialog_menu);
        menuDialog.findViewById(R.id.menuSort).setOnClickListener(new ShowDialogListener(sortDialog));
        menuDialog.findViewById(R.id.menuSettings).setOnClickListener(new OpenSettingsListener(this));
        findViewById(R.id.btnMenu).setOnClickListener(new ShowDialogListener(menuDialog));

        ListView entryList = findViewById(R.id.entryList);
        // Row 0 of entryList gets the first listener and row 1 the second; a tap on row 0 opens
        // HistoryActivity.
        entryList.setOnItemClickListener(new EntryClickListener(new ItemClickListener[]{
                new OpenHistoryItemListener(this), new OpenSettingsItemListener(this)}));

        // Asks for the consent status for this publisher id; the listener receives the answer
        // later.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                new String[]{getString(R.string.publisher_id)}, new MainConsentInfoListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are taken again each time the screen comes back, after uninstalls or settings.
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new AppCountLoader(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to REQUEST_UNINSTALL records the app, stamped with the time the
        // reply arrives. Example: replies OK, OK and CANCELED for alpha, Bravo and Charlie store
        // alpha, then Bravo.
        if (requestCode == REQUEST_UNINSTALL && resultCode == RESULT_OK && pendingUninstall != null) {
            historyDb.add(pendingUninstall, System.currentTimeMillis());
        }
        // Cleared on every reply, so a later result cannot record the same app twice.
        pendingUninstall = null;
    }

    /** Fills the main list with the user apps, in the saved sort. */
    public void onAppsCounted() {
        Comparator<AppInfo> comparator;
        // DUNGLUONG sorts by APK size and DATE by time. Any other text, NAME included, sorts by
        // name ignoring case, so alpha comes before Bravo.
        switch (sortType) {
            case "DUNGLUONG":
                comparator = Comparator.comparingLong(app -> app.size);
                break;
            case "DATE":
                comparator = Comparator.comparingLong(app -> app.time);
                break;
            default:
                comparator = Comparator.comparing(app -> app.name, String.CASE_INSENSITIVE_ORDER);
        }
        // The list is read fresh from PackageManager on each call, so uninstalled apps drop out.
        apps = InstalledApps.getUserApps(this);
        // ZA reverses the comparator. List.sort is stable, so equal keys keep PackageManager order
        // in both directions. Example by size with ZA: Bravo at 30000, then Charlie at 20000, then
        // the smaller apps.
        apps.sort(sortOrder.equals("ZA") ? comparator.reversed() : comparator);
        List<Map<String, String>> rows = new ArrayList<>();
        for (AppInfo app : apps) {
            Map<String, String> row = new HashMap<>();
            row.put("name", app.name);
            row.put("size", Formatter.formatShortFileSize(this, app.size));
            rows.add(row);
        }
        // The rows are built from apps in the same order, so a row position is also an index into
        // apps, which UninstallAppListener depends on.
        appList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "size"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
