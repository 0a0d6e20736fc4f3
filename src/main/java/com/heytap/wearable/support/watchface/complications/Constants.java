/*
 * Holds string keys shared between watch faces, complication providers and the launcher. These are
 * intent actions for removing complications and for asking which provider a complication id is
 * bound to, plus extra keys for weather code, latest heart rate and dashed-target value. The
 * nested Font class lists font asset file names.
 */
package com.heytap.wearable.support.watchface.complications;

/**
 * Constants for complications.
 */
public final class Constants {

    /**
     * 移除复杂功能的Action值
     */
    public static final String ACTION_REMOVE_COMPLICATIONS =
            "heytap.wearable.intent.action.complication.ACTION_REMOVE_COMPLICATIONS";

    /**
     * 需要被移除的复杂功能id列表
     */
    public static final String EXTRA_COMPLICATION_IDS =
            "heytap.wearable.intent.extra.complication.EXTRA_COMPLICATION_IDS";

    /**
     * 桌面（com.heytap.wearable.launcher）回答表盘复杂功能id绑定了哪个数据源的服务Action
     */
    public static final String ACTION_PROVIDER_INFO =
            "heytap.wearable.intent.action.complication.ACTION_PROVIDER_INFO";

    /**
     * 附带天气代码的复杂功能字段
     */
    public static final String EXTRA_WEATHER_CODE =
            "extra_weather_code";

    /**
     * 附带实时心率值的复杂功能字段
     */
    public static final String EXTRA_LATEST_HR =
            "extra_latest_hr";

    /**
     * 附带圆圈目标实际值的复杂功能字段
     */
    public static final String EXTRA_DASHED_TARGET_VALUE =
            "extra_dashed_target_value";

    /**
     * Font is an inner class, but its fields are compile-time constants, so Constants.Font.X can
     * be read without any instance.
     */
    public class Font {

        public static final String OPPO_SANS_DATA_MEDIUM = "OPlusSans-Data-Medium.ttf";

        public static final String OPPO_SANS_DATA_BOLD = "OPlusSans-Data-Bold.ttf";

        public static final String OPPO_MONTSERRAT_BOLD = "Montserrat-Medium-number.ttf";

        public static final String OPPO_SANS_CLOCK_MEDIUM = "OPlusSans2.0-Clock-Medium.ttf";
    }
}
