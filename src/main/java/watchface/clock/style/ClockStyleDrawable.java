/*
 * Builds a drawable for a digital clock face, with hour, minute, colon, date, week and am/pm text.
 * The constructor reads layout dimensions for the style chosen by styleIndex, builds the six text
 * paints through updatePaints and createPaint, and then creates an animator that runs a value from
 * 0.9 to 1.0 with an ElementUpdater frame listener and an ElementEndListener attached. Color and
 * shadow settings live in public fields that updatePaints reads each time it runs, so a caller
 * sets those fields first and then calls updatePaints or refreshLocale. refreshLocale rebuilds the
 * paints and asks for a redraw.
 */
package watchface.clock.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.animation.Interpolator;

import app.health.resource.ClockDimenIds;

import base.common.util.ClockUtils;

import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;

import java.util.ArrayList;

import watchface.animation.AnimatorManager;
import watchface.animation.InterpolatedAnimator;

/**
 * All style state sits in public fields, so other classes read and write it directly. A change to
 * the color or shadow fields shows up only after the paints are rebuilt.
 */
public class ClockStyleDrawable extends ScreenshotDrawable {
    /**
     * Both defaults are dimension resource ids, not pixel sizes. They are copied into
     * textSizeLarge and textSizeSmall and resolved to pixels only inside createPaint.
     */
    public static final int DEFAULT_HOUR_SIZE = ClockDimenIds.x84;
    public static final int DEFAULT_MINUTE_SIZE = ClockDimenIds.x28;

    /**
     * Paint for the am/pm marker. updatePaints replaces it with a new object each time it runs, so
     * a reference kept from before a rebuild no longer affects drawing.
     */
    public Paint amPmPaint;
    /**
     * Colon bounds, assigned only by the styles that have a colon (0, 1, 2, 6 and 7). The vertical
     * styles 3, 4 and 5 leave it as it was, which is null when the constructor runs.
     */
    public Rect colonRect;
    public int dateHeight;
    public Paint datePaint;
    public Paint hourPaint;
    public int horizontalDigitHeight;
    /**
     * Animator created from animatorManager at the end of the constructor. It runs from 0.9 to 1.0
     * and carries this drawable's frame and end listeners.
     */
    public InterpolatedAnimator animator;
    public AnimatorManager animatorManager;
    /**
     * textSizeLarge and textSizeSmall hold dimension resource ids, passed as sizeResId to
     * createPaint. Storing a pixel value here would be read as a resource id.
     */
    public int textSizeLarge;
    public int textSizeSmall;
    public Paint minutePaint;
    public Paint colonPaint;
    public Paint weekPaint;
    /**
     * When true, updatePaints gives all six paints textColor in place of the default white.
     */
    public boolean hasCustomColor = false;
    public int textColor;
    /**
     * hasShadow with shadowColor, shadowDx, shadowDy and shadowRadius forms the shadow for the
     * small-text paints: date, week and am/pm.
     */
    public boolean hasShadow = false;
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;

    /**
     * Selects which layout branch the constructor reads, 0 through 7. Any other value matches no
     * branch, so no layout dimensions are read and updatePaints is not called from the
     * constructor.
     */
    public int styleIndex = 0;
    public int verticalDigitHeight;
    /**
     * The secondary shadow group applies to the hour, minute and colon paints, separate from the
     * small-text shadow above.
     */
    public boolean hasSecondaryShadow = false;
    public float secondaryShadowDx;
    public float secondaryShadowDy;
    public int secondaryShadowColor;
    public float secondaryShadowRadius;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor hands it to the animator. The four values 0.3, 0.0, 0.3 and 1.0 are passed to
     * ClockUtils as given.
     */
    public Interpolator interpolator =
            ClockUtils.createInterpolator(0.3F, 0.0F, 0.3F, 1.0F);

    /**
     * Builds a centred, anti-aliased, white fill text paint. sizeResId is a dimension resource id.
     * The resolved size is rounded to a whole pixel, for example 27.6 becomes a text size of 28.
     */
    public final Paint createPaint(int sizeResId) {
        TextPaint paint = new TextPaint();
        // setFlags replaces the whole flag set with anti-aliasing alone, so default flags on the
        // new paint are cleared.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        // Math.round gives an int, so the text size is always a whole number of pixels.
        paint.setTextSize(Math.round(this.context.getResources().getDimension(sizeResId)));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With centre alignment, the x passed when drawing is the horizontal centre of the text,
        // not its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
        // Screens 496 pixels tall use the bundled watch face font
        if (this.context.getResources().getDisplayMetrics().heightPixels == 496) {
            paint.setTypeface(FontUtils.getFont(this.context, "OPPOWtachfaceSans2.1-Regular.ttf"));
        } else {
            paint.setTypeface(FontUtils.getFont(this.context, "sys-sans-en"));
        }
        return paint;
    }

    /**
     * Rounds the resolved dimension to the nearest whole pixel and returns it as a float. For
     * example, 12.5 becomes 13.0, and -12.5 becomes -12.0, because Math.round rounds halves
     * upward.
     */
    public final float getRoundedDimension(int dimenResId) {
        return Math.round(this.context.getResources().getDimension(dimenResId));
    }

    /**
     * Returns value unchanged, and the drawable argument is never read.
     */
    public static float passThrough(ClockStyleDrawable drawable, float value) {
        return value;
    }

    public static void reset(ClockStyleDrawable drawable) {
    }

    /**
     * Layout values are read through this.context, which comes from ScreenshotDrawable, so
     * super(context) has to come first.
     */
    public ClockStyleDrawable(Context context) {
        super(context);
        new RectF();
        context.getResources();
        // The size ids are set before any branch calls updatePaints, because createPaint resolves
        // them there.
        this.textSizeLarge = DEFAULT_HOUR_SIZE;
        this.textSizeSmall = DEFAULT_MINUTE_SIZE;
        // Casting to int truncates rather than rounds, so a dimension of 40.7 gives a height of
        // 40. getRoundedDimension would give 41 for the same value.
        this.dateHeight = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.y40);
        this.horizontalDigitHeight = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.y83);
        this.verticalDigitHeight = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.y80);
        int hour;
        int minute;
        int second;
        // Each branch reads one style's left/top/right/bottom dimensions and then calls
        // updatePaints. In these rectangles a "_right" or "_bottom" dimension is usually added to
        // the left or top, so it acts as a width or height rather than an absolute edge.
        if (this.styleIndex == 0) {
            // Style 0 reuses hour and minute as scratch variables for the date top and date right
            // edge. The date rectangle starts at x = 0 and is dateHeight tall, so a top of 50 with
            // a height of 40 gives a bottom of 90.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_date_top);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_date_right);
            new Rect(0, hour, minute, hour + this.dateHeight);
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_hour_left);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_hour_top);
            // The right edge is left plus hour_right. With a left of 30 and hour_right of 120, the
            // rectangle spans x = 30 to 150 and is horizontalDigitHeight tall.
            new Rect(hour, minute, hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_hour_right), minute + this.horizontalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_colon_left);
            int second2 = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_colon_top);
            // The colon rectangle adds both colon_right and colon_bottom to its left and top. A
            // left of 150, top of 100, right of 12 and bottom of 80 gives (150, 100, 162, 180).
            this.colonRect = new Rect(minute, second2,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_colon_right),  second2 + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_colon_bottom));
            second2 = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_minute_left);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_minute_top);
            new Rect(second2, minute, second2 + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_minute_right), minute + this.horizontalDigitHeight);
            second2 = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_week_top);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_week_right);
            // The week row in this style is horizontalDigitHeight tall, not dateHeight as in the
            // other horizontal styles.
            new Rect(0, second2, minute, second2 + this.horizontalDigitHeight);
            new Rect(0, 0, (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_anim_rect_right), (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_horizontal_anim_rect_bottom));
            // The paints are built only after this style's geometry is read, and before the
            // animator exists.
            this.updatePaints();
            // Nine x/y offset pairs, each rounded to whole pixels, in this order: centre, bottom,
            // right-bottom, right, right-top, top, left-top, left and left-bottom.
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_top_offset_x), getRoundedDimension( ClockDimenIds.aod_left_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_offset_x), getRoundedDimension( ClockDimenIds.aod_left_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_y)}};
        } else if (this.styleIndex == 1) {
            // Style 1 keeps the hour left and top in hour and hourTop, because the last rectangle
            // of the branch starts from that corner.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_hour_left);
            int hourTop = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_hour_top);
            new Rect(hour, hourTop, hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_hour_right), hourTop + this.horizontalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_colon_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_colon_top);
            this.colonRect = new Rect(minute, second, minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_colon_right), second + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_colon_bottom));
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_minute_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_minute_top);
            new Rect(minute, second, minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_minute_right), second + this.horizontalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_week_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_week_top);
            new Rect(minute, second, minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_week_right), second + this.dateHeight);
            // Right edge = hour left + colon width + anim_rect_right, and bottom = week top +
            // dateHeight. With a left of 30, colon width 12, anim_rect_right 200, week top 250 and
            // dateHeight 40, the rectangle is (30, top, 242, 290). It needs colonRect, so the
            // colon must be read before this line.
            new Rect(hour, hourTop, this.colonRect.width() + hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_horizontal_anim_rect_right), second + this.dateHeight);
            this.updatePaints();
            // Only the first six offset pairs are read here, centre through top. The left-side
            // directions are not included for this style.
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}};
        } else if (this.styleIndex == 2) {
            // Style 2 follows the same steps as style 1 with the bottom_horizontal dimensions,
            // including a colon width from colonRect in the last rectangle.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_hour_left);
            int hourTop = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_hour_top);
            new Rect(hour, hourTop, hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_hour_right), hourTop + this.horizontalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_colon_left);
            int second2 = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_colon_top);
            this.colonRect = new Rect(minute, second2, minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_colon_right), second2 + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_colon_bottom));
            second2 = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_minute_left);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_minute_top);
            new Rect(second2, minute, second2 + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_minute_right), minute + this.horizontalDigitHeight);
            second2 = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_week_left);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_week_top);
            new Rect(second2, minute, second2 + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_week_right), minute + this.dateHeight);
            // The bottom edge comes from minute, which at this point holds the week top read on
            // the line before last.
            new Rect(hour, hourTop, this.colonRect.width() + hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_horizontal_anim_rect_right), minute + this.dateHeight);
            this.updatePaints();
            // Six offset pairs, centre through top, the same as style 1.
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}};
        } else if (this.styleIndex == 3) {
            // Style 3 stacks rows that start at x = 0. The hour and minute rows use
            // verticalDigitHeight, while date and week use dateHeight. colonRect is not set in
            // this branch.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_date_top);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_date_right);
            new Rect(0, hour,  minute, hour + this.dateHeight);
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_hour_top);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_hour_right);
            new Rect(0, hour,  minute, hour + this.verticalDigitHeight);
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_minute_top);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_minute_right);
            new Rect(0, hour,  minute, hour + this.verticalDigitHeight);
            // Here minute holds the week top and second holds its right edge, the reverse of how
            // the variables are used just above.
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_week_top);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_week_right);
            new Rect(0, minute,  second, minute + this.dateHeight);
            // A rectangle anchored at the origin, with its size taken straight from
            // anim_rect_right and anim_rect_bottom.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_anim_rect_right);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_vertical_anim_rect_bottom);
            new Rect(0, 0, hour,  minute);
            this.updatePaints();
            // All nine offset pairs, as in style 0.
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_top_offset_x), getRoundedDimension( ClockDimenIds.aod_left_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_offset_x), getRoundedDimension( ClockDimenIds.aod_left_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_y)}};
        } else if (this.styleIndex == 4) {
            // Style 4 places hour, minute, date and week by explicit left and top values, with no
            // colon and no colonRect.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_hour_left);
            int hourTop = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_hour_top);
            new Rect(hour, hourTop, hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_hour_right), hourTop + this.verticalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_minute_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_minute_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_minute_right), second + this.verticalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_date_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_date_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_date_right), second + this.dateHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_week_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_week_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_week_right), second + this.dateHeight);
            // Unlike the horizontal styles, no colon width is added here: right = anim_rect_right
            // + hour left, and bottom = week top + dateHeight.
            new Rect(hour, hourTop, (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_top_vertical_anim_rect_right) + hour, second + this.dateHeight);
            this.updatePaints();
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}};
        } else if (this.styleIndex == 5) {
            // Style 5 mirrors style 4 with the bottom_vertical dimensions.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_hour_left);
            int hourTop = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_hour_top);
            new Rect(hour, hourTop, hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_hour_right), hourTop + this.verticalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_minute_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_minute_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_minute_right), second + this.verticalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_date_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_date_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_date_right), second + this.dateHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_week_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_week_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_week_right), second + this.dateHeight);
            // Built from the hour corner to the week row's bottom, with a width of anim_rect_right
            // measured from the hour left.
            new Rect(hour, hourTop, (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_bottom_vertical_anim_rect_right) + hour, second + this.dateHeight);
            this.updatePaints();
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}};
        } else if (this.styleIndex == 6) {
            // Style 6 has a colon, so colonRect is set before its width is used in the last
            // rectangle.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_hour_left);
            int hourTop = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_hour_top);
            new Rect(hour, hourTop, hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_hour_right), hourTop + this.horizontalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_colon_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_colon_top);
            this.colonRect = new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_colon_right), second + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_colon_bottom));
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_minute_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_minute_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_minute_right), second + this.horizontalDigitHeight);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_week_left);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_week_top);
            new Rect(minute, second,  minute + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_week_right), second + this.dateHeight);
            // The added width comes from style_center_top_horizontal_rect_right, not an
            // anim_rect_right id.
            new Rect(hour, hourTop, this.colonRect.width() + hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_top_horizontal_rect_right), second + this.dateHeight);
            this.updatePaints();
            // All nine offset pairs.
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_top_offset_x), getRoundedDimension( ClockDimenIds.aod_left_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_offset_x), getRoundedDimension( ClockDimenIds.aod_left_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_y)}};
        } else if (this.styleIndex == 7) {
            // Style 7 reads the colon into its own locals and uses second for lefts and minute for
            // tops.
            hour = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_hour_left);
            int hourTop = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_hour_top);
            new Rect(hour, hourTop,  hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_hour_right), hourTop + this.horizontalDigitHeight);
            int colon_left = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_colon_left);
            int colon_top = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_colon_top);
            this.colonRect = new Rect(colon_left, colon_top,  colon_left + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_colon_right), colon_top + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_colon_bottom));
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_minute_left);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_minute_top);
            new Rect(second, minute,  second + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_minute_right), minute + this.horizontalDigitHeight);
            second = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_week_left);
            minute = (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_week_top);
            new Rect(second, minute,  second + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_week_right), minute + this.dateHeight);
            // The bottom uses minute, which holds the week top from the previous read.
            new Rect(hour, hourTop, this.colonRect.width() + hour + (int) ResourcesUtil.getDimension(this.context, ClockDimenIds.style_center_bottom_horizontal_rect_right), minute + this.dateHeight);
            this.updatePaints();
            float[][] aodOffsets = new float[][]{{getRoundedDimension( ClockDimenIds.aod_center_offset_x), getRoundedDimension( ClockDimenIds.aod_center_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_right_bottom_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_offset_x), getRoundedDimension( ClockDimenIds.aod_right_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_right_top_offset_x), getRoundedDimension( ClockDimenIds.aod_right_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_top_offset_x), getRoundedDimension( ClockDimenIds.aod_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_top_offset_x), getRoundedDimension( ClockDimenIds.aod_left_top_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_offset_x), getRoundedDimension( ClockDimenIds.aod_left_offset_y)}, {getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_x), getRoundedDimension( ClockDimenIds.aod_left_bottom_offset_y)}};
        }
        // The animator is set up after the branches, so it exists whatever styleIndex holds.
        this.animatorManager = new AnimatorManager();
        this.animator = this.animatorManager.createAnimator(InterpolatedAnimator.class);
        // From 0.9 to 1.0 over 583 ms at 40 frames per second gives about 583 × 40 / 1000 = 23
        // frames.
        this.animator.startValue = 0.9F;
        this.animator.endValue = 1.0F;
        this.animator.setDuration(583);
        this.animator.setInterpolator(this.interpolator);
        this.animator.setFps(40);
        // The updater is given this drawable and is called as a frame listener while the animator
        // runs.
        ElementUpdater elementUpdater = new ElementUpdater(this);
        // The listener lists can be null on a new animator. They are created before use, because
        // calling add on a null list would throw NullPointerException.
        if (this.animator.frameListeners == null) {
            this.animator.frameListeners = new ArrayList<>();
        }
        this.animator.frameListeners.add(elementUpdater);
        // The end listener also gets this drawable and goes into the separate listeners list, not
        // frameListeners.
        final ElementEndListener elementEndListener = new ElementEndListener(this);
        if (this.animator.listeners == null) {
            this.animator.listeners = new ArrayList<>();
        }
        this.animator.listeners.add(elementEndListener);
    }

    /**
     * Replaces all six paints with new ones, so any earlier color or shadow on them is discarded.
     * The digit and colon paints use textSizeLarge, while the date, week and am/pm paints use
     * textSizeSmall. The null checks below always pass, because every paint was just created.
     */
    public void updatePaints() {
        // New paints are made before any color or shadow is applied. Setting color or shadow first
        // would be lost when the paint objects are replaced.
        this.hourPaint = this.createPaint(this.textSizeLarge);
        this.minutePaint = this.createPaint(this.textSizeLarge);
        this.colonPaint = this.createPaint(this.textSizeLarge);
        this.datePaint = this.createPaint(this.textSizeSmall);
        // This typeface replaces the one createPaint chose, so date, week and am/pm use this font
        // whatever the screen height is.
        this.datePaint.setTypeface(FontUtils.getFont(this.context, "OPPOSans_Design2.07_No.ttf"));
        this.weekPaint = this.createPaint(this.textSizeSmall);
        this.weekPaint.setTypeface(FontUtils.getFont(this.context, "OPPOSans_Design2.07_No.ttf"));
        this.amPmPaint = this.createPaint(this.textSizeSmall);
        this.amPmPaint.setTypeface(FontUtils.getFont(this.context, "OPPOSans_Design2.07_No.ttf"));
        // textColor is read only while hasCustomColor is true. Otherwise the white from
        // createPaint stays.
        if (this.hasCustomColor) {
            if (this.colonPaint != null) {
                this.colonPaint.setColor(this.textColor);
            }
            if (this.datePaint != null) {
                this.datePaint.setColor(this.textColor);
            }
            if (this.hourPaint != null) {
                this.hourPaint.setColor(this.textColor);
            }
            if (this.minutePaint != null) {
                this.minutePaint.setColor(this.textColor);
            }
            if (this.weekPaint != null) {
                this.weekPaint.setColor(this.textColor);
            }
            if (this.amPmPaint != null) {
                this.amPmPaint.setColor(this.textColor);
            }
        }
        // The primary shadow is applied only to the small-text paints. It uses the current radius,
        // offsets and color at the time of the rebuild.
        if (this.hasShadow) {
            if (this.datePaint != null) {
                this.datePaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            }
            if (this.weekPaint != null) {
                this.weekPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            }
            if (this.amPmPaint != null) {
                this.amPmPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            }
        }
        // The secondary shadow is applied only to the large-digit paints: colon, hour and minute.
        if (this.hasSecondaryShadow) {
            if (this.colonPaint != null) {
                this.colonPaint.setShadowLayer(this.secondaryShadowRadius, this.secondaryShadowDx, this.secondaryShadowDy, this.secondaryShadowColor);
            }
            if (this.hourPaint != null) {
                this.hourPaint.setShadowLayer(this.secondaryShadowRadius, this.secondaryShadowDx, this.secondaryShadowDy, this.secondaryShadowColor);
            }
            if (this.minutePaint != null) {
                this.minutePaint.setShadowLayer(this.secondaryShadowRadius, this.secondaryShadowDx, this.secondaryShadowDy, this.secondaryShadowColor);
            }
        }
    }

    /**
     * After a locale change the paints are rebuilt and the drawable is redrawn.
     */
    public void refreshLocale() {
        // Rebuilding resolves the size ids and fonts again and reapplies the current color and
        // shadow fields.
        this.updatePaints();
        // invalidateSelf asks the drawable's callback to redraw, so the new paints appear on the
        // next draw.
        this.invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The base class handles the new bounds first. Only a local RectF copy of them is made
        // here.
        super.onBoundsChange(bounds);
        new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
