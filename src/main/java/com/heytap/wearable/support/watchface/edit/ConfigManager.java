/*
 * Loads a watch face's configuration. getWatchFaceConfig finds a raw resource id in the service's
 * meta-data and reads that resource as UTF-8 JSON. parse then builds a WatchFaceConfig with one
 * WatchFaceStyleConfig per mStyles entry and, when the key is present, one ComplicationConfig per
 * mWidgets entry. Any failure on the way is logged and the default config is returned instead: an
 * unknown service, a missing meta-data key, an unreadable resource or malformed JSON. The single
 * shared instance holds no state, so calls do not depend on one another.
 */
package com.heytap.wearable.support.watchface.edit;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.runtime.Constants;
import com.heytap.wearable.support.watchface.runtime.config.ComplicationConfig;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfig;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceStyleConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a face's config from the style file that its service's meta-data names
 * (Constants.WatchFace.WATCH_FACE_STYLE_FILE, a raw JSON resource whose keys are the config field
 * names). A face without a readable style file gets the default config.
 */
public class ConfigManager {
    public static final String TAG = "ConfigManager";

    /**
     * Created eagerly when the class loads; the class keeps no fields, so sharing one instance
     * carries no state.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never returns null. Each call reads the file again, so every face view gets its own config.
     */
    public WatchFaceConfig getWatchFaceConfig(Context context, String packageName, String serviceClassName) {
        try {
            // getServiceInfo throws when the package or service is unknown; the catch below turns
            // that into the default config.
            Bundle metaData = context.getPackageManager().getServiceInfo(
                    new ComponentName(packageName, serviceClassName), PackageManager.GET_META_DATA).metaData;
            // Bundle.getInt returns 0 for a missing key, and 0 is never a valid resource id, so
            // both a missing key and missing meta-data fall through to the default.
            int styleFile = metaData == null ? 0 : metaData.getInt(Constants.WatchFace.WATCH_FACE_STYLE_FILE);
            if (styleFile != 0) {
                // try-with-resources closes the stream even when reading or parsing throws.
                try (InputStream in = context.getResources().openRawResource(styleFile)) {
                    return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged, together with the service class name.
            SdkDebugLog.e(TAG, "[getWatchFaceConfig] " + serviceClassName + " --> " + e.getMessage());
        }
        return WatchFaceConfig.getDefaultWatchFaceConfig();
    }

    private static WatchFaceConfig parse(String json) throws Exception {
        // mStyles is required: getJSONArray throws when it is absent, and the whole load falls
        // back to the default config.
        JSONArray styles = new JSONObject(json).getJSONArray("mStyles");
        WatchFaceConfig config = new WatchFaceConfig();
        // The style list is created even for an empty mStyles array, so mStyles is never null
        // after a successful parse.
        config.mStyles = new ArrayList<>();
        for (int i = 0; i < styles.length(); i++) {
            JSONObject styleJson = styles.getJSONObject(i);
            WatchFaceStyleConfig style = new WatchFaceStyleConfig();
            // A key left out stays null, which is how the loaders tell that a style names no picture.
            style.mColor = styleJson.optInt("mColor");
            style.mFromSdcard = styleJson.optBoolean("mFromSdcard");
            style.mEngineBackground = styleJson.optString("mEngineBackground", null);
            style.mEditBackground = styleJson.optString("mEditBackground", null);
            style.mEditBackgroundPath = styleJson.optString("mEditBackgroundPath", null);
            style.mPreviewResName = styleJson.optString("mPreviewResName", null);
            style.mPreviewResNamePath = styleJson.optString("mPreviewResNamePath", null);
            style.mEditHandDrawable = styleJson.optString("mEditHandDrawable", null);
            // The extra object is kept as JSON text for later readers; without it the field is
            // null.
            JSONObject extra = styleJson.optJSONObject("mExtraJson");
            style.mExtraJson = extra == null ? null : extra.toString();
            config.mStyles.add(style);
        }
        // The widgets (complications) with their bounds: coordinates and sizes as strings.
        JSONArray widgets = new JSONObject(json).optJSONArray("mWidgets");
        if (widgets != null) {
            config.mWidgets = new ArrayList<>();
            for (int i = 0; i < widgets.length(); i++) {
                JSONObject widgetJson = widgets.getJSONObject(i);
                ComplicationConfig widget = new ComplicationConfig();
                // mId, mCoordinates and mSizes are required; a widget missing any of them throws,
                // and the whole config falls back to the default.
                widget.mId = widgetJson.getInt("mId");
                widget.mCoordinates = strings(widgetJson.getJSONArray("mCoordinates"));
                widget.mSizes = strings(widgetJson.getJSONArray("mSizes"));
                // Fixed colour and mBgEnabled fall back to the ComplicationConfig field values
                // when absent; the other flags default to false.
                widget.mFixedColor = widgetJson.optString("mFixedColor", widget.mFixedColor);
                widget.mChangeStyleEnabled = widgetJson.optBoolean("mChangeStyleEnabled");
                widget.mChangeProviderEnabled = widgetJson.optBoolean("mChangeProviderEnabled");
                widget.mBgEnabled = widgetJson.optBoolean("mBgEnabled", widget.mBgEnabled);
                widget.mIsStub = widgetJson.optBoolean("mIsStub");
                config.mWidgets.add(widget);
            }
        }
        return config;
    }

    private static String[] strings(JSONArray array) throws Exception {
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            // getString coerces non-string entries, so a JSON number such as 12 becomes the string
            // "12".
            values[i] = array.getString(i);
        }
        return values;
    }
}
