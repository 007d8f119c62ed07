// Stand-in for AppLovin's SDK, written for this project.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
