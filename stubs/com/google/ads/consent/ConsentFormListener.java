// Stand-in for Google's Consent SDK: hears of the consent form.
package com.google.ads.consent;

public interface ConsentFormListener {
    /** The form loaded. */
    void onConsentFormLoaded();

    /** The form closed with the user's choice. */
    void onConsentFormClosed(ConsentStatus consentStatus);

    /** The form failed. */
    void onConsentFormError(String reason);
}
