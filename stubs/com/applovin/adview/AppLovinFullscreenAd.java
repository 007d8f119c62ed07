// Stand-in for AppLovin's SDK, written for this project: full-screen ads are a placeholder dialog.
package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * A full-screen ad slot of one format. show() puts the loaded ad over an activity as a full-screen
 * dialog (its text view has the id android.R.id.text1): a tap on it is a click and closes it,
 * Back closes it without a click. A rewarded ad grants its reward as it closes.
 */
public final class AppLovinFullscreenAd {

    public enum Format { IMAGE, VIDEO, REWARDED }

    public static final String REWARD_CURRENCY = "coins";
    public static final String REWARD_AMOUNT = "10";

    public interface Listener extends AppLovinAdClickListener {
        void adDisplayed(AppLovinAd ad);

        /** Rewarded format only, just before adHidden. */
        void userRewarded(AppLovinAd ad, String currency, String amount);

        void adHidden(AppLovinAd ad);
    }

    private final Format format;
    private AppLovinAd loadedAd;

    public AppLovinFullscreenAd(AppLovinSdk sdk, Format format) {
        this.format = format;
    }

    /** Requests an ad; the answer is posted on the main thread. */
    public void load(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.noFill) {
                listener.failedToReceiveAd(AppLovinSdk.NO_FILL);
            } else {
                loadedAd = new AppLovinAd();
                listener.adReceived(loadedAd);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return loadedAd != null;
    }

    /** Shows the loaded ad, which is used up by it; does nothing when no ad is loaded. */
    public void show(Activity activity, Listener listener) {
        AppLovinAd ad = loadedAd;
        if (ad == null) return;
        loadedAd = null;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(dialog.getContext());
        view.setId(android.R.id.text1);
        view.setText(format + " ad");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(tapped -> {
            listener.adClicked(ad);
            dialog.dismiss();
        });
        dialog.setOnDismissListener(closed -> {
            if (format == Format.REWARDED) listener.userRewarded(ad, REWARD_CURRENCY, REWARD_AMOUNT);
            listener.adHidden(ad);
        });
        dialog.setContentView(view);
        dialog.show();
        listener.adDisplayed(ad);
    }
}
