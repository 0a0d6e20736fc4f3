package app.watchface.custom.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import app.watchface.engine.StyledWatchFaceEngine;
import watchface.clock.style.ClockStyleDrawable;

import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationDrawable;

/**
 * Engine layer for a dial that draws itself: WatchFaceEngine's layers and clock run the dial's
 * hooks (onCreate, onDrawInteractive, onDrawAmbient, onDrawBackground, getAmbientOffsets).
 */
public abstract class CustomWatchFaceEngine extends StyledWatchFaceEngine {
    public ClockStyleDrawable clockStyleDrawable;
    public boolean clockStyleEnabled = true;
    public boolean animationEnabled = true;
    public final SparseArray<ComplicationData> complicationDataArray = new SparseArray<>();

    public CustomWatchFaceEngine(Context context) {
        super(context);
    }

    public abstract void onCreate();

    public abstract void onDrawInteractive(Canvas canvas);

    public abstract void onDrawAmbient(Canvas canvas);

    public abstract void onDrawBackground(Canvas canvas, Rect rect);

    public abstract void onDrawPreview(Canvas canvas);

    public abstract float[][] getAmbientOffsets();

    // Set-up shared by dials, run from their onCreate
    public void initEngine() {
    }

    // Animated dials override this to follow the screen state.
    public void updateAnimationState() {
    }

    @Override
    public void onCreateEngine() {
        // The dial does its set-up in onCreate, so this is the engine's only creation step.
        onCreate();
    }

    @Override
    public void onUpdateTime() {
        // The time is set before the layers are invalidated, so the front and AOD layers draw the
        // same instant. postInvalidate may be called from a thread other than the UI thread.
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        this.frontView.postInvalidate();
        invalidateAod();
    }

    /**
     * In screenshot mode the front layer shows the dial's preview.
     */
    @Override
    public void drawFrontLayer(Canvas canvas) {
        // Screenshot mode draws the dial's preview in place of the live face.
        if (this.dataManager.mInScreenshotMode) {
            onDrawPreview(canvas);
        } else {
            onDrawInteractive(canvas);
        }
    }

    @Override
    public void drawForeground(Canvas canvas) {
        onDrawAmbient(canvas);
    }

    @Override
    public void drawBackground(Canvas canvas) {
        // The clip bounds are the area the dial must fill; on a full, unclipped view they are the
        // whole view.
        onDrawBackground(canvas, canvas.getClipBounds());
    }

    @Override
    public float[][] getOffsets() {
        return getAmbientOffsets();
    }

    /**
     * Draws the given complications, or all of them for null ids.
     */
    public void drawComplications(Canvas canvas, int[] ids) {
        // Null ids means every id in complicationIds. An id with no drawable is skipped, so an
        // empty array draws nothing.
        for (int id : ids != null ? ids : this.complicationIds) {
            ComplicationDrawable drawable = this.complications.get(id);
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    public void drawStyleLayer(Canvas canvas) {
        // Stays null until a dial sets it, and nothing is drawn until then.
        if (this.clockStyleDrawable != null) {
            this.clockStyleDrawable.draw(canvas);
        }
    }

    // The complications are drawn on the back layer.
    public void updateComplications() {
        this.backView.postInvalidate();
    }

    public class BackView extends View {
        public BackView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Order is bottom to top: background, then complications, then the style layer.
            // Drawing the background later would cover the complications.
            drawBackground(canvas);
            drawComplications(canvas, null);
            drawStyleLayer(canvas);
        }
    }
}
