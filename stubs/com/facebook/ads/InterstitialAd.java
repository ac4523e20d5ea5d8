// Stand-in for the Facebook audience network SDK, which no registry reached here serves: plain, no network.
// It fetches and shows nothing; loadAd() and show() only report to the listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the ad loaded at once, with no fetch, where the SDK loads the ad over the network.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public boolean show() {
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
