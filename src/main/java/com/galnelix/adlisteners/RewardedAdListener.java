/*
 * Serves as the static meeting point between the rewarded sources and the app's listener,
 * mirroring InterstitialListener. Providers and test ads call the notify methods, and the app
 * writes the two public fields directly. Whoever writes last decides which listener and which
 * activity are used.
 */
package com.galnelix.adlisteners;

import android.app.Activity;

/**
 * Holds the rewarded listener and its activity. The notify methods call the listener on that
 * activity's UI thread, and do nothing while no listener is set.
 */
public final class RewardedAdListener {

    public static ATARewardedAdListener events;
    public static Activity activity;

    public static void notifyFirstLoad(String provider) {
        // The listener is captured in a local before the lambda is built, so a later change to
        // events cannot redirect a call already posted.
        ATARewardedAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onFirstRewardedLoad(provider));
    }

    public static void notifyStarted(String provider) {
        ATARewardedAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onRewardedStarted(provider));
    }

    public static void notifyCompleted(String provider, String rewardPoolName, String amount) {
        ATARewardedAdListener listener = events;
        if (listener != null) {
            // Pool name and amount pass through unchanged as strings; a test ad passes "test" and
            // "1".
            onUiThread(() -> listener.onRewardedCompleted(provider, rewardPoolName, amount));
        }
    }

    public static void notifyDismissed(String provider) {
        ATARewardedAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onRewardedDismissed(provider));
    }

    /** Without an activity the call is made on the current thread. */
    private static void onUiThread(Runnable call) {
        // Reading the field once means a concurrent change cannot split the null check from the
        // call; runOnUiThread runs at once on the UI thread and posts otherwise.
        Activity target = activity;
        if (target != null) target.runOnUiThread(call);
        else call.run();
    }
}
