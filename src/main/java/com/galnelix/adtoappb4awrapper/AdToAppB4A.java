/*
 * Exposes the static AdToApp SDK to B4A code as the AdToAppSDK object. Most methods forward
 * straight to AdToApp. The show and test-ad calls are posted to the activity's UI thread taken
 * from the BA handle. The two listener setters wrap SDK callbacks into B4A events whose names join
 * the caller's prefix and the callback name with an underscore and are lower-cased. For example,
 * the prefix "Ads" with onInterstitialClosed raises "ads_oninterstitialclosed". The lifecycle
 * methods pass the host activity to the SDK.
 */
package com.galnelix.adtoappb4awrapper;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import com.galnelix.adlisteners.ATAInterstitialAdListener;
import com.galnelix.adlisteners.ATARewardedAdListener;
import com.galnelix.init.AdToApp;

@BA.ShortName("AdToAppSDK")
@BA.Version(1.0f)
@BA.ActivityObject
public class AdToAppB4A extends Activity {

    private static final String AD_TYPE_BANNER = "banner";
    public static final String AD_TYPE_INTERSTITIAL = "interstitial";
    public static final String AD_TYPE_IMAGE = "image";
    public static final String AD_TYPE_VIDEO = "video";
    public static final String AD_TYPE_REWARDED = "reward";
    private static final String AD_TYPE_NATIVE = "native";

    public String GetVersion() {
        return AdToApp.getVersion();
    }

    public void SetLogging(boolean shouldLog) {
        AdToApp.setLogging(shouldLog);
    }

    public boolean IsLoggingEnabled() {
        return AdToApp.isLoggingEnabled();
    }

    public void InitializeSDK(final BA ba, final String adType) {
        AdToAppB4A.LogDebugMessage("InitializeSDK: " + adType);

        // The null check runs before the SDK call, so a null type never reaches AdToApp; the
        // upper-casing below is only for the log line.
        if (adType == null) throw new NullPointerException("adType cannot be null");
        AdToApp.initializeSDK(ba.activity, adType);
        AdToAppB4A.LogDebugMessage(String.format("initialising %s ad type", adType.toUpperCase(BA.cul)));
    }

    public boolean IsSDKInitialized() {
        return AdToApp.isSDKInitialized();
    }

    /**
     * Shows an interstitial of the given type; the null check runs on the calling thread, so the
     * exception reaches the caller instead of being thrown inside the posted runnable.
     */
    public void ShowInterstitialAd(final BA ba, final String adType) {
        AdToAppB4A.LogDebugMessage("ShowInterstitialAd: " + adType);
        if (adType == null) throw new NullPointerException("adType cannot be null");
        ba.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdToApp.showInterstitialAd(adType);
            }
        });


    }

    /**
     * Like ShowInterstitialAd, but calls the SDK's no-argument overload, so no type is chosen
     * here.
     */
    public void ShowInterstitialAdSmart(final BA ba) {
        AdToAppB4A.LogDebugMessage("ShowInterstitialAdSmart");
        ba.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdToApp.showInterstitialAd();
            }
        });
    }

    /**
     * Posts the rewarded-ad request to the UI thread with no type argument.
     */
    public void ShowRewardedAd(final BA ba) {
        AdToAppB4A.LogDebugMessage("ShowRewardedAd");
        ba.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdToApp.showRewardedAd();
            }
        });
    }

    public boolean IsInterstitialAvailable() {
        return AdToApp.isInterstitialAvailable();
    }

    public boolean IsImageInterstitialAvailable() {
        return AdToApp.isImageInterstitialAvailable();
    }

    public boolean IsVideoInterstitialAvailable() {
        return AdToApp.isVideoInterstitialAvailable();
    }

    public boolean IsRewardedAvailable() {
        return AdToApp.isRewardedAvailable();
    }

    public boolean IsBannerAvailable() {
        return AdToApp.isBannerAvailable();
    }

    /**
     * The null check happens before posting; the runnable hands the activity from ba to the SDK
     * along with the type.
     */
    public void DisplayTestAd(final BA ba, final String adType) {
        if (adType == null) throw new NullPointerException("adType cannot be null");
        ba.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdToApp.displayTestAd(ba.activity, adType);
            }
        });


    }

    /**
     * Each event name is EventName, an underscore and the callback name, lower-cased with BA.cul.
     * For example, "Inter" and onInterstitialClicked give "inter_oninterstitialclicked". Every
     * event is raised with this wrapper as sender and carries adType and provider as two
     * arguments.
     */
    public void SetInterstitialAdEvents(final BA ba, final String EventName) {
        AdToAppB4A.LogDebugMessage("SetInterstitialAdEvents: " + EventName);
        AdToApp.setInterstitialAdListener(new ATAInterstitialAdListener() {
            @Override
            public void onFirstInterstitialLoad(String adType, String provider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onFirstInterstitialLoad").toLowerCase(BA.cul),
                        adType,
                        provider);
            }

            @Override
            public void onInterstitialStarted(String adType, String provider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onInterstitialStarted").toLowerCase(BA.cul),
                        adType,
                        provider);
            }

            @Override
            public void onInterstitialClicked(String adType, String provider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onInterstitialClicked").toLowerCase(BA.cul),
                        adType,
                        provider);
            }

            @Override
            public void onInterstitialClosed(String adType, String provider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onInterstitialClosed").toLowerCase(BA.cul),
                        adType,
                        provider);
            }
        }, ba.activity);
    }

    /**
     * Rewarded events follow the same naming rule but carry one argument, the provider name.
     */
    public void SetRewardedAdEvents(final BA ba, final String EventName) {
        AdToAppB4A.LogDebugMessage("SetRewardedAdEvents: " + EventName);
        AdToApp.setRewardedAdListener(new ATARewardedAdListener() {
            @Override
            public void onRewardedDismissed(String adProvider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onRewardedDismissed").toLowerCase(BA.cul),
                        adProvider);
            }

            @Override
            public void onRewardedStarted(String adProvider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onRewardedStarted").toLowerCase(BA.cul),
                        adProvider);
            }

            // The SDK supplies a reward pool name and amount here, but the raised event passes
            // only adProvider.
            @Override
            public void onRewardedCompleted(String adProvider, String rewardPoolName, String amount) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onRewardedCompleted").toLowerCase(BA.cul),
                        adProvider);
            }

            @Override
            public void onFirstRewardedLoad(String adProvider) {
                ba.raiseEvent(AdToAppB4A.this, String.format("%s_%s",
                        EventName,
                        "onFirstRewardedLoad").toLowerCase(BA.cul),
                        adProvider);
            }
        },ba.activity);
    }

    /**
     * Static so the banner wrapper can use it too; it prints, with a fixed prefix, only while SDK
     * logging is enabled.
     */
    public static void LogDebugMessage(String message) {
        if (AdToApp.isLoggingEnabled()) {
            BA.Log("AdToAppB4AWrapper: " + message);
        }
    }

    /**
     * Forwards the host activity to the SDK's matching lifecycle call; onResume and onDestroy
     * below do the same.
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


}
