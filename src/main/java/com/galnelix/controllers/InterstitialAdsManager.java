/*
 * Runs as a singleton keyed by ad type. initialize creates at most one ProviderAppLovinFullscreen
 * per type and starts its load; show and availability calls scan the map for a provider whose ad
 * is ready. The LinkedHashMap keeps insertion order, so when "interstitial" asks for any type, the
 * first initialized type with a ready ad wins. Initializing "interstitial" puts image before
 * video.
 */
package com.galnelix.controllers;

import android.app.Activity;

import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.init.AdType;
import com.galnelix.logger.AdsATALog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads and shows interstitials, one AppLovin provider for each initialized type ("image",
 * "video"). "interstitial" stands for both types.
 */
public final class InterstitialAdsManager {

    private static final InterstitialAdsManager INSTANCE = new InterstitialAdsManager();

    private final Map<String, ProviderAppLovinFullscreen> providers = new LinkedHashMap<>();

    public static InterstitialAdsManager getInstance() {
        return INSTANCE;
    }

    /** Starts loading the given type, or both for "interstitial". */
    public void initialize(String adType) {
        // "image" starts only image, "video" only video, and "interstitial" passes both tests and
        // starts both.
        if (!adType.equals(AdType.VIDEO)) start(AdType.IMAGE);
        if (!adType.equals(AdType.IMAGE)) start(AdType.VIDEO);
    }

    private void start(String adType) {
        // A second initialize for a type keeps the existing provider, so its first-load event is
        // reported only once.
        if (providers.containsKey(adType)) return;
        ProviderAppLovinFullscreen provider = new ProviderAppLovinFullscreen(adType);
        providers.put(adType, provider);
        provider.load();
    }

    /** Shows a loaded ad of the type; "interstitial" shows any loaded one. */
    public void showInterstitial(String adType) {
        ProviderAppLovinFullscreen provider = loadedProvider(adType);
        if (provider != null) {
            provider.show();
        } else {
            AdsATALog.i("AdToAppSDK: no " + adType + " ad available");
            // A failed show asks every provider to load; load() skips providers that are already
            // loading or holding an ad.
            for (ProviderAppLovinFullscreen waiting : providers.values()) waiting.load();
        }
    }

    /** Shows any loaded interstitial. */
    public void showInterstitial() {
        showInterstitial(AdType.INTERSTITIAL);
    }

    public boolean isAvailable(String adType) {
        return loadedProvider(adType) != null;
    }

    public void updateProvidersSDK(ProviderUpdateAction updateAction, Activity activity) {
        for (ProviderAppLovinFullscreen provider : providers.values()) {
            provider.updateProviderSDK(updateAction);
        }
    }

    private ProviderAppLovinFullscreen loadedProvider(String adType) {
        for (Map.Entry<String, ProviderAppLovinFullscreen> entry : providers.entrySet()) {
            // Asking for "video" skips the image entry even when that entry is ready.
            boolean asked = adType.equals(AdType.INTERSTITIAL) || adType.equals(entry.getKey());
            if (asked && entry.getValue().isLoaded()) return entry.getValue();
        }
        return null;
    }
}
