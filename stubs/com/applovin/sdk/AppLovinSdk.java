// Stand-in for AppLovin's SDK, written for this project: no network, ads are local placeholders.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    /** Error code of a request that the network has no ad for. */
    public static final int NO_FILL = 204;

    /** Test switch: while true, every ad request answers failedToReceiveAd(NO_FILL). */
    public static boolean noFill;

    private static AppLovinSdk instance;

    private final Settings settings = new Settings();

    /**
     * Only creates the shared instance here; the real SDK also starts its network setup.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        /** Ignored: the stand-in banner never refreshes by itself, only on loadNextAd. */
        public void setBannerAdRefreshSeconds(long seconds) {
        }
    }
}
