/*
 * Keeps the notification setting as the text true or false under one key of a private preferences
 * file named settings. Writes go through apply. Readers compare the returned text with true, so
 * any other stored text reads as off.
 */
package app.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in SharedPreferences. The notification is off until turned on.
 */
public class SettingsStore {

    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public Settings getSettings() {
        return new Settings(prefs.getString("showNotification", "false"));
    }

    public void setShowNotification(boolean show) {
        prefs.edit().putString("showNotification", String.valueOf(show)).apply();
    }

    public static class Settings {

        private final String showNotification;

        Settings(String showNotification) {
            this.showNotification = showNotification;
        }

        /** "true" or "false". */
        public String getShowNotification() {
            return showNotification;
        }
    }
}
