package com.heytap.wearable.support.watchface.common.os;

/**
 * Stand-in for the device's OS-version probe (a device-side value that no served package gives).
 * getMajorVersion() reads the major version from the Java system property "watchface.os.version";
 * without it the version is 3, a current system, so SystemProvider picks its newer provider
 * components.
 */
public class OsVersion {

    public static int getMajorVersion() {
        return Integer.getInteger("watchface.os.version", 3);
    }
}
