/*
 * Keeps static state for native ads. initialize stores the activity, sets the flag and notifies; a
 * listener set afterwards is notified at once on that activity's UI thread. A listener set before
 * initialize therefore hears nothing until initialize runs.
 */
package com.galnelix.nativeads;

import android.app.Activity;

/**
 * Tracks whether the "native" type is initialized and tells the availability listener.
 */
public final class NativeAdsManager {

    private static boolean initialized;
    private static OnNativeAdsAvailabilityListener availabilityListener;
    private static Activity activity;

    /** Marks native ads available and tells the listener on the activity's UI thread. */
    public static void initialize(Activity hostActivity) {
        activity = hostActivity;
        initialized = true;
        notifyAvailable();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** A listener set after initialization hears at once that native ads are available. */
    public static void setOnNativeAdsAvailabilityListener(OnNativeAdsAvailabilityListener listener) {
        availabilityListener = listener;
        if (initialized) notifyAvailable();
    }

    private static void notifyAvailable() {
        OnNativeAdsAvailabilityListener listener = availabilityListener;
        // Reached only from initialize or after it, by which point initialize has stored the
        // activity.
        if (listener != null) activity.runOnUiThread(listener::onNativeAdsAvailable);
    }
}
