package com.heytap.wearable.support.watchface.complications.rendering;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;

import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.CalorieHistogramData;
import com.heytap.wearable.support.watchface.complications.proto.PressureHistogramData;
import com.heytap.wearable.support.watchface.complications.proto.StepHistogramData;
import com.heytap.wearable.support.watchface.complications.rendering.renders.CalorieHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ClockAnalogComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.PressureHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.StepHistogramComplicationRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplicationRenderTest {

    private static final Rect BOUNDS = new Rect(20, 20, 180, 180);

    /**
     * The types whose render is in the tree, with the class ComplicationRenderFactory registers.
     */
    private static final Object[][] RENDERS = {
            {25, StepHistogramComplicationRender.class},
            {26, CalorieHistogramComplicationRender.class},
            {27, PressureHistogramComplicationRender.class},
            {36, ClockAnalogComplicationRender.class},
    };

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void everyRenderDrawsItsDataInsideItsBounds() throws Exception {
        for (Object[] entry : RENDERS) {
            int type = (Integer) entry[0];
            ComplicationRender render = ((Class<? extends ComplicationRender>) entry[1])
                    .getConstructor(Context.class).newInstance(mContext);
            render.setType(type);
            render.setBounds(BOUNDS);
            render.setComplicationData(data(type));
            render.setStyle(new ComplicationStyle(Color.WHITE));
            assertTrue("type " + type + " draws nothing", countDrawn(render) > 0);
        }
    }

    private int countDrawn(ComplicationRender render) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        render.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = BOUNDS.left; x < BOUNDS.right; x++) {
            for (int y = BOUNDS.top; y < BOUNDS.bottom; y++) {
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    private ComplicationData data(int type) {
        Bitmap iconBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        iconBitmap.eraseColor(Color.RED);
        Icon icon = Icon.createWithBitmap(iconBitmap);
        Bundle extra = new Bundle();
        extra.putInt("start_angle", -120);
        extra.putInt("end_angle", 120);
        return new ComplicationData.Builder(type)
                .setText(new ComplicationText("42"))
                .setTitle(new ComplicationText("Steps"))
                .setIcon(icon).setColorfulModeIcon(icon).setWhiteIcon(icon)
                .setColorfulModeColor(Color.GREEN)
                .setBorderStyle(3).setTargetValue(4)
                .setValue(40).setMaxValue(100).setPercentage(0.4f)
                .setRangedProgressEnable(true)
                .setExtra(extra)
                .setParcelData(payload(type))
                .build();
    }

    private static Parcelable payload(int type) {
        int[] values = {120, 0, 480, 300, 60};
        switch (type) {
            case 25:
                return new StepHistogramData(values);
            case 26:
                return new CalorieHistogramData(values);
            case 27:
                return new PressureHistogramData(30, values);
            default:
                return null;
        }
    }
}
