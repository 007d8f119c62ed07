/*
 * Lists the callbacks that full-screen providers and test ads make through InterstitialListener;
 * each carries the ad type and the provider that produced the event.
 */
package com.galnelix.adlisteners;

/**
 * Interstitial events; adType is "image" or "video", provider the ad network's name.
 */
public interface ATAInterstitialAdListener {
    /** The first ad of this type has loaded. */
    void onFirstInterstitialLoad(String adType, String provider);

    void onInterstitialStarted(String adType, String provider);

    void onInterstitialClicked(String adType, String provider);

    void onInterstitialClosed(String adType, String provider);
}
