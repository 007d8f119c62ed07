/*
 * Serves as the static meeting point between the interstitial sources and the app's listener.
 * Full-screen providers and test ads call the notify methods, and the app sets events and activity
 * directly, since both fields are public. The listener and its activity are replaced by whoever
 * writes them last.
 */
package com.galnelix.adlisteners;

import android.app.Activity;

/**
 * Holds the interstitial listener and its activity. The notify methods call the listener on that
 * activity's UI thread, and do nothing while no listener is set.
 */
public final class InterstitialListener {

    public static ATAInterstitialAdListener events;
    public static Activity activity;

    public static void notifyFirstLoad(String adType, String provider) {
        // Each notify copies the field into a local first, so the lambda calls the listener that
        // was set at the moment of the call, even if events changes before the UI thread runs it.
        ATAInterstitialAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onFirstInterstitialLoad(adType, provider));
    }

    public static void notifyStarted(String adType, String provider) {
        ATAInterstitialAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onInterstitialStarted(adType, provider));
    }

    public static void notifyClicked(String adType, String provider) {
        ATAInterstitialAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onInterstitialClicked(adType, provider));
    }

    public static void notifyClosed(String adType, String provider) {
        ATAInterstitialAdListener listener = events;
        if (listener != null) onUiThread(() -> listener.onInterstitialClosed(adType, provider));
    }

    /** Without an activity the call is made on the current thread. */
    private static void onUiThread(Runnable call) {
        // The field is read once, so the null check and the call see the same activity;
        // runOnUiThread runs the call at once when already on the UI thread and posts it
        // otherwise.
        Activity target = activity;
        if (target != null) target.runOnUiThread(call);
        else call.run();
    }
}
