// Stand-in for the ad consent SDK, which no registry reached here serves: plain, no network.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
