package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The series of a TimeDependentData payload (heart rate, air pressure) as a line over the
 * histogram's chart area, scaled between the series' lowest and highest value, since such values
 * move in a narrow band far from 0. In privacy mode (ui mode 1) only the baseline is drawn.
 */
public class TimeDependentChartDrawable extends HistogramDrawable {

    public Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Path mPath = new Path();

    public TimeDependentChartDrawable(Context context) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        float lineWidth = drawBaseline(canvas);
        if (mUiMode == 1 || mValues == null || mValues.length == 0) {
            return;
        }
        int min = mValues[0];
        int max = mValues[0];
        for (int value : mValues) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        float slot = mChartRect.width() / mValues.length;
        float stroke = Math.max(1f, mChartRect.height() / 15f);
        // Top and bottom are pulled in by the stroke width so that the thick line is not cut off
        // at the chart's edges.
        float top = mChartRect.top + stroke;
        float height = mChartRect.bottom - lineWidth - stroke - top;
        mPath.reset();
        for (int i = 0; i < mValues.length; i++) {
            // Each point sits in the middle of its slot, where HistogramDrawable centres its bars.
            float x = mChartRect.left + slot * (i + 0.5f);
            // A flat series lies in the middle of the chart.
            float share = max == min ? 0.5f : (float) (mValues[i] - min) / (max - min);
            // The lowest value lies at the bottom and the highest at the top. With min 60 and max
            // 100, a value of 80 lies halfway.
            float y = top + height * (1f - share);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        // A single value still shows, as a dot.
        if (mValues.length == 1) {
            // A tenth of a pixel gives the round cap a segment to draw on.
            mPath.rLineTo(0.1f, 0f);
        }
        mLinePaint.setStrokeWidth(stroke);
        mLinePaint.setColor(mCurStyle.getPrimaryColor());
        canvas.drawPath(mPath, mLinePaint);
    }
}
