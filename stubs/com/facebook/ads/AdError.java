/* Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no UI. */
package com.facebook.ads;

/**
 * Only a message; the SDK's AdError also carries an error code.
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
