package app.watchface.engine;

import android.content.Context;
import android.util.SparseArray;

import com.heytap.wearable.support.watchface.complications.ProviderInfoRetriever;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationDrawable;

/**
 * Engine layer that holds the face's complications: their ids, one ComplicationDrawable per id,
 * and the retriever that names a tapped complication's provider.
 */
public abstract class ComplicationWatchFaceEngine extends WatchFaceEngine {
    /**
     * Empty rather than null until setComplicationAPs fills it, so loops over it need no null
     * check.
     */
    public int[] complicationIds = new int[0];
    /**
     * Keyed by complication id, with at most one drawable per id.
     */
    public final SparseArray<ComplicationDrawable> complications = new SparseArray<>();
    public ProviderInfoRetriever providerInfoRetriever;

    public ComplicationWatchFaceEngine(Context context) {
        super(context);
    }

    /**
     * The face's component, "package/serviceClass", as the launcher knows it.
     */
    public String getWatchFaceComponent() {
        return this.watchFaceLayout.getWatchFaceKey();
    }
}
