/* Stand-in for the consent SDK (not served by any registry here): no network, no UI. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
