// stubs/: plain stand-in for the Audience Network ad SDK (not served here; no network): an ad
// that loads at once.
package com.facebook.ads;

public interface Ad {
    /**
     * Declares only loadAd, while the SDK's Ad also has destroy.
     */
    void loadAd();
}
