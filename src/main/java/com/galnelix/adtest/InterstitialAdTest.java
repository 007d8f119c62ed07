/*
 * Shows a dialog in place of a real ad and raises the same started, clicked, closed and reward
 * events, so the listener flow can be exercised without a network. Every kind goes through
 * showPlaceholder, which receives two callbacks. The first runs on a tap before the dialog is
 * dismissed; the second runs from the dismiss listener. Closing by tap or by Back therefore both
 * report the close.
 */
package com.galnelix.adtest;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.init.AdType;

/**
 * Test ads: a full-screen placeholder dialog saying which kind it is (its text view has the id
 * android.R.id.text1). A tap on it is a click and closes it; Back closes it without a click. The
 * events go to the same listeners as a real ad's, with "Test" as the provider.
 */
public final class InterstitialAdTest {

    private static final String PROVIDER_NAME = "Test";

    public static void displayTestImage(Activity activity) {
        displayTestInterstitial(activity, AdType.IMAGE);
    }

    public static void displayTestVideo(Activity activity) {
        displayTestInterstitial(activity, AdType.VIDEO);
    }

    /** The reward, one "test" unit, is granted as the ad closes. */
    public static void displayTestRewarded(Activity activity) {
        // The tap callback is empty because rewarded listeners have no click event; a tap still
        // dismisses, so completed and then dismissed follow in that order.
        showPlaceholder(activity, "Test rewarded ad", () -> { }, () -> {
            RewardedAdListener.notifyCompleted(PROVIDER_NAME, "test", "1");
            RewardedAdListener.notifyDismissed(PROVIDER_NAME);
        });
        // Started is raised after show() returns, so it reaches the listener before any tap or
        // close.
        RewardedAdListener.notifyStarted(PROVIDER_NAME);
    }

    private static void displayTestInterstitial(Activity activity, String adType) {
        showPlaceholder(activity, "Test " + adType + " ad",
                () -> InterstitialListener.notifyClicked(adType, PROVIDER_NAME),
                () -> InterstitialListener.notifyClosed(adType, PROVIDER_NAME));
        // The type string goes into both the text and every event, as in "Test image ad".
        InterstitialListener.notifyStarted(adType, PROVIDER_NAME);
    }

    private static void showPlaceholder(Activity activity, String text, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(dialog.getContext());
        view.setId(android.R.id.text1);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Running onClick before dismiss makes the click event come before the close event.
        view.setOnClickListener(tapped -> {
            onClick.run();
            dialog.dismiss();
        });
        // A dismiss from a tap or a cancel from Back both end here, so the close is reported
        // exactly once per dialog.
        dialog.setOnDismissListener(closed -> onClose.run());
        dialog.setContentView(view);
        dialog.show();
    }
}
