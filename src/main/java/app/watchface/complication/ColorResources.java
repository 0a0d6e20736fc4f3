/*
 * Gives each color entry a fixed int identifier, held in a public static final int constant. The
 * class has no methods and no state, so other code only reads these fields. The values run without
 * a break from 2131034112 to 2131034228, and each value is used once. They rise with the field
 * names in ASCII order, not in the order the fields are declared.
 */
package app.watchface.complication;

/**
 * Every field is a compile-time constant set from a literal, so javac copies each value into every
 * class that reads it. A changed value reaches those classes only after they are recompiled. The
 * same property lets the fields serve as case labels in a switch statement.
 */
public final class ColorResources {
    /**
     * The abc_ group spans 2131034113 through 2131034138, rising by one per field in declaration
     * order, so each value here is the one above plus one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034113;
    public static final int abc_background_cache_hint_selector_material_light = 2131034114;
    public static final int abc_btn_colored_borderless_text_material = 2131034115;
    public static final int abc_btn_colored_text_material = 2131034116;
    public static final int abc_color_highlight_material = 2131034117;
    public static final int abc_hint_foreground_material_dark = 2131034118;
    public static final int abc_hint_foreground_material_light = 2131034119;
    public static final int abc_input_method_navigation_guard = 2131034120;
    /**
     * In each _dark and _light pair the _dark name sorts first, so it holds the lower value. For
     * example, 2131034121 here sits just below 2131034122 on the _light field that follows.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131034121;
    public static final int abc_primary_text_disable_only_material_light = 2131034122;
    public static final int abc_primary_text_material_dark = 2131034123;
    public static final int abc_primary_text_material_light = 2131034124;
    /**
     * A shorter name sorts before its suffixed forms. That puts abc_search_url_text at 2131034125,
     * one below abc_search_url_text_normal at 2131034126, with _pressed and _selected after it.
     */
    public static final int abc_search_url_text = 2131034125;
    public static final int abc_search_url_text_normal = 2131034126;
    public static final int abc_search_url_text_pressed = 2131034127;
    public static final int abc_search_url_text_selected = 2131034128;
    public static final int abc_secondary_text_material_dark = 2131034129;
    public static final int abc_secondary_text_material_light = 2131034130;
    public static final int abc_tint_btn_checkable = 2131034131;
    public static final int abc_tint_default = 2131034132;
    public static final int abc_tint_edittext = 2131034133;
    public static final int abc_tint_seek_thumb = 2131034134;
    public static final int abc_tint_spinner = 2131034135;
    public static final int abc_tint_switch_track = 2131034136;
    public static final int accent_material_dark = 2131034137;
    public static final int accent_material_light = 2131034138;

    /**
     * This field is declared after the abc_ group yet holds the lowest value in the class,
     * 2131034112. That is one below abc_background_cache_hint_selector_material_dark, because a
     * capital A sorts before every lowercase name in ASCII.
     */
    public static final int AodcolorTextSecound = 2131034112;
    /**
     * From this field to the end of the class, the values climb by one per field from 2131034139
     * to 2131034228.
     */
    public static final int background_floating_material_dark = 2131034139;
    public static final int background_floating_material_light = 2131034140;
    public static final int background_material_dark = 2131034141;
    public static final int background_material_light = 2131034142;
    public static final int battery_widget_default_color_def = 2131034143;
    public static final int bright_foreground_disabled_material_dark = 2131034144;
    public static final int bright_foreground_disabled_material_light = 2131034145;
    public static final int bright_foreground_inverse_material_dark = 2131034146;
    public static final int bright_foreground_inverse_material_light = 2131034147;
    public static final int bright_foreground_material_dark = 2131034148;
    public static final int bright_foreground_material_light = 2131034149;
    public static final int button_material_dark = 2131034150;
    public static final int button_material_light = 2131034151;
    public static final int colorAccent = 2131034152;
    public static final int colorPrimary = 2131034153;
    public static final int colorPrimaryDark = 2131034154;
    public static final int colorText = 2131034155;
    /**
     * The eight complicationDrawable_ fields form one block from 2131034156 through 2131034163.
     * Within it they are ordered by the text after the underscore, from backgroundColor to
     * titleColor.
     */
    public static final int complicationDrawable_backgroundColor = 2131034156;
    public static final int complicationDrawable_borderColor = 2131034157;
    public static final int complicationDrawable_highlightColor = 2131034158;
    public static final int complicationDrawable_iconColor = 2131034159;
    public static final int complicationDrawable_rangedValuePrimaryColor = 2131034160;
    public static final int complicationDrawable_rangedValueSecondaryColor = 2131034161;
    public static final int complicationDrawable_textColor = 2131034162;
    public static final int complicationDrawable_titleColor = 2131034163;
    public static final int dim_foreground_disabled_material_dark = 2131034164;
    public static final int dim_foreground_disabled_material_light = 2131034165;
    public static final int dim_foreground_material_dark = 2131034166;
    public static final int dim_foreground_material_light = 2131034167;
    public static final int error_color_material_dark = 2131034168;
    public static final int error_color_material_light = 2131034169;
    public static final int foreground_material_dark = 2131034170;
    public static final int foreground_material_light = 2131034171;
    /**
     * Within each gradient_ triple the value order is end, mid, start, because the values follow
     * the names alphabetically. Here end is 2131034172, mid 2131034173 and start 2131034174. Code
     * that walks a triple by rising value meets the stops in reverse.
     */
    public static final int gradient_activity_times_end = 2131034172;
    public static final int gradient_activity_times_mid = 2131034173;
    public static final int gradient_activity_times_start = 2131034174;
    public static final int gradient_burn_calories_end = 2131034175;
    public static final int gradient_burn_calories_mid = 2131034176;
    public static final int gradient_burn_calories_start = 2131034177;
    public static final int gradient_exercise_time_end = 2131034178;
    public static final int gradient_exercise_time_mid = 2131034179;
    public static final int gradient_exercise_time_start = 2131034180;
    public static final int gradient_step_counts_end = 2131034181;
    public static final int gradient_step_counts_mid = 2131034182;
    public static final int gradient_step_counts_start = 2131034183;
    public static final int highlighted_text_material_dark = 2131034184;
    public static final int highlighted_text_material_light = 2131034185;
    public static final int material_blue_grey_800 = 2131034186;
    public static final int material_blue_grey_900 = 2131034187;
    public static final int material_blue_grey_950 = 2131034188;
    public static final int material_deep_teal_200 = 2131034189;
    public static final int material_deep_teal_500 = 2131034190;
    /**
     * The grey shades sort as text, not as numbers. So material_grey_50 (2131034193) lands after
     * material_grey_300 (2131034192) and before material_grey_600 (2131034194).
     */
    public static final int material_grey_100 = 2131034191;
    public static final int material_grey_300 = 2131034192;
    public static final int material_grey_50 = 2131034193;
    public static final int material_grey_600 = 2131034194;
    public static final int material_grey_800 = 2131034195;
    public static final int material_grey_850 = 2131034196;
    public static final int material_grey_900 = 2131034197;
    /**
     * The notification_ fields sit together at 2131034198 through 2131034201, ordered by the text
     * after the prefix.
     */
    public static final int notification_action_color_filter = 2131034198;
    public static final int notification_icon_bg_color = 2131034199;
    public static final int notification_view_background = 2131034200;
    public static final int notification_view_content = 2131034201;
    public static final int path_color = 2131034202;
    public static final int primary_dark_material_dark = 2131034203;
    public static final int primary_dark_material_light = 2131034204;
    public static final int primary_material_dark = 2131034205;
    public static final int primary_material_light = 2131034206;
    public static final int primary_text_default_material_dark = 2131034207;
    public static final int primary_text_default_material_light = 2131034208;
    public static final int primary_text_disabled_material_dark = 2131034209;
    public static final int primary_text_disabled_material_light = 2131034210;
    public static final int ripple_material_dark = 2131034211;
    public static final int ripple_material_light = 2131034212;
    public static final int secondary_text_default_material_dark = 2131034213;
    public static final int secondary_text_default_material_light = 2131034214;
    public static final int secondary_text_disabled_material_dark = 2131034215;
    public static final int secondary_text_disabled_material_light = 2131034216;
    public static final int settings_view_background = 2131034217;
    public static final int settings_view_content = 2131034218;
    public static final int switch_thumb_disabled_material_dark = 2131034219;
    public static final int switch_thumb_disabled_material_light = 2131034220;
    public static final int switch_thumb_material_dark = 2131034221;
    public static final int switch_thumb_material_light = 2131034222;
    public static final int switch_thumb_normal_material_dark = 2131034223;
    public static final int switch_thumb_normal_material_light = 2131034224;
    public static final int tick_color = 2131034225;
    public static final int tooltip_background_dark = 2131034226;
    public static final int tooltip_background_light = 2131034227;
    /**
     * transparent holds 2131034228, the highest value in the class.
     */
    public static final int transparent = 2131034228;
}
