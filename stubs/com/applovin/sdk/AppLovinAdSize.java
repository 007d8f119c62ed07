// Stand-in for AppLovin's SDK, written for this project.
package com.applovin.sdk;

public final class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(90);

    private final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }

    /** @return the height in dp. */
    public int getHeight() {
        return height;
    }
}
