/*
 * Drives the app's dashboard activity dashb under Robolectric. Each test gets a freshly launched
 * activity from StartApp.launch, then clicks its views or calls its static subs directly, and
 * checks the outcome through shadows, the log and static fields of dashb and its services. The ad
 * tests write an encrypted luck.bin config first, because the subs choose networks from that file.
 * They then read the choice back from log messages and dashb._adtoapp_showad. Work posted to the
 * main looper only runs when idle() or a shadow call drains it, so many tests idle before
 * asserting.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import com.applovin.sdk.AppLovinSdk;
import com.galnelix.init.AdToApp;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashbTest {
    /**
     * Matched against the config's "groups" lists, and expected in the market link that the rate
     * dialog opens.
     */
    private static final String PACKAGE = "com.prisazo.cutecamera.cuteselfie.photofilterandeffects";
    /**
     * Both bodies use the same two keys with "off" on opposite sides, so the logs and
     * dashb._adtoapp_showad show which body the subs applied, as traced in
     * adConfigChoosesTheNetworks.
     */
    private static final String MOBILECORE = "{\"\": \"\", \"aa\": \"off\"}";
    private static final String ADTOAPP = "{\"\": \"off\", \"aa\": \"\"}";
    private dashb activity;

    @Before
    public void start() throws Exception {
        // A static flag that bannerEventsReachTheDashboard turns on; it is reset here so a test
        // that stopped before turning it off cannot leave later ad loads failing.
        AppLovinSdk.noFill = false;
        activity = (dashb) StartApp.launch();
        // Drops the launch's own log lines, so logged() only sees what the test body produced.
        ShadowLog.clear();
    }

    /** Writes luck.bin in RandomAccessFile's encrypted-object format, with the app's key word. */
    private static void writeConfig(String json) throws Exception {
        // The AES-128 key is the first 16 bytes of the SHA-256 digest of the key word.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("aaaaaaaaaaa".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"), new IvParameterSpec(new byte[16]));
        byte[] body = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        File file = new File(dashb._internaldir, ".teleda/luck.bin");
        // Creates .teleda under dashb._internaldir when the sandbox has none, since
        // FileOutputStream does not create folders.
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The length counts the 16 zero bytes written next plus the ciphertext: a 20-byte JSON
            // pads to 32 bytes under PKCS5, so the prefix is 48.
            out.writeInt(16 + body.length);
            out.write(new byte[16]);
            out.write(body);
        }
    }

    /**
     * Wraps one "single" entry and one "all" fallback under the top-level empty key; groups ["x"]
     * gives {"": {"single": [{"groups": ["x"], "3": ...}], "all": {"3": ...}}}, and the tests pass
     * 3 to the subs alongside these "3" keys.
     */
    private static String config(String groups, String single, String all) {
        return "{\"\": {\"single\": [{\"groups\": " + groups + ", \"3\": " + single + "}], \"all\": {\"3\": " + all + "}}}";
    }

    /**
     * Compares the whole message, under any tag, across every line logged since the last
     * ShadowLog.clear().
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }

    /**
     * Runs only tasks already due on the paused main looper without moving the clock, so delayed
     * posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startedActivity() {
        // Pops the next recorded start, so a second call returns the one after it, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give the target class name; implicit ones, such as a market link, give
        // their data URI.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void startOpensTheDashboard() {
        // Each main view must be a direct child of the activity's content layout, not nested in
        // another panel.
        View content = (View) activity._activity.getObject();
        assertTrue(((View) activity._btncamera.getObject()).getParent() == content);
        assertTrue(((View) activity._btngallery.getObject()).getParent() == content);
        assertTrue(((View) activity._imgicon.getObject()).getParent() == content);
        TextView title = (TextView) activity._lbltitle.getObject();
        assertEquals("Camera", title.getText().toString());
        assertEquals(Color.YELLOW, title.getCurrentTextColor());
        assertEquals(Gravity.CENTER, title.getGravity());
        assertTrue(((View) activity._pnltitlebar.getObject()).getBackground() instanceof GradientDrawable);
        assertEquals(Color.BLACK, ((ColorDrawable) ((View) activity._pnltitlebar_shadow.getObject()).getBackground()).getColor());
        // The launch must have started cpstartneak and not yet asked it to exit, unlike after the
        // back key.
        assertEquals(cpstartneak.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertFalse(cpstartneak._exitrequested);
        assertEquals(3, cppeanek._statecode);
        // The ad SDK is initialised and its banner added during launch, before any test code runs.
        assertTrue(AdToApp.isSDKInitialized());
        assertTrue(((View) activity._adtoappbanner.getObject()).getParent() == content);
    }

    @Test
    public void cameraPictureIsEditedAndShown() throws Exception {
        ((View) activity._btncamera.getObject()).performClick();
        // The camera click leaves a file named ".jpg" in the external storage root.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".jpg").isFile());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(photo.class.getName(), shown.getComponent().getClassName());
        // The photo screen is built from the very intent dashb sent, to check that it loads the
        // 640 by 480 picture as its first content child.
        photo screen = Robolectric.buildActivity(photo.class, shown).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        Bitmap picture = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(640, picture.getWidth());
        assertEquals(480, picture.getHeight());

        // A failed capture must only show a toast; startedActivity() is null because the photo
        // intent was already popped above.
        dashb._cam_picturetaken(false);
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(startedActivity());
    }

    /**
     * Answers every query with one row holding path; projection must have exactly one column,
     * since MatrixCursor.addRow rejects a row of another length.
     */
    public static class Images extends ContentProvider {
        /**
         * Static, so the test can set it before the provider is registered and queried.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void galleryPictureIsEditedAndShown() throws Exception {
        File picked = new File(activity.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Images.path = picked.getPath();
        Robolectric.setupContentProvider(Images.class, "images");
        ((View) activity._btngallery.getObject()).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Delivering the result runs dashb's result handler, which must query Images for the file
        // path, log it and open photo.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));
        assertTrue(logged("realPath = " + picked.getPath()));
        assertEquals(photo.class.getName(), startedActivity());
    }

    @Test
    public void realPathIsPlainPathOrFromContentResolverOrEmpty() throws Exception {
        // A plain path comes back unchanged with no toast; a content URI that no provider serves
        // yields "" and a toast.
        assertEquals("/sdcard/a.jpg", dashb._resolverealpath("/sdcard/a.jpg"));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("", dashb._resolverealpath("content://nothing/1"));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void groupConfigMatchesThePackageInAnyCaseElseAll() throws Exception {
        String single = "{\"aa\": \"single\"}";
        String all = "{\"aa\": \"all\"}";
        // The package is listed upper-cased, so the match must ignore case; with only "x.y"
        // listed, no single entry matches and the "all" object is returned.
        assertEquals("single", dashb._selectgroupconfig(config("[\"x\", \"" + PACKAGE.toUpperCase() + "\"]", single, all), 3).Get("aa"));
        assertEquals("all", dashb._selectgroupconfig(config("[\"x.y\"]", single, all), 3).Get("aa"));
    }

    @Test
    public void adConfigChoosesTheNetworks() throws Exception {
        // With no luck.bin written, the default network is used and shows an interstitial.
        dashb._showinterstitialads(3);
        assertTrue(logged("Show MobileCore as Default"));
        assertTrue(logged("MobileCore: showing MobileCore interstitial"));

        // The package is in groups, so the single object MOBILECORE applies: the stickee log
        // appears and dashb._adtoapp_showad stays false.
        writeConfig(config("[\"" + PACKAGE + "\"]", MOBILECORE, ADTOAPP));
        ShadowLog.clear();
        dashb._showinterstitialads(3);
        assertTrue(logged("MobileCore: showing MobileCore stickee"));
        assertFalse(dashb._adtoapp_showad);

        // Only "x" is listed, so the "all" object ADTOAPP applies: no interstitial log, the
        // pending flag set, and resume reaching the ad SDK's providers.
        writeConfig(config("[\"x\"]", MOBILECORE, ADTOAPP));
        ShadowLog.clear();
        dashb._showinterstitialads(3);
        assertFalse(logged("MobileCore: showing MobileCore interstitial"));
        assertTrue(dashb._adtoapp_showad);
        dashb._resumeads(3);
        assertTrue(logged("AdToAppSDK: Activity.updateProvidersSDK(RESUME)"));
    }

    @Test
    public void pauseReachesTheAdsThatTheConfigChooses() throws Exception {
        // An empty groups list can match no package, so pause must follow the "all" choice and
        // reach the ad SDK.
        writeConfig(config("[]", MOBILECORE, ADTOAPP));
        new Instrumentation().callActivityOnPause(activity);
        assertTrue(logged("AdToAppSDK: Activity.updateProvidersSDK(PAUSE)"));
    }

    @Test
    public void firstInterstitialLoadShowsThePendingAdOnce() throws Exception {
        // With an ad pending, the first load must clear the flag and post a dialog; the second
        // call, with the flag now false, must show nothing.
        dashb._adtoapp_showad = true;
        dashb._interstitialac_onfirstinterstitialload("image", "Applovin");
        idle();
        assertFalse(dashb._adtoapp_showad);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.text1).performClick();
        idle();
        assertTrue(logged("Interstitial Started"));
        assertTrue(logged("Interstitial Closed"));

        // Clears the recorded dialog so the null check below sees only what the second call shows.
        ShadowDialog.reset();
        dashb._interstitialac_onfirstinterstitialload("image", "Applovin");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerEventsReachTheDashboard() {
        ViewGroup banner = (ViewGroup) activity._adtoappbanner.getObject();
        ShadowLog.clear();
        banner.getChildAt(0).performClick();
        assertTrue(logged("Banner Clicked"));
        // Makes the next banner load fail; the flag is restored before the assertions so a failing
        // one cannot leave it set, and the failed load must leave no banner ad available.
        AppLovinSdk.noFill = true;
        activity._adtoappbanner.LoadNextAd();
        idle();
        AppLovinSdk.noFill = false;
        assertTrue(logged("Banner Failed to Load"));
        assertFalse(AdToApp.isAvailableAd("banner"));
    }

    @Test
    public void backKeyStartsTheServiceAndFinishes() {
        // Discards the launch's intents so that only what the back key starts would remain.
        shadowOf(activity).clearNextStartedActivities();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // The back key must hand the exit request to cpstartneak and finish dashb.
        assertTrue(cpstartneak._exitrequested);
        assertEquals(3, cpstartneak._statecode);
        assertTrue(activity.isFinishing());
    }

    private static void answerDialog(final int button) {
        // Posted before the sub that shows the dialog is called, so it runs at the next pass of
        // the main looper, after the dialog exists.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog button constants are negative (BUTTON_POSITIVE is -1), so 0 is free to
            // mean cancelling the dialog instead of clicking a button.
            if (button == 0) dialog.cancel();
            else dialog.getButton(button).performClick();
        });
    }

    @Test
    public void rateDialogRemembersTheAnswerAndOpensTheMarket() throws Exception {
        // Accepting the rating must save conf.txt under dashb._rateconfigdir and open the market
        // page for PACKAGE.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        dashb._onstart_rate();
        assertTrue(new File(dashb._rateconfigdir, "conf.txt").exists());
        assertEquals("market://details?id=" + PACKAGE, startedActivity());

        ShadowDialog.reset();
        // With conf.txt present, a second start shows no dialog; _showratedialog is then called
        // directly and cancelled, and still answers "true".
        dashb._onstart_rate();
        assertNull(ShadowDialog.getLatestDialog());
        answerDialog(0);
        assertEquals("true", dashb._showratedialog());
    }

    @Test
    public void parseUriMakesAUri() throws Exception {
        assertEquals(Uri.parse("content://a/b"), dashb._parseuri("content://a/b"));
    }

    @Test
    public void bgColoursAndBackgrounds() throws Exception {
        assertEquals(Color.rgb(255, 128, 0), (int) bg.parseHexColor(activity.activityBA, "#FF8000"));
        assertEquals(Color.BLACK, (int) bg.parseHexColor(activity.activityBA, ""));
        ConcreteViewWrapper view = new ConcreteViewWrapper();
        view.setObject((View) activity._pnltitlebar.getObject());
        bg.setTiledBackgroundImage(activity.activityBA, "icon.png", view);
        BitmapDrawable tiled = (BitmapDrawable) view.getObject().getBackground();
        assertEquals(view.getWidth(), tiled.getBitmap().getWidth());
        bg.setTiledBackgroundImage(activity.activityBA, "", view);
        assertTrue(view.getObject().getBackground() == tiled);
        assertEquals(PACKAGE, bg._get_packagen(activity.activityBA));
        assertEquals(PACKAGE, bg.getAppPackageName(activity.activityBA));
    }

    @Test
    public void marketPageFallsBackToTheWebPage() throws Exception {
        // Makes Robolectric refuse intents that no activity resolves; only the web intent gets a
        // resolver below, so it is the one expected to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=x"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        bg.openMarketPage(activity.activityBA, "x");
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void redPanelIsAddedBelowTheTitle() throws Exception {
        // The panel must be appended as the last child of the content layout; top and height are
        // in dp, so at density 2 they are 200 and 100 pixels, and it spans the full content width.
        addvieactiv.addRedPanel(activity.activityBA, activity._activity);
        ViewGroup content = (ViewGroup) activity._activity.getObject();
        View panel = content.getChildAt(content.getChildCount() - 1);
        BALayout.LayoutParams params = (BALayout.LayoutParams) panel.getLayoutParams();
        assertEquals(Color.RED, ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals(100 * activity.getResources().getDisplayMetrics().density, params.top, 0);
        assertEquals(50 * activity.getResources().getDisplayMetrics().density, params.height, 0);
        assertEquals(content.getWidth(), params.width);
    }
}
