/*
 * Adapts the AppLovin banner SDK to the BannerProvider contract that BannerAdContainer drives.
 * initializeProviderSDK builds the ad view on the UI thread and starts the first load. The SDK
 * then calls adReceived or failedToReceiveAd. These either attach the view to the container and
 * notify its listener, or clear the container and ask the manager to move to the next provider.
 * The container given at initialization is stored and used by every callback, so initialization
 * has to come first.
 */
package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.galnelix.common.InitializationStatus;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.common.Utilities;
import com.galnelix.logger.AdsATALog;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public final class ProviderAppLovin implements BannerProvider, AppLovinAdLoadListener, AppLovinAdClickListener {

	/**
	 * Created only inside the UI-thread runnable, so it stays null until that runs; loadNextAd
	 * expects it to be set already.
	 */
	private AppLovinAdView adView;
	/**
	 * Container passed to initialization; the callbacks reach its manager and listener through
	 * this field.
	 */
	private BannerAdContainer mBac;

	@Override
	public void initializeProviderSDK(final Context context, BannerAdContainer bac, String... keys) {
		mBac = bac;
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Initialize the SDK
					AppLovinSdk.initializeSdk(context);

					AppLovinSdk sdk = AppLovinSdk.getInstance(context);

					// This will enable to SDK to refresh ads automatically every 30 seconds
					sdk.getSettings().setBannerAdRefreshSeconds(30);

					AppLovinAdSize adSize = AppLovinAdSize.BANNER;

					// Tablets get the LEADER size instead of BANNER.
					if ( Utilities.isTablet(context) )
						adSize = AppLovinAdSize.LEADER;

					adView = new AppLovinAdView(sdk, adSize, (Activity) context);
					adView.setBackgroundColor(Color.WHITE);

					// Set up your ad load listener below. This will be invoked when the next banner is ready for rendering
					adView.setAdLoadListener(ProviderAppLovin.this);
					adView.setAdClickListener(ProviderAppLovin.this);

					// Finally load the next banner ad from the SDK!
					adView.loadNextAd();
				} catch (Exception e) {
					// Any exception during setup hands the slot to the next provider rather than
					// leaving it without an ad.
					mBac.manager.nextProviderToShowAd();
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public void loadNextAd() {
		adView.loadNextAd();
	}

	@Override
	public void updateProviderSDK(ProviderUpdateAction updateAction, Activity hostActivity) {
		if (adView != null) {
			switch (updateAction) {
			case DESTROY:
				adView.destroy();
				break;
			case PAUSE:
				adView.pause();
				break;
			case RESUME:
				// On resume a fresh ad is requested before the view resumes.
				adView.loadNextAd();
				adView.resume();
				break;
			}
		}
	}

	@Override
	public void failedToReceiveAd(int errorCode) {
		// Ignored unless "Applovin" is still the active provider, so a late failure after the
		// manager has moved on changes nothing.
		if (mBac.manager.isProviderActive("Applovin")) {
			InitializationStatus.isBannerAvailable = false;
			AdsATALog.i("#PROVIDER =APPLOVIN=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			// Clears what this provider added before control passes to the next provider.
			mBac.removeAllViews();
			mBac.manager.nextProviderToShowAd();
		}
	}

	@Override
	public void adReceived(AppLovinAd ad) {
		if ( mBac.manager.isProviderActive("Applovin") ) {
			mBac.manager.providerLoadedSuccess("Applovin");
			AdsATALog.i("#PROVIDER =APPLOVIN=(Banner) AD AVAILABLE");

			// Add the ad view to your view hierarchy.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The view is added only once; later ads loaded into it reuse the view already in the
			// container.
			if (adView.getParent() == null)
				mBac.addView(adView, params);
			mBac.listener.notifyBannerLoad();
		}
	}

	@Override
	public void adClicked(AppLovinAd ad) {
		// Clicks are forwarded whether or not this provider is currently active.
		mBac.listener.notifyBannerClicked();
	}

}
