/*
 * Tests the SDK under Robolectric through its wrapper: a BA whose raiseEvent records every event
 * in log, an AdToAppB4A bound to the event prefixes A and R, and banner wrappers with prefix B.
 * Managers, flags and listeners are static, so reset clears them through reflection before and
 * after each test. Tests act through the wrapper and run the main looper with idle or idleFor,
 * which lets loads, posts and dialog callbacks happen. expect then compares the recorded events in
 * order and empties the log.
 */
package com.galnelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.applovin.sdk.AppLovinSdk;
import com.galnelix.adlisteners.ATARewardedAdListener;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.adlisteners.RewardedAdListener;
import com.galnelix.adtoappb4awrapper.AdToAppB4A;
import com.galnelix.adtoappb4awrapper.AdToAppBannerProvider;
import com.galnelix.common.InitializationStatus;
import com.galnelix.common.Utilities;
import com.galnelix.controllers.InterstitialAdsManager;
import com.galnelix.controllers.RewardedAdsManager;
import com.galnelix.init.AdToApp;
import com.galnelix.nativeads.NativeAdsManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdToAppTest {

    private static final String PKG = "com.prisazo.cutecamera.cuteselfie.photofilterandeffects";
    private static final List<String> log = new ArrayList<>();

    /**
     * Gives every event the wrapper raises an empty handler, named by the lower-cased prefix and
     * the event, as the expected strings show; the tests read events from log rather than from
     * these bodies.
     */
    public static class Subs {
        public static void _a_onfirstinterstitialload(String t, String p) {}
        public static void _a_oninterstitialstarted(String t, String p) {}
        public static void _a_oninterstitialclicked(String t, String p) {}
        public static void _a_oninterstitialclosed(String t, String p) {}
        public static void _r_onfirstrewardedload(String p) {}
        public static void _r_onrewardedstarted(String p) {}
        public static void _r_onrewardedcompleted(String p) {}
        public static void _r_onrewardeddismissed(String p) {}
        public static void _b_onbannerload() {}
        public static void _b_onbannerfailedtoload() {}
        public static void _b_onbannerclicked() {}
    }

    /**
     * This direct listener records the pool and amount that the wrapper's rewarded event leaves
     * out, as in "Applovin coins 10".
     */
    private final ATARewardedAdListener rewarded = new ATARewardedAdListener() {
        public void onFirstRewardedLoad(String p) { log.add("load " + p); }
        public void onRewardedStarted(String p) { log.add("start " + p); }
        public void onRewardedCompleted(String p, String pool, String n) { log.add(p + " " + pool + " " + n); }
        public void onRewardedDismissed(String p) { log.add("end " + p); }
    };

    private Activity activity;
    private BA ba;
    private AdToAppB4A sdk;
    private ViewGroup container;

    @Before
    public void setUp() throws Exception {
        // Runs before as well as after each test, so state left earlier in the process is also
        // cleared.
        reset();
        log.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, PKG, "main");
        // The activity BA below is given processBA, on which these handlers are loaded.
        processBA.loadHtSubs(Subs.class);
        ba = new BA(activity, null, processBA, PKG, "main") {
            @Override
            public Object raiseEvent(Object sender, String event, Object... params) {
                // Logs every event with its arguments, as in "a_onfirstinterstitialload[image,
                // Applovin]", before passing it on to the normal dispatch.
                log.add(event + Arrays.toString(params));
                return raiseEvent2(sender, false, event, true, params);
            }
        };
        sdk = new AdToAppB4A();
        sdk.SetInterstitialAdEvents(ba, "A");
        sdk.SetRewardedAdEvents(ba, "R");
    }

    @After
    public void reset() throws Exception {
        // noFill is static too; leaving it true would make every later load find no ad.
        AppLovinSdk.noFill = false;
        AdToApp.setLogging(false);
        InitializationStatus.isSDKInitialized = InitializationStatus.isInterstitialTypeInitialized
                = InitializationStatus.isRewardedTypeInitialized = false;
        InitializationStatus.isBannerAvailable = false;
        ((Map<?, ?>) field(InterstitialAdsManager.class, "providers").get(InterstitialAdsManager.getInstance())).clear();
        field(RewardedAdsManager.class, "provider").set(RewardedAdsManager.getInstance(), null);
        field(NativeAdsManager.class, "initialized").set(null, false);
        field(NativeAdsManager.class, "availabilityListener").set(null, null);
        // Resetting the flag lets checkActivityLifeCycleSync warn again.
        field(Utilities.class, "lifeCycleForwarded").set(null, false);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Runs the tasks already due on the main looper, where loads complete and listener calls land.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Advances the clock by whole seconds, running the refresh posts that fall due within that
     * time.
     */
    private static void idleFor(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

    private static void expect(String... events) {
        // Events must match in the exact order they were raised.
        assertEquals(Arrays.asList(events), log);
        log.clear();
    }

    private static void tap() {
        // Clicks the text1 view in the newest dialog, which both the placeholders and the
        // full-screen ads here carry; the click counts as a tap and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.text1).performClick();
        idle();
    }

    private static void close() {
        // cancel dismisses without a click, so only the close event follows.
        ShadowDialog.getLatestDialog().cancel();
        idle();
    }

    private AdToAppBannerProvider banner(int refresh) {
        AdToAppBannerProvider banner = new AdToAppBannerProvider();
        banner.Initialize(ba, "B");
        banner.SetRefreshInterval(refresh);
        container = banner.getObject();
        // Setting the container as content attaches it, which runs onAttachedToWindow and posts
        // the first refresh.
        activity.setContentView(container);
        return banner;
    }

    private static List<String> logged(String tag) {
        // Collects the messages logged under a tag, such as the AdToAppSDK lines from AdsATALog.
        return ShadowLog.getLogsForTag(tag).stream().map(i -> i.msg).collect(Collectors.toList());
    }

    @Test
    public void versionIsAdToAppsVersion() {
        assertEquals(AdToApp.VERSION, sdk.GetVersion());
    }

    @Test
    public void loggingSwitchesSdkAndWrapperLines() {
        sdk.InitializeSDK(ba, "banner");
        // With logging off, neither the wrapper's B4A lines nor the SDK's lines appear.
        assertTrue(logged("B4A").isEmpty() && logged("AdToAppSDK").isEmpty());
        sdk.SetLogging(true);
        sdk.InitializeSDK(ba, "video");
        assertTrue(sdk.IsLoggingEnabled());
        assertEquals(Arrays.asList("AdToAppB4AWrapper: InitializeSDK: video",
                "AdToAppB4AWrapper: initialising VIDEO ad type"), logged("B4A"));
        // contains rather than equals, since other SDK lines can be logged as well.
        assertTrue(logged("AdToAppSDK").contains("AdToAppSDK: initialized ad type video"));
    }

    @Test
    public void initializeSdkStartsOnlyTheGivenType() {
        // An unknown type leaves the SDK uninitialized, while banner sets the flag even though it
        // loads nothing.
        sdk.InitializeSDK(ba, "unknown");
        assertFalse(sdk.IsSDKInitialized());
        sdk.InitializeSDK(ba, "banner");
        assertTrue(sdk.IsSDKInitialized());
        sdk.InitializeSDK(ba, "image");
        idle();
        // Only image was started, so only its first load is heard.
        expect("a_onfirstinterstitialload[image, Applovin]");
        sdk.InitializeSDK(ba, "interstitial");
        idle();
        // "interstitial" keeps the existing image provider and adds video, whose first load is the
        // only new event.
        expect("a_onfirstinterstitialload[video, Applovin]");
    }

    @Test
    public void interstitialShowsWithEventsAndReloads() {
        sdk.InitializeSDK(ba, "interstitial");
        idle();
        expect("a_onfirstinterstitialload[image, Applovin]", "a_onfirstinterstitialload[video, Applovin]");
        // The smart show takes image, the first ready type, because image entered the map first.
        sdk.ShowInterstitialAdSmart(ba);
        tap();
        expect("a_oninterstitialstarted[image, Applovin]", "a_oninterstitialclicked[image, Applovin]",
                "a_oninterstitialclosed[image, Applovin]");
        sdk.ShowInterstitialAd(ba, "video");
        close();
        expect("a_oninterstitialstarted[video, Applovin]", "a_oninterstitialclosed[video, Applovin]");
        // Both types are ready again: closing each ad started its reload, and the idle inside tap
        // and close completed it.
        assertTrue(sdk.IsImageInterstitialAvailable() && sdk.IsVideoInterstitialAvailable());
    }

    @Test
    public void rewardedShowsWithEventsAndReward() {
        sdk.InitializeSDK(ba, "reward");
        idle();
        expect("r_onfirstrewardedload[Applovin]");
        sdk.ShowRewardedAd(ba);
        tap();
        // The wrapper's completed event carries only the provider, unlike the direct listener used
        // below.
        expect("r_onrewardedstarted[Applovin]", "r_onrewardedcompleted[Applovin]", "r_onrewardeddismissed[Applovin]");
        AdToApp.setRewardedAdListener(rewarded, activity);
        AdToApp.showRewardedAd();
        close();
        // Through the direct listener, the reward AppLovin reports here appears as pool "coins"
        // and amount "10".
        expect("start Applovin", "Applovin coins 10", "end Applovin");
    }

    @Test
    public void nothingShownOffline() {
        sdk.InitializeSDK(ba, "interstitial");
        sdk.InitializeSDK(ba, "reward");
        idle();
        log.clear();
        // With no active network the show calls below raise nothing, and the ads loaded earlier
        // stay available.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sdk.ShowInterstitialAd(ba, "image");
        sdk.ShowInterstitialAdSmart(ba);
        sdk.ShowRewardedAd(ba);
        idle();
        expect();
        assertTrue(sdk.IsImageInterstitialAvailable() && sdk.IsRewardedAvailable());
    }

    @Test
    public void availabilityFollowsLoadedAds() {
        // Before any initialize, every name, banner and native included, is unavailable.
        for (String t : "interstitial image video reward banner native".split(" ")) assertFalse(t, AdToApp.isAvailableAd(t));
        sdk.InitializeSDK(ba, "video");
        sdk.InitializeSDK(ba, "reward");
        sdk.InitializeSDK(ba, "native");
        // Loads finish only on the looper, so nothing is ready right after initialize, while
        // native is available at once.
        assertFalse(sdk.IsVideoInterstitialAvailable() || sdk.IsRewardedAvailable());
        assertTrue(AdToApp.isNativeAvailable());
        idle();
        assertTrue(sdk.IsInterstitialAvailable() && sdk.IsVideoInterstitialAvailable() && sdk.IsRewardedAvailable());
        assertFalse(sdk.IsImageInterstitialAvailable() || sdk.IsBannerAvailable());
        // Names are matched exactly, so "Video" does not match "video", and an unknown name is
        // never available.
        assertFalse(AdToApp.isAvailableAd("Video") || AdToApp.isAvailableAd("other"));
        sdk.ShowInterstitialAd(ba, "interstitial");
        // The show used video, the only ready ad, and nothing replaces it until the looper runs.
        assertFalse(sdk.IsInterstitialAvailable());
    }

    @Test
    public void nativeListenerHearsAvailabilityAndBannerListenerThrows() {
        int[] heard = {0};
        AdToApp.setNativeAdsAvailabilityListener(() -> heard[0]++);
        // The listener set before initialize is not called yet; initialize calls it once, and the
        // listener set afterwards is called at once, giving 1 + 10 = 11.
        assertEquals(0, heard[0]);
        sdk.InitializeSDK(ba, "native");
        assertEquals(1, heard[0]);
        AdToApp.setNativeAdsAvailabilityListener(() -> heard[0] += 10);
        assertEquals(11, heard[0]);
        // AdToApp.setBannerAdListener is expected to throw IllegalStateException even when given
        // null.
        assertThrows(IllegalStateException.class, () -> AdToApp.setBannerAdListener(null));
    }

    @Test
    public void displayTestAdShowsEachKind() {
        sdk.DisplayTestAd(ba, "image");
        tap();
        expect("a_oninterstitialstarted[image, Test]", "a_oninterstitialclicked[image, Test]",
                "a_oninterstitialclosed[image, Test]");
        sdk.DisplayTestAd(ba, "video");
        close();
        expect("a_oninterstitialstarted[video, Test]", "a_oninterstitialclosed[video, Test]");
        AdToApp.setRewardedAdListener(rewarded, activity);
        sdk.DisplayTestAd(ba, "reward");
        close();
        expect("start Test", "Test test 1", "end Test");
        sdk.DisplayTestAd(ba, "banner");
        // Banner shows no placeholder, so the newest dialog is still the rewarded one that was
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lifecycleReachesOnlyInitializedTypes() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AdToApp.setInterstitialAdListener(null, other);
        AdToApp.setRewardedAdListener(null, other);
        // With no type initialized, onPause leaves both listener activities as other.
        sdk.onPause(ba);
        assertSame(other, InterstitialListener.activity);
        assertSame(other, RewardedAdListener.activity);
        // noFill makes both first loads fail, so nothing is ready after idle.
        AppLovinSdk.noFill = true;
        sdk.InitializeSDK(ba, "image");
        sdk.InitializeSDK(ba, "reward");
        idle();
        AppLovinSdk.noFill = false;
        // Once the types are initialized, onPause points both listener activities back at the
        // wrapper's activity.
        sdk.onPause(ba);
        idle();
        assertSame(activity, InterstitialListener.activity);
        assertSame(activity, RewardedAdListener.activity);
        assertFalse(sdk.IsImageInterstitialAvailable() || sdk.IsRewardedAvailable());
        AdToAppBannerProvider banner = new AdToAppBannerProvider();
        // A banner wrapper's onResume also reaches the full-screen providers, whose RESUME retries
        // the failed loads.
        banner.onResume(ba);
        idle();
        assertTrue(sdk.IsImageInterstitialAvailable() && sdk.IsRewardedAvailable());
        AdToApp.setInterstitialAdListener(null, other);
        banner.onDestroy(ba);
        // onDestroy likewise points the interstitial listener activity back at the wrapper's
        // activity.
        assertSame(activity, InterstitialListener.activity);
    }

    @Test
    public void bannerAddsAdAndReportsLoadAndClick() {
        AdToAppBannerProvider banner = banner(45);
        idle();
        expect("b_onbannerload[]");
        // The provider that loaded adds one ad view to the container.
        assertEquals(1, container.getChildCount());
        assertTrue(banner.IsBannerAvailable());
        // Clicking that ad view raises the banner click event.
        container.getChildAt(0).performClick();
        expect("b_onbannerclicked[]");
    }

    @Test
    public void bannerWithoutFillFailsThenStartsAgain() {
        AdToAppBannerProvider banner = banner(45);
        idle();
        log.clear();
        AppLovinSdk.noFill = true;
        // The only provider cannot fill, so the list runs out and the failure event is raised.
        banner.LoadNextAd();
        idle();
        expect("b_onbannerfailedtoload[]");
        assertEquals(0, container.getChildCount());
        assertFalse(AdToApp.isBannerAvailable());
        AppLovinSdk.noFill = false;
        // No provider is active now, so LoadNextAd starts the list again from its first provider.
        banner.LoadNextAd();
        idle();
        expect("b_onbannerload[]");
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerRefreshesWhileShownAndFollowsLifecycle() {
        AdToAppBannerProvider banner = banner(10);
        idle();
        log.clear();
        // With an interval of 10, nothing happens at 9 s and a load happens at 10 s.
        idleFor(9);
        expect();
        idleFor(1);
        expect("b_onbannerload[]");
        assertEquals(1, container.getChildCount());
        // Changing the interval drops the pending post and reposts with 5 s.
        banner.SetRefreshInterval(5);
        idleFor(5);
        expect("b_onbannerload[]");
        // Hiding cancels refresh and pauses the provider, so neither 20 s of clock nor a direct
        // LoadNextAd raises anything.
        container.dispatchWindowVisibilityChanged(View.GONE);
        idleFor(20);
        banner.LoadNextAd();
        idle();
        expect();
        // Showing again resumes the provider, which loads at once, and posts the next refresh 5 s
        // away.
        container.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle();
        expect("b_onbannerload[]");
        idleFor(5);
        expect("b_onbannerload[]");
        View ad = container.getChildAt(0);
        ((ViewGroup) container.getParent()).removeView(container);
        idleFor(20);
        ad.performClick();
        expect();
    }
}
