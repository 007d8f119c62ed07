/*
 * Wraps one AppLovinFullscreenAd of a fixed format and acts as both its load listener and its
 * display listener. The loading flag and isAdReadyToDisplay together keep at most one request
 * outstanding, and both load callbacks clear the flag. Closing an ad requests the next one, so
 * after every show the provider works back to holding one ready ad. Events go to the interstitial
 * or the rewarded listener holder, chosen by the type fixed at construction. AdToAppContext must
 * hold an activity before construction and before show.
 */
package com.galnelix.controllers;

import com.applovin.adview.AppLovinFullscreenAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.init.AdType;
import com.galnelix.logger.AdsATALog;

/**
 * Full-screen provider backed by AppLovin for one ad type ("image", "video" or "reward"). Like
 * ProviderAppLovin it is its own AppLovin listener; it reports through InterstitialListener, or
 * RewardedAdListener for "reward", and loads the next ad when one closes.
 */
final class ProviderAppLovinFullscreen implements AppLovinAdLoadListener, AppLovinFullscreenAd.Listener {

    static final String PROVIDER_NAME = "Applovin";

    private final String adType;
    private final boolean rewarded;
    private final AppLovinFullscreenAd fullscreenAd;
    private boolean loading;
    private boolean firstLoadReported;

    ProviderAppLovinFullscreen(String adType) {
        this.adType = adType;
        // Uses an exact string match: only "reward" is rewarded, and every other type reports as
        // an interstitial.
        rewarded = adType.equals(AdType.REWARDED);
        AppLovinSdk.initializeSdk(AdToAppContext.getContext());
        // "reward" maps to REWARDED, "video" to VIDEO, and every other type, "image" included, to
        // IMAGE.
        AppLovinFullscreenAd.Format format = rewarded ? AppLovinFullscreenAd.Format.REWARDED
                : adType.equals(AdType.VIDEO) ? AppLovinFullscreenAd.Format.VIDEO
                : AppLovinFullscreenAd.Format.IMAGE;
        fullscreenAd = new AppLovinFullscreenAd(AppLovinSdk.getInstance(AdToAppContext.getContext()), format);
    }

    /** Requests an ad unless one is loaded or already requested. */
    void load() {
        // loading stays true from the request until adReceived or failedToReceiveAd, so calls made
        // in between return at once.
        if (loading || isLoaded()) return;
        loading = true;
        fullscreenAd.load(this);
    }

    boolean isLoaded() {
        return fullscreenAd.isAdReadyToDisplay();
    }

    void show() {
        // Shows over the activity in AdToAppContext, which may differ from the activity the
        // listener holders use.
        fullscreenAd.show(AdToAppContext.getContext(), this);
    }

    void updateProviderSDK(ProviderUpdateAction updateAction) {
        // A full-screen ad has nothing to pause; coming back retries a request that found no ad.
        if (updateAction == ProviderUpdateAction.RESUME) load();
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loading = false;
        AdsATALog.i("#PROVIDER =APPLOVIN=(" + adType + ") AD AVAILABLE");
        // Only the first received ad is reported; the reloads after each close are logged but
        // raise no event.
        if (firstLoadReported) return;
        firstLoadReported = true;
        if (rewarded) RewardedAdListener.notifyFirstLoad(PROVIDER_NAME);
        else InterstitialListener.notifyFirstLoad(adType, PROVIDER_NAME);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Nothing retries here; the next request comes from a failed show attempt or from a
        // RESUME.
        loading = false;
        AdsATALog.i("#PROVIDER =APPLOVIN=(" + adType + ") AD UNAVAILABLE, error " + errorCode);
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        if (rewarded) RewardedAdListener.notifyStarted(PROVIDER_NAME);
        else InterstitialListener.notifyStarted(adType, PROVIDER_NAME);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        // Rewarded listeners have no click event.
        if (!rewarded) InterstitialListener.notifyClicked(adType, PROVIDER_NAME);
    }

    @Override
    public void userRewarded(AppLovinAd ad, String currency, String amount) {
        // AppLovin's currency is passed on as the reward pool name.
        RewardedAdListener.notifyCompleted(PROVIDER_NAME, currency, amount);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        if (rewarded) RewardedAdListener.notifyDismissed(PROVIDER_NAME);
        else InterstitialListener.notifyClosed(adType, PROVIDER_NAME);
        // Reloading right after the close event keeps an ad ready for the next show.
        load();
    }
}
