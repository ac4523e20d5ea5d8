// Stand-in for the ad consent SDK, which no registry reached here serves: plain, no network.
// The consent status is kept in the app's SharedPreferences; an update answers with it at once.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    // Every instance reads the same preferences, so a new one per call answers alike.
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Answers at once with the stored status, where the SDK first asks its server.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (publisherIds == null || publisherIds.length == 0) {
            listener.onFailedToUpdateConsentInfo("No publisher id");
        } else {
            listener.onConsentInfoUpdated(getConsentStatus());
        }
    }

    public ConsentStatus getConsentStatus() {
        // With nothing stored yet, this returns UNKNOWN.
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }

    // The location can't be known here, so it counts as unknown.
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
