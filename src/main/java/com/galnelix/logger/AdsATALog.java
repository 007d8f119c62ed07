/*
 * Wraps Log.i under the AdToAppSDK tag and writes only while logEnabled is true.
 */
package com.galnelix.logger;

import android.util.Log;

public final class AdsATALog {

    /** Switched by AdToApp.setLogging; off by default. */
    public static boolean logEnabled;

    public static void i(String message) {
        if (logEnabled) Log.i("AdToAppSDK", message);
    }
}
