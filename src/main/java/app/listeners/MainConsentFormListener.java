/*
 * Callbacks for the consent form built by MainConsentInfoListener. The form is shown once it has
 * loaded, and the other events are only logged.
 */
package app.listeners;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class MainConsentFormListener extends ConsentFormListener {

    /**
     * Gives access to the activity, whose consentForm field holds the form being loaded.
     */
    public final MainConsentInfoListener infoListener;

    public MainConsentFormListener(MainConsentInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d("MainActivity ----- : ", "onConsentFormLoaded");
        // The form is shown here because load() in MainConsentInfoListener only starts the
        // loading.
        infoListener.activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
        Log.d("MainActivity ----- : ", "onConsentFormOpened");
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d("MainActivity ----- : ", "onConsentFormClosed");
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        Log.d("MainActivity ----- : ", "onConsentFormError");
        Log.d("MainActivity ----- : ", errorDescription);
    }
}
