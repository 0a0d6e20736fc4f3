/*
 * Carries a provider's description between processes as an immutable Parcelable. Every field is
 * packed into a single Bundle under the KEY_ string constants, and the Parcel constructor reads
 * the same keys back, so writer and reader agree through those keys rather than through write
 * order. CREATOR rebuilds instances through that constructor, and toString renders the fields for
 * logs.
 */
package com.heytap.wearable.support.watchface.complications;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for information of provider when complication update
 */
public class ComplicationProviderInfo implements Parcelable {

    /**
     * Bundle keys shared by writeToParcel and the Parcel constructor; changing one on only one
     * side leaves that field null or 0 on the reader.
     */
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_PROVIDER_NAME = "provider_name";
    public static final String KEY_PROVIDER_COMPONENT = "provider_component";
    public static final String KEY_PROVIDER_ICON = "provider_icon";
    public static final String KEY_PROVIDER_SINGLE_COLOR_ICON = "provider_single_color_icon";
    public static final String KEY_PROVIDER_MODE = "provider_mode";
    public static final String KEY_SUPPORT_VERSION = "support_version";
    public static final String KEY_APP_VERSION = "app_version";

    public final String appName;
    public final String providerName;
    public final String providerComponent;
    public final Icon providerIcon;
    public final Icon providerSingleColorIcon;
    public final int mode;
    public final int supportWidgetVersion;
    /**
     * Stays 0 when built with the seven-argument constructor or read from a Bundle that lacks
     * KEY_APP_VERSION.
     */
    public final int appWidgetVersion;

    /**
     * Builds an instance without an app widget version, which is fixed at 0.
     */
    public ComplicationProviderInfo(String appName, String providerName,
            String providerComponent, Icon providerIcon, Icon providerSingleColorIcon, int mode,
            int supportWidgetVersion) {
        this.appName = appName;
        this.providerName = providerName;
        this.providerComponent = providerComponent;
        this.providerIcon = providerIcon;
        this.providerSingleColorIcon = providerSingleColorIcon;
        this.mode = mode;
        this.supportWidgetVersion = supportWidgetVersion;
        this.appWidgetVersion = 0;
    }

    /**
     * Sets every field, including appWidgetVersion, as given.
     */
    public ComplicationProviderInfo(String appName, String providerName,
            String providerComponent, Icon providerIcon, Icon providerSingleColorIcon, int mode,
            int supportWidgetVersion, int appWidgetVersion) {
        this.appName = appName;
        this.providerName = providerName;
        this.providerComponent = providerComponent;
        this.providerIcon = providerIcon;
        this.providerSingleColorIcon = providerSingleColorIcon;
        this.mode = mode;
        this.supportWidgetVersion = supportWidgetVersion;
        this.appWidgetVersion = appWidgetVersion;
    }

    /**
     * Reads the Bundle written by writeToParcel: a missing string key yields null and a missing
     * int key yields 0, so data written without KEY_APP_VERSION reads as appWidgetVersion 0, the
     * same as the seven-argument constructor.
     */
    public ComplicationProviderInfo(Parcel parcel) {
        // The class loader is handed to the Bundle for unmarshalling the Parcelable icon values it
        // holds.
        Bundle bundle = parcel.readBundle(
                ComplicationProviderInfo.class.getClassLoader());
        this.appName = bundle.getString(KEY_APP_NAME);
        this.providerName = bundle.getString(KEY_PROVIDER_NAME);
        this.providerComponent = bundle.getString(KEY_PROVIDER_COMPONENT);
        this.providerIcon = bundle.getParcelable(KEY_PROVIDER_ICON);
        this.providerSingleColorIcon = bundle.getParcelable(KEY_PROVIDER_SINGLE_COLOR_ICON);
        this.mode = bundle.getInt(KEY_PROVIDER_MODE);
        this.supportWidgetVersion = bundle.getInt(KEY_SUPPORT_VERSION);
        this.appWidgetVersion = bundle.getInt(KEY_APP_VERSION);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Packs fields by key rather than writing them directly, so the reader looks each one up
        // by name.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_APP_NAME, this.appName);
        bundle.putString(KEY_PROVIDER_NAME, this.providerName);
        bundle.putString(KEY_PROVIDER_COMPONENT, this.providerComponent);
        bundle.putParcelable(KEY_PROVIDER_ICON, this.providerIcon);
        bundle.putParcelable(KEY_PROVIDER_SINGLE_COLOR_ICON, this.providerSingleColorIcon);
        bundle.putInt(KEY_PROVIDER_MODE, this.mode);
        bundle.putInt(KEY_SUPPORT_VERSION, this.supportWidgetVersion);
        bundle.putInt(KEY_APP_VERSION, this.appWidgetVersion);
        // Writes the whole Bundle as one value, which the reader must consume with a single
        // readBundle call.
        parcel.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor
     * and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ComplicationProviderInfo> CREATOR = new Parcelable.Creator<ComplicationProviderInfo>() {

        @Override
        public ComplicationProviderInfo createFromParcel(Parcel source) {
            return new ComplicationProviderInfo(source);
        }

        @Override
        public ComplicationProviderInfo[] newArray(int size) {
            return new ComplicationProviderInfo[size];
        }
    };

    @Override
    public String toString() {
        // The supportWidgetVersion field is labeled supportVersion in this output.
        return "ComplicationProviderInfo{" +
                "appName='" + appName + '\'' +
                ", providerName='" + providerName + '\'' +
                ", providerComponent='" + providerComponent + '\'' +
                ", providerIcon=" + providerIcon +
                ", providerSingleColorIcon=" + providerSingleColorIcon +
                ", mode=" + mode +
                ", supportVersion=" + supportWidgetVersion +
                ", appWidgetVersion=" + appWidgetVersion +
                '}';
    }
}
