// A plain stand-in for the Google consent SDK (com.google.ads.consent, not served here): no network,
// the choice kept in the app's preferences; only what the app calls.
package com.google.ads.consent;

/** An ad technology provider that may use the user's data. */
public class AdProvider {
    private final String name;

    AdProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
