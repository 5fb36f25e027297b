/*
 * Asks the Google consent SDK for the user's ad consent status and, where needed, asks the user to
 * choose between personalised and non-personalised ads. initialise sends an asynchronous update
 * request with the publisher id resource. Its callback stores a known status, opens the consent
 * dialog when the status is UNKNOWN, or tells the listener to hide its menu when the location is
 * outside the EEA. The dialog's buttons write the chosen status back to the SDK, and its
 * learn-more text opens a second dialog listing the SDK's ad providers.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolin.partyhairstylevideostepbystep.R;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.List;

public class CustomGdprHelper {
    /**
     * Serves both as the Context for the SDK and as the Activity that supplies the layout inflater
     * and hosts both dialogs.
     */
    private final Activity context;
    /**
     * Kept as a field so the button handlers created in displayConsentDialogue can cancel it; each
     * call to that method replaces it.
     */
    private AlertDialog mEuDialog;
    /**
     * Called back only from the non-EEA branch of initialise.
     */
    private removeMenuToUpdateConsent listener;

    public CustomGdprHelper(Activity context, removeMenuToUpdateConsent listener){
        this.context = context;
        this.listener = listener;
    }
    public void initialise(){
        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {context.getString(R.string.publisher_id)};

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // In the EEA or an unknown location, each of the three statuses gets its own
                // branch; outside it, no status is stored.
                if (consentInformation.isRequestLocationInEeaOrUnknown()){
                    if(consentStatus == ConsentStatus.PERSONALIZED){
                        Log.d("CustomGdprHelper", "USER CHOISE PERSONALIZED ADS");
                        consentInformation.setConsentStatus(consentStatus);
                    }
                    if(consentStatus == ConsentStatus.NON_PERSONALIZED){
                        Log.d("CustomGdprHelper", "USER CHOISE NON --- PERSONALIZED ADS");
                        consentInformation.setConsentStatus(consentStatus);
                    }
                    if(consentStatus == ConsentStatus.UNKNOWN){
                        Log.d("CustomGdprHelper", "USER CHOISE UNKNOW !!!");
                        // false means no Close button, and with setCancelable(false) the dialog
                        // stays open until one of the two choices is tapped.
                        displayConsentDialogue(false);
                    }
                }
                else {
                    listener.hideMenu();
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                // On failure only a log line is written: no status is stored, no dialog is shown
                // and the listener is not called.
                Log.d("CustomGdprHelper", reason);
            }
        });

    }

    /**
     * When closeable is true, a Close button with a null listener is added; it dismisses the
     * dialog without storing any status.
     */
    private void displayConsentDialogue(boolean closeable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Dialog);

        // Get the layout inflater
        LayoutInflater inflater = context.getLayoutInflater();
        View v = inflater.inflate(R.layout.eu_consent, null);
        builder.setView(v).setCancelable(false);

        if(closeable){
            builder.setPositiveButton("Close", null);
        }
        mEuDialog = builder.create();
        mEuDialog.show();
        Button btnPersonalisedAds = v.findViewById(R.id.btnConsentYes);
        Button btnNonPersonalisedAds = v.findViewById(R.id.btnConsentNo);
        btnPersonalisedAds.setText("Yes, continue to show relevant ads");
        btnNonPersonalisedAds.setText("No, show ads that are irrelevant");
        // Each choice cancels the dialog, thanks the user and then stores the matching status in
        // the SDK.
        btnPersonalisedAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
                Toast.makeText(context, "Thank You !", Toast.LENGTH_LONG).show();
                ConsentInformation consentInformation = ConsentInformation.getInstance(context);
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
            }
        });
        btnNonPersonalisedAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
                Toast.makeText(context, "Thank You !", Toast.LENGTH_LONG).show();
                ConsentInformation consentInformation = ConsentInformation.getInstance(context);
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            }
        });

        TextView txtConsentDescription1 = v.findViewById(R.id.txtConsentDescription1);
        TextView txtConsentDescription2 = v.findViewById(R.id.txtConsentDescription2);
        TextView txtConsentDescription3 = v.findViewById(R.id.txtConsentDescription3);
        TextView txtConsentLearnMore = v.findViewById(R.id.txtConsentMoreLearnMore);

        txtConsentDescription1.setText(ConsentDialogueConstant.getConsentDescription1());
        txtConsentDescription2.setText(ConsentDialogueConstant.getConsentDescription2());
        // Unlike the first two descriptions, the third one and the learn-more text are built with
        // the context.
        txtConsentDescription3.setText(ConsentDialogueConstant.getConsentDescription3(context));

        txtConsentLearnMore.setText(ConsentDialogueConstant.getConsentLearnMore(context));
        // The consent dialog is not dismissed here, so the learn-more dialog opens on top of it
        // and its Back button returns to it.
        txtConsentLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayConsentLearnMore();
            }
        });
    }

    private void displayConsentLearnMore() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Dialog);

        // Get the layout inflater
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.eu_consent_more, null);
        // Not cancelable, so only the Back button below closes it.
        builder.setView(view).setCancelable(false);
        final AlertDialog mEuMoreDialog = builder.create();
        mEuMoreDialog.show();

        TextView txtMoreDescription1 = view.findViewById(R.id.txtConsentMoreDescription1);
        TextView txtMoreLearnMore = view.findViewById(R.id.txtConsentMoreLearnMore);

        txtMoreDescription1.setText(ConsentDialogueConstant.getStrConsentMoreDescription1(context));
        // Wraps the learn-more text in an HTML anchor pointing to the privacy policy link
        // resource; LinkMovementMethod below makes the link open on tap.
        txtMoreLearnMore.setText(Html.fromHtml("<a href="+context.getString(R.string.link_privacy_policy)+">"+ConsentDialogueConstant.getConsentMoreLearnMore(context)+"</a>"));
        txtMoreLearnMore.setTextColor(Color.BLUE);
        txtMoreLearnMore.setMovementMethod(LinkMovementMethod.getInstance());
        
        Button btnMoreBack = view.findViewById(R.id.btnConsentMoreBack);
        btnMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuMoreDialog.dismiss();
            }
        });

        GridView mNetworkProviders = view.findViewById(R.id.gridNetworkProviders);

        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        // The grid shows whatever provider list the SDK currently holds, through the AdProviders
        // adapter.
        final List<AdProvider> mAdProviders = consentInformation.getAdProviders();

        AdProviders mAdProviderAdapter = new AdProviders(mAdProviders);
        mNetworkProviders.setAdapter(mAdProviderAdapter);


    }

    public interface removeMenuToUpdateConsent{
        void hideMenu();
    }

    /**
     * Clears the consent state the SDK has stored on this device, so a later initialise starts
     * from a cleared state.
     */
    public void resetConsent(){
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.reset();
    }


}
