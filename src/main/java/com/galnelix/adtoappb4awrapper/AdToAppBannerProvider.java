/*
 * Wraps a BannerAdContainer as a B4A view named AdToAppBanner. Initialize creates the container
 * and sets it as the wrapped object. It then runs the base ViewWrapper setup and registers a
 * listener that turns banner callbacks into B4A events. The other methods forward either to that
 * container or to the static AdToApp SDK.
 */
package com.galnelix.adtoappb4awrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.adlisteners.ATABannerListener;
import com.galnelix.init.AdToApp;

@BA.ShortName("AdToAppBanner")
@BA.ActivityObject
public class AdToAppBannerProvider extends ViewWrapper<BannerAdContainer> {

    /**
     * setObject must run before SetBannerAdEvents, which reaches the container through
     * getObject().
     */
    @Override
    public void Initialize(final BA ba, final String EventName) {
        AdToAppB4A.LogDebugMessage("InitializeBannerAd");
        BannerAdContainer bannerContainer = new BannerAdContainer(ba.context);
        setObject(bannerContainer);
        super.Initialize(ba, EventName);
        SetBannerAdEvents(ba, EventName);
    }

    /**
     * Events carry no arguments and use the container as sender, with lower-cased names. For
     * example, EventName "Banner" gives "banner_onbannerload".
     */
    private void SetBannerAdEvents(final BA ba, final String EventName) {
        AdToAppB4A.LogDebugMessage("SetBannerAdEvents: " + EventName);
        getObject().setBannerAdListener(new ATABannerListener() {
            @Override
            public void onBannerLoad() {
                ba.raiseEvent(AdToAppBannerProvider.this.getObject(), String.format("%s_%s",
                        EventName,
                        "onBannerLoad").toLowerCase(BA.cul));
            }

            @Override
            public void onBannerFailedToLoad() {
                ba.raiseEvent(AdToAppBannerProvider.this.getObject(), String.format("%s_%s",
                        EventName,
                        "onBannerFailedToLoad").toLowerCase(BA.cul));
            }

            @Override
            public void onBannerClicked() {
                ba.raiseEvent(AdToAppBannerProvider.this.getObject(), String.format("%s_%s",
                        EventName,
                        "onBannerClicked").toLowerCase(BA.cul));
            }
        });

    }

    /**
     * Asks the static AdToApp, not the wrapped container.
     */
    public boolean IsBannerAvailable() {
        return AdToApp.isBannerAvailable();
    }

    /**
     * Lifecycle hooks pass the host activity to the SDK, the same calls AdToAppB4A makes.
     */
    public void onPause(BA ba) {
        AdToApp.onPause(ba.activity);
    }

    public void onResume(BA ba) {
        AdToApp.onResume(ba.activity);
    }

    public void onDestroy(BA ba) {
        AdToApp.onDestroy(ba.activity);
    }

    public void LoadNextAd() {
        getObject().loadNextAd();
    }

    public int GetRefreshInterval() {
        return getObject().getRefreshInterval();
    }

    /**
     * The value goes straight to the container; no range check is done here.
     */
    public void SetRefreshInterval(int refreshInterval) {
        getObject().setRefreshInterval(refreshInterval);
    }

}
