// Stand-in for Google's Consent SDK: hears of the consent form.
package com.google.ads.consent;

public interface ConsentFormListener {
    /** The form loaded. */
    void write();

    /** The form closed with the user's choice. */
    void RemoteActionCompatParcelizer(ConsentStatus consentStatus);

    /** The form failed. */
    void MediaBrowserCompat$CustomActionResultReceiver(String reason);
}
