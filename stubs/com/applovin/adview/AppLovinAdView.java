// Stand-in for AppLovin's SDK, written for this project: the banner is a plain "Ad" placeholder.
package com.applovin.adview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * A banner view. Each loadNextAd answers once, posted on the main thread; a tap on the view is a
 * click on the ad it shows.
 */
public class AppLovinAdView extends TextView {

    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAd currentAd;
    private boolean paused;
    private boolean destroyed;

    /**
     * This stub extends TextView so that the placeholder can show its own text, while the real
     * AppLovinAdView is a RelativeLayout that holds the ad.
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Activity activity) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setMinHeight(Math.round(size.getHeight() * getResources().getDisplayMetrics().density));
        setOnClickListener(view -> {
            if (clickListener != null && currentAd != null) clickListener.adClicked(currentAd);
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    /**
     * Requests the next ad. The answer is dropped if it arrives while the view is paused or
     * destroyed.
     */
    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paused || destroyed || loadListener == null) return;
            if (AppLovinSdk.noFill) {
                currentAd = null;
                loadListener.failedToReceiveAd(AppLovinSdk.NO_FILL);
            } else {
                currentAd = new AppLovinAd();
                loadListener.adReceived(currentAd);
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        currentAd = null;
    }
}
