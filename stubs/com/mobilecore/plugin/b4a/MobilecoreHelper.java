/*
 * Stand-in for the MobileCore ad network's B4A plug-in, written for this project: no network and
 * no ads. After init, each show puts a plain placeholder over the activity (a tap closes it) and
 * logs it.
 */
package com.mobilecore.plugin.b4a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class MobilecoreHelper {
    public static final String ALL_UNITS = "ALL_UNITS";
    public static final String LOG_PRODUCTION = "LOG_PRODUCTION";
    private Activity activity;

    public void init(BA ba, String devHash, String logLevel, String channel, java.util.List units) {
        activity = ba.activity;
        BA.Log("MobileCore: init " + units);
    }

    public void showInterstitial() {
        show("MobileCore interstitial", ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showStickee() {
        show("MobileCore stickee", (int) (48 * activity.getResources().getDisplayMetrics().density));
    }

    private void show(String what, int height) {
        TextView ad = new TextView(activity);
        ad.setText(what);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x4A, 0x14, 0x8C));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        });
        activity.addContentView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        BA.Log("MobileCore: showing " + what);
    }
}
