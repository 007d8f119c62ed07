/*
 * Runs as a singleton holding at most one rewarded ProviderAppLovinFullscreen, created by the
 * first initialize. Until then, show, availability and lifecycle calls find null and do nothing
 * beyond logging.
 */
package com.galnelix.controllers;

import android.app.Activity;

import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.init.AdType;
import com.galnelix.logger.AdsATALog;

/**
 * Loads and shows rewarded ads from AppLovin once the "reward" type is initialized.
 */
public final class RewardedAdsManager {

    private static final RewardedAdsManager INSTANCE = new RewardedAdsManager();

    private ProviderAppLovinFullscreen provider;

    public static RewardedAdsManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        if (provider != null) return;
        provider = new ProviderAppLovinFullscreen(AdType.REWARDED);
        provider.load();
    }

    public void showRewarded() {
        // Shows only when an ad is ready; otherwise it logs and requests one, which the provider
        // ignores while a request is pending.
        if (isAvailable()) {
            provider.show();
        } else {
            AdsATALog.i("AdToAppSDK: no rewarded ad available");
            if (provider != null) provider.load();
        }
    }

    public boolean isAvailable() {
        return provider != null && provider.isLoaded();
    }

    public void updateProvidersSDK(ProviderUpdateAction updateAction, Activity activity) {
        if (provider != null) provider.updateProviderSDK(updateAction);
    }
}
