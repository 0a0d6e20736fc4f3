/*
 * Gives each drawable entry a fixed int identifier, held in a public static final int constant.
 * The class has no methods and no state, so callers only read these fields. The values rise with
 * the field names in ASCII order. Several name families end in a number, and within such a family
 * the value is a fixed base plus that number. Code can therefore pick an entry by offset only
 * while it stays inside that family's range.
 */
package app.watchface.complication;

/**
 * Every field is a compile-time constant, so classes that read one get its literal copied in and
 * must be rebuilt to see a changed value. The fields can also serve as switch case labels.
 */
public final class DrawableResources {
    /**
     * The first run climbs by one per field, from 2131165196 here to 2131165281 at
     * abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165196;
    public static final int abc_action_bar_item_background_material = 2131165197;
    public static final int abc_btn_borderless_material = 2131165198;
    public static final int abc_btn_check_material = 2131165199;
    public static final int abc_btn_check_material_anim = 2131165200;
    /**
     * The suffixes 000 and 015 belong to the names only. The two values differ by one (2131165201
     * and 2131165202), so a suffix is not an offset from any base.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_colored_material = 2131165203;
    public static final int abc_btn_default_mtrl_shape = 2131165204;
    public static final int abc_btn_radio_material = 2131165205;
    public static final int abc_btn_radio_material_anim = 2131165206;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165207;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165208;
    /**
     * Here too the numeric suffixes do not act as offsets. 00001 and 00012 map to the consecutive
     * values 2131165209 and 2131165210.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165209;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165210;
    public static final int abc_cab_background_internal_bg = 2131165211;
    public static final int abc_cab_background_top_material = 2131165212;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165213;
    public static final int abc_control_background_material = 2131165214;
    public static final int abc_dialog_material_background = 2131165215;
    public static final int abc_edit_text_material = 2131165216;
    public static final int abc_ic_ab_back_material = 2131165217;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165218;
    public static final int abc_ic_clear_material = 2131165219;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165220;
    public static final int abc_ic_go_search_api_material = 2131165221;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165222;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165223;
    public static final int abc_ic_menu_overflow_material = 2131165224;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165225;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165226;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165227;
    public static final int abc_ic_search_api_material = 2131165228;
    public static final int abc_ic_star_black_16dp = 2131165229;
    public static final int abc_ic_star_black_36dp = 2131165230;
    public static final int abc_ic_star_black_48dp = 2131165231;
    public static final int abc_ic_star_half_black_16dp = 2131165232;
    public static final int abc_ic_star_half_black_36dp = 2131165233;
    public static final int abc_ic_star_half_black_48dp = 2131165234;
    public static final int abc_ic_voice_search_api_material = 2131165235;
    public static final int abc_item_background_holo_dark = 2131165236;
    public static final int abc_item_background_holo_light = 2131165237;
    public static final int abc_list_divider_material = 2131165238;
    public static final int abc_list_divider_mtrl_alpha = 2131165239;
    public static final int abc_list_focused_holo = 2131165240;
    public static final int abc_list_longpressed_holo = 2131165241;
    public static final int abc_list_pressed_holo_dark = 2131165242;
    public static final int abc_list_pressed_holo_light = 2131165243;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165244;
    public static final int abc_list_selector_background_transition_holo_light = 2131165245;
    public static final int abc_list_selector_disabled_holo_dark = 2131165246;
    public static final int abc_list_selector_disabled_holo_light = 2131165247;
    public static final int abc_list_selector_holo_dark = 2131165248;
    public static final int abc_list_selector_holo_light = 2131165249;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165250;
    public static final int abc_popup_background_mtrl_mult = 2131165251;
    public static final int abc_ratingbar_indicator_material = 2131165252;
    public static final int abc_ratingbar_material = 2131165253;
    public static final int abc_ratingbar_small_material = 2131165254;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165255;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165256;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165257;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165258;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165259;
    public static final int abc_seekbar_thumb_material = 2131165260;
    public static final int abc_seekbar_tick_mark_material = 2131165261;
    public static final int abc_seekbar_track_material = 2131165262;
    public static final int abc_spinner_mtrl_am_alpha = 2131165263;
    public static final int abc_spinner_textfield_background_material = 2131165264;
    public static final int abc_switch_thumb_material = 2131165265;
    public static final int abc_switch_track_mtrl_alpha = 2131165266;
    public static final int abc_tab_indicator_material = 2131165267;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165268;
    public static final int abc_text_cursor_material = 2131165269;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165270;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165271;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165272;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165273;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165274;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165275;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165276;
    public static final int abc_textfield_default_mtrl_alpha = 2131165277;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165278;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165279;
    public static final int abc_textfield_search_material = 2131165280;
    public static final int abc_vector_test = 2131165281;
    /**
     * The value jumps by eleven, from abc_vector_test at 2131165281 to 2131165292, so the
     * constants do not form one unbroken range. From here to the end they again rise by one per
     * field, reaching 2131165426. The four bg_round_corner_ fields take 2131165292 through
     * 2131165295 in lb, lt, rb, rt order.
     */
    public static final int bg_round_corner_lb = 2131165292;
    public static final int bg_round_corner_lt = 2131165293;
    public static final int bg_round_corner_rb = 2131165294;
    public static final int bg_round_corner_rt = 2131165295;
    public static final int btn_checkbox_checked_mtrl = 2131165296;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165297;
    public static final int btn_checkbox_unchecked_mtrl = 2131165298;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165299;
    public static final int btn_radio_off_mtrl = 2131165300;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165301;
    public static final int btn_radio_on_mtrl = 2131165302;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165303;
    public static final int daily_activity_shadow = 2131165304;
    /**
     * default_value_image and default_value_image_new are separate entries with consecutive
     * values, 2131165305 and 2131165306. small_default_value_image_new, further down at
     * 2131165424, is a third entry.
     */
    public static final int default_value_image = 2131165305;
    public static final int default_value_image_new = 2131165306;
    public static final int ic_activity = 2131165307;
    public static final int ic_aod_hand_hour = 2131165308;
    public static final int ic_aod_hand_minute = 2131165309;
    public static final int ic_aod_hand_watchface_bg = 2131165310;
    /**
     * ic_aod_number_d equals 2131165311 + d for d from 0 to 9; for example, d = 4 gives
     * 2131165315. An offset of 10 reaches ic_aod_number_watchface_bg at 2131165321, not another
     * digit.
     */
    public static final int ic_aod_number_0 = 2131165311;
    public static final int ic_aod_number_1 = 2131165312;
    public static final int ic_aod_number_2 = 2131165313;
    public static final int ic_aod_number_3 = 2131165314;
    public static final int ic_aod_number_4 = 2131165315;
    public static final int ic_aod_number_5 = 2131165316;
    public static final int ic_aod_number_6 = 2131165317;
    public static final int ic_aod_number_7 = 2131165318;
    public static final int ic_aod_number_8 = 2131165319;
    public static final int ic_aod_number_9 = 2131165320;
    public static final int ic_aod_number_watchface_bg = 2131165321;
    public static final int ic_app = 2131165322;
    /**
     * ic_battery_n equals 2131165323 + n for n from 0 to 5, giving six entries. An n of 6 would
     * produce 2131165329, which is ic_battery_new_widget.
     */
    public static final int ic_battery_0 = 2131165323;
    public static final int ic_battery_1 = 2131165324;
    public static final int ic_battery_2 = 2131165325;
    public static final int ic_battery_3 = 2131165326;
    public static final int ic_battery_4 = 2131165327;
    public static final int ic_battery_5 = 2131165328;
    public static final int ic_battery_new_widget = 2131165329;
    public static final int ic_battery_widget = 2131165330;
    public static final int ic_complicaiton_activty_time = 2131165331;
    public static final int ic_complication_air_pressure_indicator = 2131165332;
    public static final int ic_complication_air_pressure_scale = 2131165333;
    public static final int ic_complication_calories = 2131165334;
    public static final int ic_complication_ranged_color_point = 2131165335;
    public static final int ic_complication_ranged_color_point_new = 2131165336;
    public static final int ic_complication_ranged_color_point_white = 2131165337;
    /**
     * The dashed border fields for 4, 5 and 6 equal 2131165334 + n, and the matching background
     * fields equal 2131165337 + n. For example, n = 5 gives 2131165339 and 2131165342. The two
     * sets are separate blocks, not interleaved pairs.
     */
    public static final int ic_complication_ranged_dashed_border4 = 2131165338;
    public static final int ic_complication_ranged_dashed_border5 = 2131165339;
    public static final int ic_complication_ranged_dashed_border6 = 2131165340;
    public static final int ic_complication_ranged_dashed_border_background4 = 2131165341;
    public static final int ic_complication_ranged_dashed_border_background5 = 2131165342;
    public static final int ic_complication_ranged_dashed_border_background6 = 2131165343;
    public static final int ic_complication_ranged_dot_border = 2131165344;
    public static final int ic_complication_ranged_dot_border_background = 2131165345;
    public static final int ic_complication_ranged_white_point = 2131165346;
    public static final int ic_complication_standby = 2131165347;
    public static final int ic_complication_step = 2131165348;
    public static final int ic_complication_weather_default = 2131165349;
    public static final int ic_complication_world_clock_medium_backgroud_vector = 2131165350;
    public static final int ic_complication_world_clock_medium_indicator_vector = 2131165351;
    public static final int ic_daily_activity_lager_vector = 2131165352;
    public static final int ic_daily_activity_small_vector = 2131165353;
    /**
     * ic_hand_second (2131165354) and ic_second_hand (2131165399) are distinct fields with
     * distinct values. Using one in place of the other refers to a different entry.
     */
    public static final int ic_hand_second = 2131165354;
    public static final int ic_hour_hand = 2131165355;
    public static final int ic_minute_hand = 2131165356;
    /**
     * ic_moon_NN equals 2131165356 + NN for NN from 1 to 30; for example, 15 gives 2131165371. The
     * two-digit padding keeps text order the same as number order. Offset 0 would land on
     * ic_minute_hand (2131165356) and offset 31 on ic_number_0 (2131165387), so offset arithmetic
     * must keep NN within 1 to 30.
     */
    public static final int ic_moon_01 = 2131165357;
    public static final int ic_moon_02 = 2131165358;
    public static final int ic_moon_03 = 2131165359;
    public static final int ic_moon_04 = 2131165360;
    public static final int ic_moon_05 = 2131165361;
    public static final int ic_moon_06 = 2131165362;
    public static final int ic_moon_07 = 2131165363;
    public static final int ic_moon_08 = 2131165364;
    public static final int ic_moon_09 = 2131165365;
    public static final int ic_moon_10 = 2131165366;
    public static final int ic_moon_11 = 2131165367;
    public static final int ic_moon_12 = 2131165368;
    public static final int ic_moon_13 = 2131165369;
    public static final int ic_moon_14 = 2131165370;
    public static final int ic_moon_15 = 2131165371;
    public static final int ic_moon_16 = 2131165372;
    public static final int ic_moon_17 = 2131165373;
    public static final int ic_moon_18 = 2131165374;
    public static final int ic_moon_19 = 2131165375;
    public static final int ic_moon_20 = 2131165376;
    public static final int ic_moon_21 = 2131165377;
    public static final int ic_moon_22 = 2131165378;
    public static final int ic_moon_23 = 2131165379;
    public static final int ic_moon_24 = 2131165380;
    public static final int ic_moon_25 = 2131165381;
    public static final int ic_moon_26 = 2131165382;
    public static final int ic_moon_27 = 2131165383;
    public static final int ic_moon_28 = 2131165384;
    public static final int ic_moon_29 = 2131165385;
    public static final int ic_moon_30 = 2131165386;
    /**
     * ic_number_d equals 2131165387 + d for d from 0 to 9; for example, d = 7 gives 2131165394.
     * This set is separate from the ic_aod_number_ set, and an offset of 10 reaches ic_preview at
     * 2131165397.
     */
    public static final int ic_number_0 = 2131165387;
    public static final int ic_number_1 = 2131165388;
    public static final int ic_number_2 = 2131165389;
    public static final int ic_number_3 = 2131165390;
    public static final int ic_number_4 = 2131165391;
    public static final int ic_number_5 = 2131165392;
    public static final int ic_number_6 = 2131165393;
    public static final int ic_number_7 = 2131165394;
    public static final int ic_number_8 = 2131165395;
    public static final int ic_number_9 = 2131165396;
    public static final int ic_preview = 2131165397;
    public static final int ic_scale = 2131165398;
    public static final int ic_second_hand = 2131165399;
    public static final int ic_vector_duoyun = 2131165400;
    public static final int ic_vector_xiaoyu = 2131165401;
    public static final int ic_watchface_bg = 2131165402;
    public static final int ic_weather_default = 2131165403;
    /**
     * ic_week_n equals 2131165404 + n for n from 0 to 6; for example, n = 3 gives 2131165407. An n
     * of 7 would produce 2131165411, which is mcu_watchface_preview_bg.
     */
    public static final int ic_week_0 = 2131165404;
    public static final int ic_week_1 = 2131165405;
    public static final int ic_week_2 = 2131165406;
    public static final int ic_week_3 = 2131165407;
    public static final int ic_week_4 = 2131165408;
    public static final int ic_week_5 = 2131165409;
    public static final int ic_week_6 = 2131165410;
    public static final int mcu_watchface_preview_bg = 2131165411;
    public static final int notification_action_background = 2131165412;
    /**
     * notification_bg (2131165413) sorts before its suffixed forms. The _low group fills
     * 2131165414 through 2131165416, and notification_bg_normal follows at 2131165417.
     */
    public static final int notification_bg = 2131165413;
    public static final int notification_bg_low = 2131165414;
    public static final int notification_bg_low_normal = 2131165415;
    public static final int notification_bg_low_pressed = 2131165416;
    public static final int notification_bg_normal = 2131165417;
    public static final int notification_bg_normal_pressed = 2131165418;
    public static final int notification_icon_background = 2131165419;
    public static final int notification_template_icon_bg = 2131165420;
    public static final int notification_template_icon_low_bg = 2131165421;
    public static final int notification_tile_bg = 2131165422;
    public static final int notify_panel_notification_icon_bg = 2131165423;
    public static final int small_default_value_image_new = 2131165424;
    public static final int tooltip_frame_dark = 2131165425;
    /**
     * tooltip_frame_light holds 2131165426, the highest value in the class and one above
     * tooltip_frame_dark.
     */
    public static final int tooltip_frame_light = 2131165426;
}
