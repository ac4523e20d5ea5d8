/*
 * Responds to a consent information update for MainActivity's ads. A personalized or
 * non-personalized status is written back to ConsentInformation unchanged. An unknown status in
 * the EEA or an unknown location builds a consent form offering both ad options and starts loading
 * it, and MainConsentFormListener shows the form once it has loaded. Elsewhere, personalized
 * consent is recorded directly. A failed update is only logged.
 */
package app.listeners;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.raz.uninstaller.deleteapps.activity.MainActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class MainConsentInfoListener implements ConsentInfoUpdateListener {

    public final MainActivity activity;

    public MainConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("MainActivity ----- : ", "onConsentInfoUpdated");
        switch (consentStatus) {
            case PERSONALIZED:
                Log.d("MainActivity ----- : ", "PERSONALIZED");
                ConsentInformation.getInstance(activity).setConsentStatus(consentStatus);
                break;
            case NON_PERSONALIZED:
                Log.d("MainActivity ----- : ", "NON_PERSONALIZED");
                ConsentInformation.getInstance(activity).setConsentStatus(consentStatus);
                break;
            case UNKNOWN:
                Log.d("MainActivity ----- : ", "UNKNOWN");
                // Only users in the EEA (or of unknown location) are shown the consent form
                if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
                    // If the URL cannot be parsed, privacyUrl stays null and is passed to the
                    // builder as null.
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("https://privacy.example/policy");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // The form is stored on the activity so MainConsentFormListener can show it
                    // after loading; passing this gives that listener its route back to the
                    // activity.
                    activity.consentForm = new ConsentForm.Builder(activity, privacyUrl)
                            .withListener(new MainConsentFormListener(this))
                            .withPersonalizedAdsOption()
                            .withNonPersonalizedAdsOption()
                            .build();
                    activity.consentForm.load();
                } else {
                    // Outside the EEA no form is loaded, and personalized ads are recorded as the
                    // status.
                    Log.d("MainActivity ----- : ", "PERSONALIZED else");
                    ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
                }
                break;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // Only logged; no consent status is set on this path.
        Log.d("MainActivity ----- : ", "onFailedToUpdateConsentInfo");
        Log.d("MainActivity ----- : ", errorDescription);
    }
}
