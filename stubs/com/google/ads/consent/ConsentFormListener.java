/* Stand-in for the consent SDK (not served by any registry here): no network, no UI. */
package com.google.ads.consent;

/**
 * c: the form has loaded; d: the form is shown.
 */
public interface ConsentFormListener {
    void c();

    void onConsentFormError(String errorDescription);

    void d();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
