/*
 * Fills a LinearLayout with a banner from the providers in PROVIDER_NAMES, with one provider
 * active at a time. ProviderManager walks the list from index -1, destroying the outgoing provider
 * before it creates the next. When the list runs out, it clears the active provider and reports
 * the failure through ListenerNotifier. The view's own callbacks drive the rest: attaching posts
 * the refresh runnable, visibility changes cancel or repost it and pause or resume the provider,
 * and detaching destroys it. The context must be an Activity, because update casts it before it
 * passes lifecycle actions on.
 */
package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.galnelix.adlisteners.ATABannerListener;
import com.galnelix.common.InitializationStatus;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.logger.AdsATALog;

/**
 * The banner view. Once created it starts its providers in turn until one delivers an ad; while
 * it is attached and its window not hidden it loads the next ad every refresh interval. Hiding
 * the window pauses the active provider, showing it again resumes it, and detaching the view
 * destroys it.
 */
public class BannerAdContainer extends LinearLayout {

    /**
     * Gives the provider order; isProviderActive compares names at providerIndex, and the array
     * length is where nextProviderToShowAd stops.
     */
    private static final String[] PROVIDER_NAMES = {"Applovin"};

    /**
     * Public so a provider can report success or move to the next provider through the container
     * it was given.
     */
    public final ProviderManager manager = new ProviderManager();
    public final ListenerNotifier listener = new ListenerNotifier();

    private ATABannerListener bannerListener;
    /**
     * Counted in seconds; the default of 30 becomes a 30000 ms delay in scheduleRefresh.
     */
    private int refreshInterval = 30;
    /**
     * Holds the last reported hidden state, so repeated callbacks with the same state are ignored;
     * detaching clears it so a later attach starts unpaused.
     */
    private boolean paused;
    /**
     * Loads and then reposts itself, so one posted instance keeps the cycle going;
     * removeCallbacks(refresh) is how every path stops it.
     */
    private final Runnable refresh = () -> {
        loadNextAd();
        scheduleRefresh();
    };

    public BannerAdContainer(Context context) {
        super(context);
        // Starts the first provider at once, before the view is attached; onAttachedToWindow loads
        // again only if that attempt left no active provider.
        loadNextAd();
    }

    public void setBannerAdListener(ATABannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /** Asks the active provider for the next ad; with none active, starts the providers again. */
    public void loadNextAd() {
        if (manager.activeProvider != null) manager.activeProvider.loadNextAd();
        else manager.startProviders();
    }

    /** @return seconds between ads while shown. */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    /** @param refreshInterval seconds between ads while shown; 0 or less stops refreshing. */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        // Removing the pending post first keeps at most one refresh queued; switching from 10 to 5
        // drops the 10 s post and posts a 5 s one.
        removeCallbacks(refresh);
        // While the view is detached or hidden nothing is posted; a later attach or show schedules
        // with the new value.
        if (isAttachedToWindow() && !paused) scheduleRefresh();
    }

    private void scheduleRefresh() {
        // The multiplication is done in long, so a large second count cannot overflow int
        // milliseconds.
        if (refreshInterval > 0) postDelayed(refresh, refreshInterval * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no active provider (attached again after a DESTROY, or all failed) start afresh.
        if (manager.activeProvider == null) loadNextAd();
        // Detaching removed the previous post, so each attach starts exactly one refresh cycle.
        scheduleRefresh();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean hidden = visibility != VISIBLE;
        // Only a change of state acts, so the provider gets one PAUSE per hide and one RESUME per
        // show.
        if (hidden == paused) return;
        paused = hidden;
        removeCallbacks(refresh);
        if (hidden) {
            update(ProviderUpdateAction.PAUSE);
        } else {
            scheduleRefresh();
            update(ProviderUpdateAction.RESUME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(refresh);
        // DESTROY must go out before the field is cleared, because update does nothing once
        // activeProvider is null.
        update(ProviderUpdateAction.DESTROY);
        manager.activeProvider = null;
        paused = false;
    }

    private void update(ProviderUpdateAction updateAction) {
        if (manager.activeProvider != null) {
            // Throws ClassCastException unless the container was created with an Activity as its
            // context.
            manager.activeProvider.updateProviderSDK(updateAction, (Activity) getContext());
        }
    }

    /** Chooses the provider that fills the container. */
    public final class ProviderManager {
        private int providerIndex = -1;
        private BannerProvider activeProvider;

        public boolean isProviderActive(String providerName) {
            // With a provider active at index 0, the name "Applovin" matches; with none active the
            // result is false before the array is read, so index -1 is never used.
            return activeProvider != null && PROVIDER_NAMES[providerIndex].equals(providerName);
        }

        public void providerLoadedSuccess(String providerName) {
            // Only sets the flag and logs; the load event to the listener comes through
            // ListenerNotifier.notifyBannerLoad.
            InitializationStatus.isBannerAvailable = true;
            AdsATALog.i("AdToAppSDK: banner loaded from " + providerName);
        }

        /** Moves to the next provider; with none left the banner is unavailable and has failed. */
        public void nextProviderToShowAd() {
            // The outgoing provider is destroyed while activeProvider still points at it.
            if (activeProvider != null) update(ProviderUpdateAction.DESTROY);
            providerIndex++;
            if (providerIndex < PROVIDER_NAMES.length) {
                // AppLovin, PROVIDER_NAMES[0], is the one provider so far.
                activeProvider = new ProviderAppLovin();
                // The new provider reports back through this container, so either success or the
                // next call here comes from it.
                activeProvider.initializeProviderSDK(getContext(), BannerAdContainer.this);
            } else {
                activeProvider = null;
                InitializationStatus.isBannerAvailable = false;
                // Raises one failure event per exhausted pass; a later loadNextAd finds no active
                // provider and starts a new pass.
                listener.notifyBannerFailedToLoad();
            }
        }

        private void startProviders() {
            // Removes any ad views left by earlier providers before the index restarts at -1,
            // which nextProviderToShowAd raises to 0.
            removeAllViews();
            providerIndex = -1;
            nextProviderToShowAd();
        }
    }

    /** Passes banner events to the listener set with setBannerAdListener. */
    public final class ListenerNotifier {
        public void notifyBannerLoad() {
            // Each notify does nothing while no listener is set.
            if (bannerListener != null) bannerListener.onBannerLoad();
        }

        public void notifyBannerFailedToLoad() {
            if (bannerListener != null) bannerListener.onBannerFailedToLoad();
        }

        public void notifyBannerClicked() {
            if (bannerListener != null) bannerListener.onBannerClicked();
        }
    }
}
