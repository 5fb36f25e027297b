// A plain stand-in for the Google consent SDK (com.google.ads.consent, not served here): no network,
// the choice kept in the app's preferences; only what the app calls.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
