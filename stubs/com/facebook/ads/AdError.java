// stubs/: plain stand-in for the Audience Network ad SDK (not served here; no network): why an ad
// failed to load (the stand-in never fails).
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
