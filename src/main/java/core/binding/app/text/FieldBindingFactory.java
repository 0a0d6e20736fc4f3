package core.binding.app.text;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.ComplicationText;

import java.util.Map;

import app.health.resource.WatchFaceFieldRegistry;
import watchface.signature.MethodDescriptor;

/**
 * Small shared helpers: complication text to String, and the chained
 * descriptor steps of {@link WatchFaceFieldRegistry}.
 */
public final class FieldBindingFactory {

    private FieldBindingFactory() {
    }

    /**
     * The text as it reads now; a null text (or text value) gives "", so callers may use the
     * result unchecked.
     */
    public static String resolveText(ComplicationText text, Context context) {
        if (text == null) {
            return "";
        }
        // Read at the current wall-clock time, so a time-dependent text can give a different
        // string on each call.
        CharSequence value = text.getText(context, System.currentTimeMillis());
        return value == null ? "" : value.toString();
    }

    /**
     * The jump action as an action or URI string, for ComplicationTapUtils; "" when there is
     * none, which means "use the tap action".
     */
    public static String resolveJumpAction(String jumpAction, Context context) {
        // Surrounding whitespace is dropped, so a blank action also gives "" and falls back to the
        // tap action.
        return jumpAction == null ? "" : jumpAction.trim();
    }

    /**
     * Stores the descriptor under the key and returns a fresh descriptor for the next key of the
     * chain; the group names the data group that next descriptor belongs to.
     */
    public static MethodDescriptor putAndCreate(Map<String, MethodDescriptor> bindings, String key,
            MethodDescriptor descriptor, String group) {
        // Replaces any descriptor already stored under the key. The returned descriptor is stored
        // nowhere yet; the caller fills it and passes it with the next key.
        bindings.put(key, descriptor);
        return new MethodDescriptor();
    }

    /**
     * Sets what the hand-built entries set one by one: the data class (dataClass), the getter
     * name and the getter's result type (resultType), all given by name.
     */
    public static void fill(String dataClass, MethodDescriptor descriptor, String getter,
            String resultType) {
        // Both class names go through the registry's resolveClass. The getter is stored by name
        // only.
        descriptor.dataClass = WatchFaceFieldRegistry.resolveClass(dataClass);
        descriptor.name = getter;
        descriptor.resultType = WatchFaceFieldRegistry.resolveClass(resultType);
    }
}
