/*
 * Launches the app as a device would, from the manifest's launcher intent, and returns the
 * activity after its first second of main-looper work; DashbTest's setup reuses launch(). The
 * start test runs it alone and prints the B4A and ad SDK log lines, then an indented dump of the
 * window's view tree, for reading by hand.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The host's part: starts the manifest's launcher activity and prints its log and views. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the launcher activity and runs the main looper until its create and resume subs ran. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would fail on the next line.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume and makes the window visible, so the views have
        // been laid out.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances the paused main looper by one second, running tasks posted with delays up to
        // that time, such as those sent through BA.handler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the runtime's and the ad SDK's tags and skips other framework lines.
            if (item.tag.equals("B4A") || item.tag.equals("AdToAppSDK")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A TextView reading "Camera" at 0,0, sized 100 by 50, prints as TextView "Camera" [0,0
        // 100x50].
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + " [" + view.getLeft() + ","
                + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
