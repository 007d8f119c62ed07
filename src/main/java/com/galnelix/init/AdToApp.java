package com.galnelix.init;

/**
 * The class callers use for the SDK API, e.g. AdToApp.initializeSDK(activity, AdToApp.IMAGE).
 * Every member is inherited from {@link AdToAppBase}.
 */
public final class AdToApp extends AdToAppBase {

    /**
     * Read by {@link AdToAppBase#getVersion()} through reflection, so it must not be private.
     */
    public static final String VERSION = "3.4";
}
