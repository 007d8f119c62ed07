/*
 * Keeps the flags as plain static fields with no locking; isBannerAvailable is a boxed Boolean
 * that starts false.
 */
package com.galnelix.common;

/**
 * Process-wide initialization flags, set by AdTypeInitializerBase and the banner providers.
 */
public final class InitializationStatus {
    public static boolean isSDKInitialized;
    public static boolean isInterstitialTypeInitialized;
    public static boolean isRewardedTypeInitialized;
    /** True while a banner provider has an ad loaded. */
    public static Boolean isBannerAvailable = false;
}
