/*
 * Holds default provider settings: keep-alive off, update period zero, and widget SDK version 3.
 */
package com.heytap.wearable.support.watchface.complications;

/**
 * SdkConfig for Provider
 */
public final class ComplicationProviderConfig {
    public static final boolean PROVIDER_KEEP_ALIVE_DEF = false;
    public static final int PROVIDER_UPDATE_PERIOD_DEF = 0;
    public static final int WIDGET_SDK_VERSION = 3;
}
