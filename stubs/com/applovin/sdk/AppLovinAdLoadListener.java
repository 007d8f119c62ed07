// Stand-in for AppLovin's SDK, written for this project.
package com.applovin.sdk;

/**
 * Answers an ad request on the main thread.
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
