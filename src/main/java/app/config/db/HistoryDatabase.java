/*
 * Stores uninstalled apps in one SQLite table in a private history.db file and reads them back as
 * AppInfo objects. The table is created when the database is first opened. add writes one row,
 * getAll reads every row newest first, and deleteAll clears them. Each call opens the database
 * through SQLiteOpenHelper, so instances made from the same context share one file.
 */
package app.config.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.config.model.AppInfo;

/**
 * The history of uninstalled apps: name, package name and uninstall time.
 */
public class HistoryDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "history";

    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column only orders the rows: AUTOINCREMENT ids grow with each insert, and getAll
        // sorts on them to put the newest first.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, package_name TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(AppInfo app, long time) {
        ContentValues values = new ContentValues();
        values.put("name", app.name);
        values.put("package_name", app.packageName);
        values.put("time", time);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Every entry, newest first; their size is 0 and their time the uninstall time. */
    public List<AppInfo> getAll() {
        List<AppInfo> apps = new ArrayList<>();
        // Rows are ordered by insert, not by time, so a row added later with an older time still
        // comes first. The column indices 0 to 2 read below follow this projection.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"name", "package_name", "time"},
                null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                apps.add(new AppInfo(c.getString(0), c.getString(1), 0, c.getLong(2)));
            }
        }
        return apps;
    }

    /** True when at least one entry was deleted; false when there was none or the delete failed. */
    public boolean deleteAll() {
        try {
            return getWritableDatabase().delete(TABLE, null, null) > 0;
        } catch (SQLException e) {
            return false;
        }
    }
}
