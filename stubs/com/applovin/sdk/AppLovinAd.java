// Stand-in for AppLovin's SDK, written for this project.
package com.applovin.sdk;

/**
 * One delivered ad. The stand-in's ads carry no content.
 */
public final class AppLovinAd {
}
