/*
 * Keeps one activity in a static field, read by the network check and by the full-screen AppLovin
 * providers; it stays null until setContext is called.
 */
package com.galnelix.common;

import android.app.Activity;

/**
 * The activity given to the last AdToApp.initializeSDK call; full-screen ads are shown over it.
 */
public final class AdToAppContext {

    private static Activity context;

    public static void setContext(Activity activity) {
        context = activity;
    }

    public static Activity getContext() {
        return context;
    }
}
