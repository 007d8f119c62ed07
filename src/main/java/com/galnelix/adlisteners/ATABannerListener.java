/*
 * Lists the callbacks a banner container raises through its ListenerNotifier, for a load, a
 * failure of every provider and a click.
 */
package com.galnelix.adlisteners;

/**
 * Events of one BannerAdContainer, set with BannerAdContainer.setBannerAdListener.
 */
public interface ATABannerListener {
    void onBannerLoad();

    /** Every provider failed to deliver an ad. */
    void onBannerFailedToLoad();

    void onBannerClicked();
}
