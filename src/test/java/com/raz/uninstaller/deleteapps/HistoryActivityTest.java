/*
 * Drives HistoryActivity under Robolectric. Entries are written through a separate HistoryDatabase
 * on the same application, which shares the history.db file; then the screen is opened and its
 * dialog buttons are clicked. The tests pin the newest-first order, that cancel keeps the rows,
 * that delete restarts the screen with an empty list, and that a delete on an empty or broken
 * table reports failure.
 */
package com.raz.uninstaller.deleteapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.raz.uninstaller.deleteapps.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.db.HistoryDatabase;
import app.config.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static HistoryActivity open() {
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    private static int listed(HistoryActivity activity) {
        return ((ListView) activity.findViewById(R.id.historyList)).getAdapter().getCount();
    }

    @Test
    public void cancelKeepsAndDeleteEmptiesTheHistory() {
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        // Time 1000 is inserted first and 2000 second, so New has the higher id and must be row 0.
        db.add(new AppInfo("Old", "test.old", 0, 0), 1000);
        db.add(new AppInfo("New", "test.new", 0, 0), 2000);
        HistoryActivity activity = open();
        assertEquals(2, listed(activity));
        assertTrue(((String) ((ListView) activity.findViewById(R.id.historyList)).getItemAtPosition(0)).startsWith("New\n"));

        activity.findViewById(R.id.btnDeleteAll).performClick();
        activity.deleteDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(activity.deleteDialog.isShowing());
        assertEquals(2, activity.historyDb.getAll().size());

        activity.findViewById(R.id.btnDeleteAll).performClick();
        activity.deleteDialog.findViewById(R.id.btnDelete).performClick();
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        // After a delete, the screen finishes and starts a new HistoryActivity; building that
        // activity from the captured intent shows the emptied list.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, listed(Robolectric.buildActivity(HistoryActivity.class, next).setup().get()));
    }

    @Test
    public void deleteOnEmptyHistoryFails() {
        HistoryActivity activity = open();
        activity.findViewById(R.id.btnDeleteAll).performClick();
        activity.deleteDialog.findViewById(R.id.btnDelete).performClick();
        // deleteAll returns false when zero rows are deleted, so an empty history takes the
        // failure path without finishing.
        assertEquals("Delete failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.deleteDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteAllReportsAFailedDelete() {
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        // Dropping the table makes the delete throw a SQLException, which deleteAll turns into
        // false.
        db.getWritableDatabase().execSQL("DROP TABLE history");
        assertFalse(db.deleteAll());
    }
}
