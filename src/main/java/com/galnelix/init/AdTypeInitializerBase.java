/*
 * Dispatches initialization by ad type name to the manager that owns that type. It sets the
 * per-type flag in InitializationStatus before the manager starts loading, and sets
 * isSDKInitialized only when the name was recognised.
 */
package com.galnelix.init;

import android.app.Activity;

import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.InterstitialAdsManager;
import com.galnelix.controllers.RewardedAdsManager;
import com.galnelix.logger.AdsATALog;
import com.galnelix.nativeads.NativeAdsManager;

public class AdTypeInitializerBase {

    /**
     * Initializes one ad type and marks the SDK initialized. Calling it again for a type that is
     * already initialized changes nothing.
     *
     * @param activity activity where this request will be called
     * @param adType   one of the {@link AdType} names; an unknown name is only logged
     */
    public static void initializeSDK(Activity activity, String adType) {
        switch (adType) {
            case AdType.INTERSTITIAL:
            case AdType.IMAGE:
            case AdType.VIDEO:
                // The flag is set before initialize, so it is already true while the first load is
                // in flight.
                InitializationStatus.isInterstitialTypeInitialized = true;
                InterstitialAdsManager.getInstance().initialize(adType);
                break;
            case AdType.REWARDED:
                InitializationStatus.isRewardedTypeInitialized = true;
                RewardedAdsManager.getInstance().initialize();
                break;
            case AdType.BANNER:
                // Nothing to load here: every BannerAdContainer starts its own providers.
                break;
            case AdType.NATIVE:
                // Only native uses the activity, which is kept for the availability listener's
                // UI-thread call.
                NativeAdsManager.initialize(activity);
                break;
            default:
                AdsATALog.i("AdToAppSDK: unknown ad type \"" + adType + "\" not initialized");
                // return, not break, skips isSDKInitialized, so an unknown name leaves the SDK
                // uninitialized.
                return;
        }
        InitializationStatus.isSDKInitialized = true;
        AdsATALog.i("AdToAppSDK: initialized ad type " + adType);
    }
}
