// Stand-in for the Facebook audience network SDK, which no registry reached here serves: plain, no network.
package com.facebook.ads;

/**
 * Carries only a message, unlike the SDK's AdError, which also has an error code.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
