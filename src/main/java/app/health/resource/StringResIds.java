/*
 * Holds int ids for string resources as public static final fields, with no methods. The values
 * rise in declaration order from 2131558400 to 2131558465. Most are compile-time constants.
 * date_format_str, day_format_str, month_format_str and privacy_mode_default_value are blank
 * finals given their values in the static initializer.
 */
package app.health.resource;

public final class StringResIds {
    /**
     * The abc_ string ids run unbroken from 2131558400 to 2131558426, one per field in declaration
     * order.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    public static final int abc_menu_alt_shortcut_label = 2131558408;
    public static final int abc_menu_ctrl_shortcut_label = 2131558409;
    public static final int abc_menu_delete_shortcut_label = 2131558410;
    public static final int abc_menu_enter_shortcut_label = 2131558411;
    public static final int abc_menu_function_shortcut_label = 2131558412;
    public static final int abc_menu_meta_shortcut_label = 2131558413;
    public static final int abc_menu_shift_shortcut_label = 2131558414;
    public static final int abc_menu_space_shortcut_label = 2131558415;
    public static final int abc_menu_sym_shortcut_label = 2131558416;
    public static final int abc_prepend_shortcut_label = 2131558417;
    public static final int abc_search_hint = 2131558418;
    public static final int abc_searchview_description_clear = 2131558419;
    public static final int abc_searchview_description_query = 2131558420;
    public static final int abc_searchview_description_search = 2131558421;
    public static final int abc_searchview_description_submit = 2131558422;
    public static final int abc_searchview_description_voice = 2131558423;
    public static final int abc_shareactionprovider_share_with = 2131558424;
    public static final int abc_shareactionprovider_share_with_application = 2131558425;
    public static final int abc_toolbar_collapse_description = 2131558426;
    /**
     * base_connect_phone 2131558427 and base_operate_on_phone 2131558428 are consecutive. The next
     * field, colon, is 2131558430, so 2131558429 is skipped, and colon is not
     * base_operate_on_phone plus 1.
     */
    public static final int base_connect_phone = 2131558427;
    public static final int base_operate_on_phone = 2131558428;
    public static final int colon = 2131558430;
    /**
     * The six complicationDrawable_ ids run consecutively from 2131558431 to 2131558436.
     */
    public static final int complicationDrawable_default_text = 2131558431;
    public static final int complicationDrawable_noDataText = 2131558432;
    public static final int complicationDrawable_separator = 2131558433;
    public static final int complicationDrawable_temp_unit = 2131558434;
    public static final int complicationDrawable_textTypeface = 2131558435;
    public static final int complicationDrawable_titleTypeface = 2131558436;
    /**
     * This field, day_format_str, month_format_str and privacy_mode_default_value are blank
     * finals. They are not constant expressions, so switch case labels cannot use them, and
     * reading one initializes this class. Their values still sit in order: 2131558437 and
     * 2131558438 here, then 2131558448 and 2131558449.
     */
    public static final int date_format_str;
    public static final int day_format_str;
    public static final int default_temperature = 2131558439;
    public static final int default_time_style = 2131558440;
    public static final int fat_basic_calorie = 2131558441;
    public static final int fat_dynamic_calorie = 2131558442;
    public static final int fat_total_calorie = 2131558443;
    public static final int heart_rate_default_value = 2131558444;
    public static final int heart_rate_time_now = 2131558445;
    public static final int hour_unit = 2131558446;
    public static final int lunar_month = 2131558447;
    public static final int month_format_str;
    public static final int privacy_mode_default_value;
    public static final int privacy_mode_tips = 2131558450;
    public static final int search_menu_title = 2131558451;
    public static final int sleep_duration_text = 2131558452;
    public static final int sleep_duration_text_hour = 2131558453;
    public static final int sleep_duration_text_minute = 2131558454;
    public static final int sleep_no_data = 2131558455;
    /**
     * The three sleep status ids are consecutive, 2131558456 to 2131558458, right after the sleep
     * duration and no-data ids at 2131558452 to 2131558455.
     */
    public static final int sleep_status_less = 2131558456;
    public static final int sleep_status_more = 2131558457;
    public static final int sleep_status_normal = 2131558458;
    public static final int status_bar_notification_info_overflow = 2131558459;
    public static final int time_difference_now = 2131558460;
    public static final int time_difference_short_days_and_hours = 2131558461;
    public static final int time_difference_short_hours_and_minutes = 2131558462;
    public static final int time_line_all_day = 2131558463;
    public static final int weather_widget_integral_point1 = 2131558464;
    public static final int weather_widget_integral_point2 = 2131558465;

    static {
        // Runs once at class initialization and sets the four blank-final ids before any reader
        // can use them. The values fall between their neighbours, e.g. month_format_str 2131558448
        // lies between lunar_month 2131558447 and privacy_mode_tips 2131558450.
        date_format_str = 2131558437;
        day_format_str = 2131558438;
        month_format_str = 2131558448;
        privacy_mode_default_value = 2131558449;
    }
}
