/*
 * Static builders for the consent dialog texts. The first two are fixed; the others splice in the
 * app_name string resource, so they take a Context and read the name at each call.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.content.Context;

import com.quavolin.partyhairstylevideostepbystep.R;

/**
 * Texts of the EU consent dialog and of its "learn more" dialog.
 */
public class ConsentDialogueConstant {

    public static String getConsentDescription1() {
        return "We care about your privacy and data security. We keep this app free by showing ads.";
    }

    public static String getConsentDescription2() {
        return "Can we continue to use your data to tailor ads for you?";
    }

    /**
     * The name is looked up per call rather than cached, so these texts follow the current
     * resource configuration.
     */
    public static String getConsentDescription3(Context context) {
        return "You can change your choice anytime for " + context.getString(R.string.app_name)
                + " in the app's menu. Our partners will collect data and use a unique identifier on your"
                + " device to show you ads.";
    }

    public static String getConsentLearnMore(Context context) {
        return "Learn how " + context.getString(R.string.app_name) + " and our partners collect and use data";
    }

    public static String getStrConsentMoreDescription1(Context context) {
        return "These partners may collect and use your data to show personalized ads in "
                + context.getString(R.string.app_name) + ":";
    }

    public static String getConsentMoreLearnMore(Context context) {
        return "How " + context.getString(R.string.app_name) + " uses your data";
    }
}
