/*
 * The names are plain strings compared with equals, so they are case-sensitive: "Video" matches
 * none of them.
 */
package com.galnelix.init;

/**
 * The ad type names accepted by initializeSDK, isAvailableAd and showInterstitialAd.
 * "interstitial" covers both "image" and "video".
 */
public interface AdType {
    String INTERSTITIAL = "interstitial";
    String IMAGE = "image";
    String VIDEO = "video";
    String REWARDED = "reward";
    String BANNER = "banner";
    String NATIVE = "native";
}
