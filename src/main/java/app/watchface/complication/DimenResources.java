/*
 * Holds integer resource ids for the orangesoda layout dimensions and two text sizes, one constant
 * per dimen name. An id such as these can be passed to ResourcesUtil.getDimension to read the
 * dimension in pixels.
 */
package app.watchface.complication;

/**
 * Dimension resource ids, one apart per name in alphabetical order over all dimens starting at
 * 2131099648; values must match the generated table.
 */
public final class DimenResources {
    /**
     * Ids rise by one per name in alphabetical order. Adding or renaming a dimen therefore shifts
     * every later id. 2131099716 is 68 above the 2131099648 start, so 68 names sort before
     * orangesoda_battery_height.
     */
    public static final int orangesoda_battery_height = 2131099716;
    public static final int orangesoda_battery_left = 2131099717;
    public static final int orangesoda_battery_top = 2131099718;
    public static final int orangesoda_battery_width = 2131099719;
    public static final int orangesoda_hour_height_time1 = 2131099720;
    public static final int orangesoda_hour_height_time2 = 2131099721;
    public static final int orangesoda_hour_left_time1 = 2131099722;
    public static final int orangesoda_hour_left_time2 = 2131099723;
    public static final int orangesoda_hour_top_time1 = 2131099724;
    public static final int orangesoda_hour_top_time2 = 2131099725;
    public static final int orangesoda_hour_width_time1 = 2131099726;
    public static final int orangesoda_hour_width_time2 = 2131099727;
    public static final int orangesoda_left3 = 2131099728;
    public static final int orangesoda_left4 = 2131099729;
    public static final int orangesoda_left5 = 2131099730;
    public static final int orangesoda_left6 = 2131099731;
    public static final int orangesoda_minute_left3 = 2131099732;
    public static final int orangesoda_minute_top3 = 2131099733;
    public static final int orangesoda_second_left_time = 2131099734;
    public static final int orangesoda_second_top_time = 2131099735;
    public static final int orangesoda_top3 = 2131099736;
    public static final int orangesoda_top4 = 2131099737;
    public static final int orangesoda_top5 = 2131099738;
    public static final int orangesoda_top6 = 2131099739;
    public static final int orangesoda_week_height = 2131099740;
    public static final int orangesoda_week_left2 = 2131099741;
    public static final int orangesoda_week_top2 = 2131099742;
    public static final int orangesoda_week_width = 2131099743;
    /**
     * The jump from 2131099743 to 2131099914 leaves 170 ids between them, for names that sort
     * between orangesoda_week_width and textsizem.
     */
    public static final int textsizem = 2131099914;
    public static final int textsizess = 2131099915;
}
