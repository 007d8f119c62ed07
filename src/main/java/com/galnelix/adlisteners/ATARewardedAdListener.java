/*
 * Lists the callbacks that rewarded providers and test ads make through RewardedAdListener; each
 * carries the name of the provider behind the event.
 */
package com.galnelix.adlisteners;

/**
 * Rewarded ad events; provider is the ad network's name.
 */
public interface ATARewardedAdListener {
    /** The first rewarded ad has loaded. */
    void onFirstRewardedLoad(String provider);

    void onRewardedStarted(String provider);

    /** The user has earned the reward, amount units of rewardPoolName. */
    void onRewardedCompleted(String provider, String rewardPoolName, String amount);

    void onRewardedDismissed(String provider);
}
