// Stand-in for the Facebook audience network SDK, which no registry reached here serves: plain, no network.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy().
 */
public interface Ad {
}
