/*
 * Adds config handling and complication set-up to the complication engine. setComplicationAPs
 * turns each new ComplicationAP into a ComplicationDrawable, records its id and registers its
 * default provider with the WatchFaceLayout. activateComplications and deactivateComplications
 * then pass that id list to the layout. refreshAll resets the shared calendar to now and
 * invalidates the front, back and AOD layers; onStyleUpdate and checkContentUpdate both end with
 * it. The launcher hooks do nothing here, so subclasses override the ones they use.
 */
package app.watchface.engine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationDrawable;
import com.heytap.wearable.support.watchface.data.WFDataManager;
import com.heytap.wearable.support.watchface.runtime.config.ComplicationConfig;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfig;
import com.heytap.wearable.support.watchface.runtime.protocol.location.LocationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Engine layer that knows the face's config and style, its work thread, its complication APs and
 * its data manager, and receives the launcher's commands from WatchFaceLayout.
 */
public abstract class StyledWatchFaceEngine extends ComplicationWatchFaceEngine {
    /**
     * setComplicationAPs reads this only when it is non-null, but onStyleUpdate needs it set.
     */
    public WatchFaceConfig config;
    public boolean supportAod = true;
    public HandlerThread workThread;
    public Handler workHandler;
    // Complication ids released at destroy
    public int[] releaseComplicationIds = new int[0];
    public final List<ComplicationAP> complicationAPs = new ArrayList<>();
    /**
     * ScreenshotModeReceiver switches its screenshot flag, and
     * CustomWatchFaceEngine.drawFrontLayer reads that flag.
     */
    public final WFDataManager dataManager = new WFDataManager(this);

    public StyledWatchFaceEngine(Context context) {
        super(context);
    }

    public String getId() {
        return getWatchFaceComponent();
    }

    /**
     * Adds the APs whose ids are new and builds a ComplicationDrawable for each, shaped by the
     * config's widget of the same id when there is one, and tells the launcher its default provider.
     */
    public void setComplicationAPs(List<ComplicationAP> aps) {
        for (ComplicationAP ap : aps) {
            int id = ap.getComplicationId();
            // An id that already has a drawable is skipped. A later call with overlapping ids adds
            // only the new ones, and a duplicate id within one list keeps its first AP.
            if (this.complications.get(id) != null) {
                continue;
            }
            this.complicationAPs.add(ap);
            // Without config or a matching widget, the drawable gets only the AP's mode: no bounds
            // and none of the widget's style settings.
            ComplicationConfig widget = this.config == null ? null : this.config.getWatchFaceWigetConfig(id);
            ComplicationDrawable.Builder builder = new ComplicationDrawable.Builder(this.context).setMode(ap.getMode());
            if (widget != null) {
                // Color.parseColor throws IllegalArgumentException on a fixed-colour string it
                // can't parse. That ends the loop, with earlier ids already added.
                builder.setChangeStyleEnabled(widget.isChangeStyleEnabled()).setChangeProviderEnabled(widget.isChangeProviderEnabled())
                        .setFixedColor(Color.parseColor(widget.getFixedColor())).setBackgroundEnabled(widget.isBgEnabled()).setIsStub(widget.isStub());
            }
            ComplicationDrawable drawable = builder.build();
            if (widget != null) {
                drawable.setBounds(widget.getBounds(this.context));
            }
            drawable.setUiMode(this.uiMode);
            this.complications.put(id, drawable);
            this.watchFaceLayout.setDefaultComplication(id, ap.getProviderId(), ap.getMode());
        }
        // The id array is rebuilt from the whole AP list in the order the APs were added. For
        // example, calls with ids [1,2] then [2,3] leave [1,2,3].
        this.complicationIds = new int[this.complicationAPs.size()];
        for (int i = 0; i < this.complicationIds.length; i++) {
            this.complicationIds[i] = this.complicationAPs.get(i).getComplicationId();
        }
        // This is the same array object as complicationIds, not a copy.
        this.releaseComplicationIds = this.complicationIds;
    }

    public void initComplications(List<ComplicationAP> aps) {
        setComplicationAPs(aps);
    }

    public void setupWatchFace() {
        activateComplications();
    }

    public void activateComplications() {
        // Uses the ids from the last setComplicationAPs call, which is an empty array until then.
        this.watchFaceLayout.activateComplications(this.complicationIds);
    }

    public void deactivateComplications() {
        this.watchFaceLayout.deactivateComplications(this.complicationIds);
    }

    public void refreshAll() {
        // The calendar is reset first so every layer that redraws reads the same current time.
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        this.frontView.postInvalidate();
        this.backView.postInvalidate();
        invalidateAod();
    }

    public void checkContentUpdate() {
        refreshAll();
    }

    /**
     * The style index follows the launcher's, the launcher gets the result, and the face redraws.
     */
    public void onStyleUpdate(int index) {
        // The index is stored in config before the bundle goes to the launcher and the layers are
        // invalidated. For example, index 2 is sent as style_index=2.
        this.config.setCurrentStyleIndex(index);
        Bundle bundle = new Bundle();
        bundle.putInt("style_index", index);
        this.watchFaceLayout.handleStyleChanged(bundle);
        refreshAll();
    }

    /**
     * Each concrete engine must supply this; it receives one complication's id with its new data.
     */
    public abstract void onComplicationDataUpdate(int complicationId, ComplicationData complicationData);

    // Launcher hooks for faces that use them
    public void onSDCardStyleUpdate(int index) {
    }

    public void onLocationDataUpdate(LocationConfig locationConfig) {
    }

    public void onAlbumDirReplaced(String dirName) {
    }

    public void onSyncWatchFaceResourceCompleted() {
    }

    public void onBackgroundChangedFromMcu(Bundle bundle) {
    }

    public void onSyncCommonDataFromMcu(Bundle bundle) {
    }

    public void onSyncAlbumFileMsg(Bundle bundle) {
    }

    public void onWatchFaceFileNamesFromMcu(Bundle bundle) {
    }

    public void onWatchFaceResourcesReady(Bundle bundle) {
    }

    public void onScroll(int delta) {
    }
}
