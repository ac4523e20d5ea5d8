/*
 * Callbacks for SettingActivity's interstitial ad. The ad is shown as soon as it finishes loading,
 * and every other event is only logged.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.raz.uninstaller.deleteapps.activity.SettingActivity;

public class SettingInterstitialAdListener implements InterstitialAdListener {

    public final SettingActivity activity;

    public SettingInterstitialAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("MainActivity ----- : ", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("MainActivity ----- : ", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load failure is only logged; nothing retries, so no ad appears.
        Log.e("MainActivity ----- : ", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("MainActivity ----- : ", "Interstitial ad is loaded and ready to be displayed!");
        // Reads interstitialAd from the activity, so that field must be assigned before loading
        // starts for this call to reach the loaded ad.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("MainActivity ----- : ", "Interstitial ad clicked!");
    }


    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("MainActivity ----- : ", "Interstitial ad impression logged!");
    }
}
