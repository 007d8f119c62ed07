package com.galnelix.init;

import android.app.Activity;

import com.galnelix.adlisteners.ATABannerListener;
import com.galnelix.adlisteners.ATAInterstitialAdListener;
import com.galnelix.adlisteners.ATARewardedAdListener;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.adtest.InterstitialAdTest;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.InitializationStatus;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.common.Utilities;
import com.galnelix.controllers.InterstitialAdsManager;
import com.galnelix.controllers.RewardedAdsManager;
import com.galnelix.logger.AdsATALog;
import com.galnelix.nativeads.NativeAdsManager;
import com.galnelix.nativeads.OnNativeAdsAvailabilityListener;

import java.lang.reflect.Field;

public class AdToAppBase implements AdType{

    private static final String VERSION = "3.4";

    /**
     * This method is used for retrieving the version of the AdToApp SDK.
     *
     * @return the version of the SDK.
     */
    public static String getVersion(){
        String result = null;
        try {
            // Reads VERSION from the AdToApp class when it can, so the value declared there is
            // preferred over the one here.
            Class sdkClass = Class.forName("com.galnelix.init.AdToApp");
            Field sdkVersion = sdkClass.getDeclaredField("VERSION");
            // Field.get ignores its argument for a static field; if that field holds null, this
            // method returns null.
            result = (String) sdkVersion.get(String.class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Each of the three lookup failures falls back to this class's own VERSION, "3.4".
            result = VERSION;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            result = VERSION;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            result = VERSION;
        }
        return result;
    }

    /**
     * This method initializes the AdToApp SDK.
     * Please add this call to your onCreate() method in the Android activity.
     *
     * @param activity activity where this request will be called
     * @param adType   ad type to initialize
     */
    public static void initializeSDK(Activity activity, String adType) {
        // The activity is stored as the shared context before the per-type initializer runs.
        AdToAppContext.setContext(activity);
        AdTypeInitializerBase.initializeSDK(activity, adType);
    }


    /**
     * Switch on or switch off the logging of possible exceptions and events that may occur while
     * using the SDK.
     * <p>
     * To enable logging please call AdToApp.setLogging(true) in your application.
     * To disable logging please call AdToApp.setLogging(false) in your application.
     *
     * @param logging flag to disable or enable logging of exceptions and events.
     */
    public static void setLogging(boolean logging) {
        // Sets one static flag shared by the whole process, not by this caller alone.
        AdsATALog.logEnabled = logging;
    }


    /**
     * This method is used to find out if the SDK is initialized.
     *
     * @return true when the SDK is initialized and false when the is SDK is not.
     */

    public static boolean isSDKInitialized() {
        return InitializationStatus.isSDKInitialized;
    }


    /**
     * This method is used to find out if the logging within SDK is enabled.
     *
     * @return true if logging is enabled and false if it is not.
     */

    public static boolean isLoggingEnabled() {
        return AdsATALog.logEnabled;
    }


    /**
     * This method is used for displaying interstitial ad according to the ad type.
     *
     * @param adType selected ad type.
     */
    public static void showInterstitialAd(String adType) {
        // Without a network connection this returns without showing anything. Unlike the
        // no-argument overload, it does not call checkActivityLifeCycleSync.
        boolean networkConnected = Utilities.isNetworkConnected();
        if (networkConnected) {
            InterstitialAdsManager manager = InterstitialAdsManager.getInstance();
            manager.showInterstitial(adType);
        }
    }

    /**
     * This method is used for displaying any interstitial ad.
     */
    public static void showInterstitialAd() {
        // The lifecycle check runs before the network check, so it happens even when offline and
        // nothing is shown.
        Utilities.checkActivityLifeCycleSync();
        boolean networkConnected = Utilities.isNetworkConnected();
        if (networkConnected) {
            InterstitialAdsManager.getInstance().showInterstitial();
        }
    }


    /**
     * This method is used for displaying Rewarded Video ad when available.
     */
    public static void showRewardedAd() {
        // As in showInterstitialAd(), the lifecycle check runs even when offline and nothing is
        // shown.
        Utilities.checkActivityLifeCycleSync();
        boolean networkConnected = Utilities.isNetworkConnected();
        if (networkConnected) {
            RewardedAdsManager.getInstance().showRewarded();
        }
    }

    /**
     * This method is used for checking availability of ads by the provided type.
     *
     * @param adType name of the advertising type
     *               used to map the specific ad type
     * @return availability of the ad by ad type
     */
    public static boolean isAvailableAd(String adType) {
        // Matching is exact and case-sensitive. A null adType throws NullPointerException, and any
        // type not listed here returns false.
        if (adType.equals("reward")) {
            return RewardedAdsManager.getInstance().isAvailable();
        } else if (adType.equals("interstitial")
                || adType.equals("video")
                || adType.equals("image")) {
            // "interstitial", "video" and "image" all go to the interstitial manager, which
            // receives the type string unchanged.
            return InterstitialAdsManager.getInstance().isAvailable(adType);
        } else if (adType.equals("banner")) {
            // The flag starts false, so unboxing it is safe.
            return InitializationStatus.isBannerAvailable.booleanValue();
        } else if (adType.equals("native")) {
            // For "native" the answer is only whether NativeAdsManager is initialized.
            return NativeAdsManager.isInitialized();
        } else {
            return false;
        }
    }

    /**
     * This method is used for checking availability of Interstitial ads.
     *
     * @return true if any Interstitial ad is available and false otherwise.
     * @deprecated Use {@link AdToApp#isAvailableAd(String)} instead.
     */
    @Deprecated
    public static boolean isInterstitialAvailable() {
        return isAvailableAd("interstitial");
    }

    /**
     * This method is used for checking availability of Image Interstitial ads.
     *
     * @return true if any Image Interstitial ad is available and false otherwise.
     * @deprecated Use {@link AdToApp#isAvailableAd(String)} instead.
     */
    @Deprecated
    public static boolean isImageInterstitialAvailable() {
        return isAvailableAd("image");
    }

    /**
     * This method is used for checking availability of Video Interstitial ads.
     *
     * @return true if any Video Interstitial ad is available and false otherwise.
     * @deprecated Use {@link AdToApp#isAvailableAd(String)} instead.
     */
    @Deprecated
    public static boolean isVideoInterstitialAvailable() {
        return isAvailableAd("video");
    }

    /**
     * This method is used for checking availability of Rewarded ads.
     *
     * @return true if any Rewarded ad is available and false otherwise.
     * @deprecated Use {@link AdToApp#isAvailableAd(String)} instead.
     */
    @Deprecated
    public static boolean isRewardedAvailable() {
        return isAvailableAd("reward");
    }

    /**
     * This method is used for checking availability of Banner ads.
     *
     * @return true if any Banner ad is available and false otherwise.
     * @deprecated Use {@link AdToApp#isAvailableAd(String)} instead.
     */
    @Deprecated
    public static boolean isBannerAvailable() {
        return isAvailableAd("banner");
    }

    /**
     * This method is used for checking availability of Native ads.
     *
     * @return true if any Native ad is available and false otherwise.
     * @deprecated Use {@link AdToApp#isAvailableAd(String)} instead.
     */
    @Deprecated
    public static boolean isNativeAvailable() {
        return isAvailableAd("native");
    }


    /**
     * This method is used for setting listener for loading and displaying interstitial events.
     *
     * @param events   an implementation of ATAInterstitialAdListener
     * @param activity activity where this request will be called
     */
    public static void setInterstitialAdListener(ATAInterstitialAdListener events, Activity activity) {
        // Static fields: each call replaces the previous listener and activity for every
        // interstitial caller.
        InterstitialListener.events = events;
        InterstitialListener.activity = activity;
    }

    /**
     * This method is used for setting listener for events during display of rewarded ad.
     *
     * @param events   an implementation of ATARewardedAdListener
     * @param activity activity where this request will be called
     */
    public static void setRewardedAdListener(ATARewardedAdListener events, Activity activity) {
        // Static fields: each call replaces the previous listener and activity for every rewarded
        // caller.
        RewardedAdListener.events = events;
        RewardedAdListener.activity = activity;
    }

    /**
     * This method is used for setting listener for callbacks for {@link BannerAdContainer}.
     *
     * @param events an implementation of ATABannerListener
     * @deprecated
     * To set a listener specific for each {@link BannerAdContainer} view please use
     * {@link BannerAdContainer#setBannerAdListener(ATABannerListener)} method.
     */
    @Deprecated
    public static void setBannerAdListener(ATABannerListener events) {
        final String DEPRECATED_METHOD_MESSAGE = "#ADTOAPP RELEASE NOTES: Method AdToApp.setBannerAdListener" +
                "(ATABannerListener) deprecated! Please use BannerAdContainer.setBannerAdListener(ATABannerListener)!";
        // Always throws, whatever is passed; the listener is never stored.
        throw new IllegalStateException(DEPRECATED_METHOD_MESSAGE);
    }

    /**
     * This method is used for setting listener for callback results for {@link NativeAd}.
     *
     * @param onNativeAdsAvailabilityListener
     *         an instance of an implementation {@link OnNativeAdsAvailabilityListener}
     */
    public static void setNativeAdsAvailabilityListener(OnNativeAdsAvailabilityListener onNativeAdsAvailabilityListener) {
        NativeAdsManager.setOnNativeAdsAvailabilityListener(onNativeAdsAvailabilityListener);
    }

    public static void displayTestAd(Activity activity, String adType) {

        // Only "image", "video" and "reward" have test ads. Other types do nothing, and a null
        // type throws NullPointerException.
        if (adType.equals("image"))
            InterstitialAdTest.displayTestImage(activity);

        if (adType.equals("video"))
            InterstitialAdTest.displayTestVideo(activity);

        if (adType.equals("reward"))
            InterstitialAdTest.displayTestRewarded(activity);
    }

    /**
     * This method is used to notify ad providers for specific
     * {@link Activity#onPause()} callback.
     */

    public static void onPause(Activity activity) {
        updateProvidersSDK(ProviderUpdateAction.PAUSE, activity);
    }

    /**
     * This method is used to notify ad providers for specific
     * {@link Activity#onResume()} callback.
     */

    public static void onResume(Activity activity) {
        // Utilities.onResume runs before the providers are told about RESUME.
        Utilities.onResume();
        updateProvidersSDK(ProviderUpdateAction.RESUME, activity);
    }

    /**
     * This method is used to notify ad providers for specific
     * {@link Activity#onDestroy()} callback.
     */

    public static void onDestroy(Activity activity) {
        updateProvidersSDK(ProviderUpdateAction.DESTROY, activity);
    }


    private static void updateProvidersSDK(ProviderUpdateAction providerUpdateAction,
                                           Activity activity) {
        AdsATALog.i("AdToAppSDK: Activity." + "updateProvidersSDK(" + providerUpdateAction + ")");

        // Only ad types that are already initialized are notified. Each listener's activity is
        // replaced first, so it matches the activity being paused, resumed or destroyed.
        // Interstitial is handled before rewarded.
        if (InitializationStatus.isInterstitialTypeInitialized) {
            InterstitialListener.activity = activity;
            InterstitialAdsManager.getInstance()
                    .updateProvidersSDK(providerUpdateAction, activity);
        }
        if (InitializationStatus.isRewardedTypeInitialized) {
            RewardedAdListener.activity = activity;
            RewardedAdsManager.getInstance()
                    .updateProvidersSDK(providerUpdateAction, activity);
        }
    }
}
