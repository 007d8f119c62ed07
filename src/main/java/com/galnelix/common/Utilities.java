/*
 * Groups static helpers: a screen-size check, a connectivity check against the activity stored in
 * AdToAppContext, and a lifecycle warning. The warning works through lifeCycleForwarded, a one-way
 * flag that onResume sets and checkActivityLifeCycleSync reads to decide whether to write it.
 */
package com.galnelix.common;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class Utilities {

    private static boolean lifeCycleForwarded;

    /**
     * @return true for large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits, so SCREENLAYOUT_SIZE_XLARGE passes the test against
        // LARGE while NORMAL fails it.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * @return whether the stored activity's connectivity service reports a connected network;
     * false before the SDK has been given an activity.
     */
    public static boolean isNetworkConnected() {
        Context context = AdToAppContext.getContext();
        if (context == null) return false;
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Records that the host forwards its lifecycle (AdToApp.onResume has been called).
     */
    public static void onResume() {
        // Never reset to false, so one call silences the warning for the rest of the process.
        lifeCycleForwarded = true;
    }

    /**
     * Warns in the log, whatever the logging switch, while the host has never forwarded onResume.
     */
    public static void checkActivityLifeCycleSync() {
        if (!lifeCycleForwarded) {
            Log.w("AdToAppSDK", "Activity lifecycle is not forwarded: call AdToApp.onResume, "
                    + "onPause and onDestroy from the matching methods of your activity.");
        }
    }
}
