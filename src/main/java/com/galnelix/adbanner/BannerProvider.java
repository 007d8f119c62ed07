/*
 * Sets the contract each banner network implements: initializeProviderSDK receives the container
 * it reports through, loadNextAd fetches another ad, and updateProviderSDK receives pause, resume
 * and destroy.
 */
package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;

import com.galnelix.common.ProviderUpdateAction;

/**
 * One ad network behind a {@link BannerAdContainer}. It reports back through the container's
 * manager and listener.
 */
public interface BannerProvider {
    void initializeProviderSDK(Context context, BannerAdContainer bac, String... keys);

    void loadNextAd();

    void updateProviderSDK(ProviderUpdateAction updateAction, Activity hostActivity);
}
