/*
 * Declares the single-method callback that NativeAdsManager invokes on the UI thread once native
 * ads are initialized.
 */
package com.galnelix.nativeads;

public interface OnNativeAdsAvailabilityListener {
    /** Native ads have been initialized and can be requested. */
    void onNativeAdsAvailable();
}
