/*
 * BannerAdContainer and the ad managers pass these values on to each provider's updateProviderSDK.
 */
package com.galnelix.common;

/**
 * Host lifecycle events passed on to the ad providers.
 */
public enum ProviderUpdateAction {
    PAUSE, RESUME, DESTROY
}
