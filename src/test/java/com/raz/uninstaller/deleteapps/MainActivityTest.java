/*
 * Checks MainActivity against the device set up by Phone: three user apps plus the app under test,
 * two system apps and fixed storage. The tests read public and static fields directly and click
 * dialog buttons as a user would. Where the code finishes and restarts, they restart the activity
 * from its captured intent. Because the sort state is static, tests that restart first reset it to
 * the defaults, so the result has to come from saved preferences.
 */
package com.raz.uninstaller.deleteapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.raz.uninstaller.deleteapps.activity.HistoryActivity;
import com.raz.uninstaller.deleteapps.activity.MainActivity;
import com.raz.uninstaller.deleteapps.activity.SettingActivity;

import app.config.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
    }

    /**
     * Turns a list into its bracketed names, such as [alpha, Bravo], for one-line comparisons.
     */
    static String names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            names.add(app.name);
        }
        return names.toString();
    }

    /** Opens the main screen, then menu, Sort, and picks a sort type and order. */
    private static MainActivity pickSort(int typeId, int orderId) throws Exception {
        MainActivity activity = Phone.startMain();
        activity.findViewById(R.id.btnMenu).performClick();
        activity.menuDialog.findViewById(R.id.menuSort).performClick();
        assertTrue(activity.sortDialog.isShowing());
        // Only clicks the radio buttons; the save is asserted only after btnApply.
        activity.sortDialog.findViewById(typeId).performClick();
        activity.sortDialog.findViewById(orderId).performClick();
        return activity;
    }

    @Test
    public void countsAppsAndShowsStorage() throws Exception {
        MainActivity activity = Phone.startMain();
        // The user count of 4 is the three installed apps plus the app under test; the total label
        // joins both counts.
        assertEquals("User apps(4)", activity.userAppsLabel.getText().toString());
        assertEquals("System apps(2)", activity.systemAppsLabel.getText().toString());
        assertEquals("Total 4+2 apps", MainActivity.totalAppsLabel.getText().toString());
        // 12.5 GiB free of 64 GiB, from Phone.setUp, shown with two decimals.
        assertEquals("Free memory 12.50 GB/64.00 GB", activity.storageLabel.getText().toString());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(4, activity.appList.getAdapter().getCount());
    }

    @Test
    public void appliedSortIsSavedAndOrdersTheList() throws Exception {
        MainActivity activity = pickSort(R.id.rdDungLuong, R.id.rdZA);
        activity.sortDialog.findViewById(R.id.btnApply).performClick();

        assertFalse(activity.sortDialog.isShowing());
        assertFalse(activity.menuDialog.isShowing());
        // Applying closes both dialogs, saves, and finishes the activity after it has started a
        // fresh MainActivity.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Resetting the statics proves that the restarted activity read DUNGLUONG and ZA from
        // preferences.
        MainActivity.sortType = "NAME";
        MainActivity.sortOrder = "AZ";
        MainActivity restarted = Phone.startMain(next);
        assertEquals("DUNGLUONG", MainActivity.sortType);
        assertEquals("ZA", MainActivity.sortOrder);
        // Size descending: Bravo at 30000, Charlie at 20000, the app under test, then alpha at
        // 1000.
        assertEquals("[Bravo, Charlie, Uninstaller, alpha]", names(restarted.apps));
        assertTrue(((RadioButton) restarted.sortDialog.findViewById(R.id.rdDungLuong)).isChecked());
        assertTrue(((RadioButton) restarted.sortDialog.findViewById(R.id.rdZA)).isChecked());
    }

    @Test
    public void sortsByNameSizeOrDate() throws Exception {
        MainActivity activity = Phone.startMain();
        // Each case sets the statics and calls onAppsCounted directly, without a restart. Name
        // order ignores case, so alpha comes first. Date order puts the app under test before
        // Charlie at 1000, alpha at 2000 and Bravo at 3000.
        String[][] cases = {
                {"NAME", "AZ", "[alpha, Bravo, Charlie, Uninstaller]"},
                {"NAME", "ZA", "[Uninstaller, Charlie, Bravo, alpha]"},
                {"DUNGLUONG", "AZ", "[alpha, Uninstaller, Charlie, Bravo]"},
                {"DATE", "AZ", "[Uninstaller, Charlie, alpha, Bravo]"},
        };
        for (String[] c : cases) {
            MainActivity.sortType = c[0];
            MainActivity.sortOrder = c[1];
            activity.onAppsCounted();
            // The message names the failing case, for example DATEAZ.
            assertEquals(c[0] + c[1], c[2], names(activity.apps));
        }
    }

    @Test
    public void sortPickedWithoutApplySavesNothing() throws Exception {
        // Cancelling instead of applying must leave the saved SORT untouched.
        pickSort(R.id.rdNgay, R.id.rdZA).sortDialog.cancel();
        // Only sortType is reset and sortOrder is left as it is, so reading AZ after start shows
        // that onCreate reloaded it from preferences.
        MainActivity.sortType = "NAME";
        assertEquals("NAME", Phone.startMain().getPreferences(Activity.MODE_PRIVATE).getString("SORT", "NAME"));
        assertEquals("NAME", MainActivity.sortType);
        assertEquals("AZ", MainActivity.sortOrder);
    }

    @Test
    public void menuSettingsClosesMenuAndOpensSettings() throws Exception {
        MainActivity activity = Phone.startMain();
        activity.findViewById(R.id.btnMenu).performClick();
        activity.menuDialog.findViewById(R.id.menuSettings).performClick();
        assertFalse(activity.menuDialog.isShowing());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uninstallsAreKeptInHistoryAndHistoryEntryOpensIt() throws Exception {
        MainActivity activity = Phone.startMain();
        // Rows 0 to 2 in the default name order are alpha, Bravo and Charlie; only the two OK
        // replies should reach history.
        int[] results = {Activity.RESULT_OK, Activity.RESULT_OK, Activity.RESULT_CANCELED};
        for (int i = 0; i < 3; i++) {
            activity.appList.performItemClick(null, i, i);
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
            assertEquals("package:" + activity.apps.get(i).packageName, request.intent.getDataString());
            assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
            // Delivers the reply for that request, which reaches onActivityResult with
            // REQUEST_UNINSTALL.
            shadowOf(activity).receiveResult(request.intent, results[i], null);
        }
        // History is newest first, so Bravo comes before alpha; Charlie was cancelled.
        assertEquals("[Bravo, alpha]", names(activity.historyDb.getAll()));

        ((ListView) activity.findViewById(R.id.entryList)).performItemClick(null, 0, 0);
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
