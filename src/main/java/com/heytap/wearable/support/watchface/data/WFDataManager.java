/*
 * Acts as the data hub for a watch face engine. It lazily creates and caches one data object per
 * WFData class. Typed getters resolve a JSON type string through a registry of method descriptors
 * and call the bound method reflectively. Registering a widget data class binds it to a
 * complication ID and fills the AP list, the class-to-object map, the ID-to-widget map and the
 * class-to-ID map. registerComplicationAPs passes the accumulated AP list to the engine and
 * activates complications. Incoming complication updates are routed by ID to the registered
 * widget, whose listener triggers the engine refresh chosen at registration.
 */
package com.heytap.wearable.support.watchface.data;

import android.content.Context;

import app.health.resource.WatchFaceFieldRegistry;
import app.watchface.engine.StyledWatchFaceEngine;
import watchface.signature.MethodDescriptor;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WFDataManager {
    public static final String EMPTY_STRING = "";

    public final StyledWatchFaceEngine mEngine;
    /**
     * When true, getString, getFloat, getInt and getList read preview data instead of live data;
     * only onScreenshotModeChange sets it.
     */
    public boolean mInScreenshotMode;
    public static final int DEFAULT_COMPLICATION_ID = 1000;
    public final String mLogTag;
    /**
     * Next complication ID to hand out. It starts at DEFAULT_COMPLICATION_ID, grows by one for
     * each widget class registered for the first time, and is never reset, not even by
     * unRegisterComplicationAPs.
     */
    public int mComplicationId;
    /**
     * Maps a complication ID to its registered widget data, so onComplicationDataUpdate can route
     * incoming data.
     */
    public final Map<Integer, WFWidgetData> mWFWidgetDataMap;
    /**
     * Holds one instance per data class: plain data is created lazily in getWFData and widget data
     * is added at registration. A class already present here cannot be registered again as a
     * widget.
     */
    public final Map<Class<? extends WFData>, WFData> mWFDataMap;
    /**
     * Remembers the ID given to each widget class, so a class that is unregistered and registered
     * again gets the same ID; unRegisterComplicationAPs does not clear it.
     */
    public final Map<Class<? extends WFWidgetData>, Integer> mWFWidgetIdMap;
    /**
     * Maps a JSON type string to its descriptor: the data class, method name, parameter types and
     * result type.
     */
    public final Map<String, MethodDescriptor> mJsonTypeMap;
    /**
     * Caches resolved methods keyed only by JSON type, so real and preview lookups share one
     * entry.
     */
    public final Map<String, Method> mMethodMap;
    public final List<ComplicationAP> mComplicationAPList;

    public WFDataManager(StyledWatchFaceEngine engine) {
        mEngine = engine;
        mLogTag = mEngine.getClass().getSimpleName() + ".WFDataManager";
        mComplicationId = DEFAULT_COMPLICATION_ID;
        mWFDataMap = new HashMap<>();
        mWFWidgetDataMap = new HashMap<>();
        mWFWidgetIdMap = new HashMap<>();
        mMethodMap = new HashMap<>();
        mComplicationAPList = new ArrayList<>();
        // Holds a reference to the registry's bindings map itself rather than a private copy.
        mJsonTypeMap = WatchFaceFieldRegistry.bindings;
    }

    public final void registerComplicationAPs() {
        SdkDebugLog.d(mLogTag, "[registerComplicationAPs]");
        // Passes the AP list object filled by registerWFWidgetData to the engine, then activates
        // complications.
        mEngine.setComplicationAPs(mComplicationAPList);
        mEngine.activateComplications();
    }

    public final void unRegisterComplicationAPs() {
        SdkDebugLog.d(mLogTag, "[unRegisterComplicationAPs]");
        // Complications are deactivated before any registration state is discarded.
        mEngine.deactivateComplications();
        mComplicationAPList.clear();

        // Only widget data entries are dropped from the data cache, so plain data created by
        // getWFData survives. The iterator's own remove lets the key set change during the loop.
        Iterator<Class<? extends WFData>> iterator = mWFDataMap.keySet().iterator();
        while (iterator.hasNext()) {
            Class<? extends WFData> clazz = iterator.next();
            if (WFWidgetData.class.isAssignableFrom(clazz)) {
                iterator.remove();
            }
        }

        mWFWidgetDataMap.clear();
    }

    /** Forwards a time zone change to every registered time data. */
    public final void onTimeZoneChanged() {
        for (Map.Entry<Class<? extends WFData>, WFData> entry : mWFDataMap.entrySet()) {
            // Only instances already in the cache are updated; time data created later reads the
            // default zone in its own constructor.
            if (entry.getValue() instanceof WFTimeData) {
                ((WFTimeData) entry.getValue()).onTimeZoneChanged();
            }
        }
    }

    /**
     * Looks up the method bound to the given JSON type and invokes it on the real or preview data
     * object, after checking its return and parameter types.
     */
    private Object getDataObject(
            Context context,
            String jsonType,
            boolean previewMode,
            Class<?> expectedReturnType,
            Object... params) {
        // A null argument here, like every other failure below, makes the typed getters fall back
        // to their defaults: an empty string, 0 or an empty list.
        if (jsonType == null || expectedReturnType == null) {
            SdkDebugLog.e(mLogTag, "[getDataObject] null param!");
            return null;
        }

        MethodDescriptor jsonTypeBean = mJsonTypeMap.get(jsonType);
        if (jsonTypeBean == null) {
            SdkDebugLog.e(mLogTag, "[getDataObject] invalid JSON TYPE [" + jsonType + "]");
            return null;
        } else if (!expectedReturnType.isAssignableFrom(jsonTypeBean.resultType)) {
            SdkDebugLog.e(mLogTag, "[getDataObject] " +
                    "incorrect return type found when calling method [" +
                    jsonTypeBean.name + "]");
            return null;
        }

        Class dataClass = jsonTypeBean.dataClass;
        // The method runs on whatever getData or getPreviewData returns, not on the WFData object
        // itself. The descriptor's dataClass only picks which cached WFData supplies that object.
        Object dataObject = previewMode ? getPreviewData(context, dataClass) : getData(context, dataClass);
        if (dataObject == null) {
            SdkDebugLog.e(mLogTag, "[getDataObject] data is null");
            return null;
        }

        // Argument count and type checks run only when no method is cached for this JSON type.
        // Once a method is cached, later calls pass params straight to invoke.
        Method method = mMethodMap.get(jsonType);
        try {
            if (method == null) {
                // A null or empty paramTypes list means the method takes no arguments, so params
                // must be empty.
                int paramCount = 0;
                final List<Class<?>> methodTypes = jsonTypeBean.paramTypes;
                if (methodTypes != null && methodTypes.size() > 0) {
                    paramCount = methodTypes.size();
                }

                if (paramCount != params.length) {
                    SdkDebugLog.e(mLogTag, "[getDataObject] " +
                            "incorrect param-num found when calling method [" + jsonTypeBean.name
                            + "], need " + paramCount + " but pass "
                            + params.length);
                    return null;
                }

                for (int i = 0; i < paramCount; i++) {
                    // Boxed arguments are mapped to primitives first. For example, passing 5
                    // arrives as Integer, getClz yields int.class, and that matches a descriptor
                    // parameter declared as int.class.
                    Class<?> cls = getClz(params[i].getClass());
                    if (!methodTypes.get(i).isAssignableFrom(cls)) {
                        SdkDebugLog.e(mLogTag, "[getDataObject] " +
                                "incorrect param-type found when calling method [" + jsonTypeBean.name
                                + "], need " + methodTypes.get(i) + " but pass " +
                                cls);
                        return null;
                    }
                }
                Class<?>[] cls = new Class[paramCount];
                for (int i = 0; i < paramCount; i++) {
                    cls[i] = methodTypes.get(i);
                }
                // getMethod finds only public methods, including inherited ones, whose parameter
                // types match the descriptor exactly.
                method = dataObject.getClass().getMethod(jsonTypeBean.name, cls);
                method.setAccessible(true);

                mMethodMap.put(jsonType, method);
            }
            // invoke boxes a primitive result, and the typed getters unbox it with a cast.
            return method.invoke(dataObject, params);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            SdkDebugLog.e(mLogTag, "[getDataObject] jsonType = " + jsonType + ", " + e);
            return null;
        }
    }

    /**
     * Maps a wrapper class to its primitive counterpart by name and returns any other class
     * unchanged, so varargs boxing does not defeat the parameter type check.
     */
    private Class<?> getClz(Class<?> inputCls) {
        switch (inputCls.getName()) {
            case "java.lang.Integer":
                return int.class;
            case "java.lang.Long":
                return long.class;
            case "java.lang.Float":
                return float.class;
            case "java.lang.Double":
                return double.class;
            case "java.lang.Byte":
                return byte.class;
            case "java.lang.Short":
                return short.class;
            case "java.lang.Boolean":
                return boolean.class;
            case "java.lang.Character":
                return char.class;
            case "java.lang.Void":
                return void.class;
            default:
                return inputCls;
        }
    }

    /**
     * Updates the flag read by the non-preview getters, then refreshes the engine and redraws the
     * front view so the face switches at once.
     */
    public void onScreenshotModeChange(boolean isScreenshotMode) {
        mInScreenshotMode = isScreenshotMode;
        // 全量刷新
        mEngine.refreshAll();
        mEngine.frontView.postInvalidate();
    }

    private Object getPreviewOrData(
            Context context, Class<? extends WFData> classType, boolean previewMode) {
        if (previewMode) {
            return getPreviewData(context, classType);
        }
        return getData(context, classType);
    }

    public final Object getData(Context context, Class<? extends WFData> classType) {
        WFData wfData = getWFData(context, classType);
        if (wfData != null) {
            // Privacy mode is re-evaluated on every read: it is set when the engine's uiMode
            // equals 1 and cleared otherwise.
            wfData.setPrivacyMode(mEngine.uiMode == 1);
            return wfData.getData();
        }
        return null;
    }

    private WFData getWFData(Context context, Class<? extends WFData> classType) {
        if (context == null || classType == null) {
            SdkDebugLog.e(mLogTag, "[getWFData] null param, return!");
            return null;
        }

        // Creates the instance lazily through a constructor taking a Context and caches it per
        // class. On a reflection failure nothing is cached, so this call returns null and the next
        // call tries again.
        WFData wfData = mWFDataMap.get(classType);
        if (wfData == null) {
            try {
                Constructor<? extends WFData> constructor =
                        classType.getDeclaredConstructor(Context.class);
                wfData = constructor.newInstance(context);
                mWFDataMap.put(classType, wfData);
            } catch (IllegalAccessException
                    | InstantiationException
                    | NoSuchMethodException
                    | InvocationTargetException e) {
                SdkDebugLog.e(mLogTag, "[getWFData] " + e);
            }
        }
        return wfData;
    }

    public final Object getPreviewData(Context context, Class<? extends WFData> classType) {
        // Uses the same cached instance as getData but leaves privacy mode untouched.
        WFData wfData = getWFData(context, classType);
        if (wfData != null) {
            return wfData.getPreviewData();
        }
        return null;
    }

    public final void registerWFWidgetData(Context context, Class<? extends WFWidgetData> classType) {
        // Defaults to mode 0, a full refresh on each data change.
        registerWFWidgetData(context, classType, 0);
    }

    public final void registerWFWidgetData(
            Context context, Class<? extends WFWidgetData> classType, int mode) {
        // The widget is built through its Context constructor and bound to an ID via
        // complicationAP(int). A listener is then attached that refreshes the engine according to
        // mode. A class already in mWFDataMap, whether as widget or plain data, is ignored.
        if (context == null || classType == null) {
            SdkDebugLog.e(mLogTag, "[registerWFWidgetData] null param, return!");
            return;
        }
        if (mWFDataMap.containsKey(classType)) {
            SdkDebugLog.d(mLogTag, "[registerWFWidgetData] " + classType.getSimpleName() + " has been contained, return!");
            return;
        }

        try {
            Constructor<? extends WFWidgetData> constructor =
                    classType.getDeclaredConstructor(Context.class);
            Integer preId = mWFWidgetIdMap.get(classType);
            // Example: with nothing registered, class A gets 1000 and the counter moves to 1001,
            // then class B gets 1001. After unRegisterComplicationAPs, A registers again with 1000
            // and the counter stays at 1002.
            int id = preId != null ? preId : mComplicationId;
            WFWidgetData wfData = constructor.newInstance(context);
            Method getAPMethod = classType.getMethod("complicationAP", int.class);
            getAPMethod.setAccessible(true);
            ComplicationAP complicationAP = (ComplicationAP) getAPMethod.invoke(wfData, id);

            Method addListenerMethod =
                    classType.getMethod("addDataListener", WFData.WFDataListener.class);
            addListenerMethod.setAccessible(true);

            addListenerMethod.invoke(
                    wfData, (WFData.WFDataListener) () -> {
                        // mode is captured at registration, so each widget keeps the refresh
                        // behavior it was registered with; any value other than 0, 1 or 2 makes
                        // the listener do nothing.
                        switch (mode) {
                            case 0:
                                // 全量刷新
                                mEngine.refreshAll();
                                break;
                            case 1:
                                // 增量局部刷新
                                mEngine.frontView.postInvalidate();
                                break;
                            case 2:
                                // full refresh, then redraw
                                mEngine.refreshAll();
                                mEngine.frontView.postInvalidate();
                                break;
                            default:
                                break;
                        }
                    });

            // The collections are filled only after every reflective call has succeeded, so a
            // failure leaves no partial registration behind.
            mComplicationAPList.add(complicationAP);
            mWFDataMap.put(classType, wfData);
            mWFWidgetDataMap.put(id, wfData);
            if (preId == null) {
                // only plus complication ID when this class has no bound AP ID.
                mWFWidgetIdMap.put(classType, id);
                mComplicationId++;
            }
            SdkDebugLog.d(mLogTag, "[registerWFWidgetData] register " + classType.getSimpleName() + " for id: " + id);
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException
                | InstantiationException e) {
            SdkDebugLog.e(mLogTag, "[registerWFWidgetData] " + e);
        }
    }

    public final void registerWFWidgetData(
            Context context, Class<? extends WFWidgetData> classType, int providerMode, int mode) {
        // Works like the three-argument form, but binds with complicationAP(int, int), which also
        // stores providerMode on the widget.
        if (context == null || classType == null) {
            SdkDebugLog.e(mLogTag, "[registerWFWidgetData] null param, return!");
            return;
        }
        if (mWFDataMap.containsKey(classType)) {
            SdkDebugLog.d(mLogTag, "[registerWFWidgetData] " + classType.getSimpleName() + " has been contained, return!");
            return;
        }

        try {
            Constructor<? extends WFWidgetData> constructor =
                    classType.getDeclaredConstructor(Context.class);
            Integer preId = mWFWidgetIdMap.get(classType);
            int id = preId != null ? preId : mComplicationId;
            WFWidgetData wfData = constructor.newInstance(context);
            Method getAPMethod = classType.getMethod("complicationAP", int.class, int.class);
            getAPMethod.setAccessible(true);
            ComplicationAP complicationAP =
                    (ComplicationAP) getAPMethod.invoke(wfData, id, providerMode);

            Method addListenerMethod =
                    classType.getMethod("addDataListener", WFData.WFDataListener.class);
            addListenerMethod.setAccessible(true);

            addListenerMethod.invoke(
                    wfData, (WFData.WFDataListener) () -> {
                        switch (mode) {
                            case 0:
                                // 全量刷新
                                mEngine.refreshAll();
                                break;
                            case 1:
                                // 增量局部刷新
                                mEngine.frontView.postInvalidate();
                                break;
                            case 2:
                                // full refresh, then redraw
                                mEngine.refreshAll();
                                mEngine.frontView.postInvalidate();
                                break;
                            default:
                                break;
                        }
                    });

            mComplicationAPList.add(complicationAP);
            mWFDataMap.put(classType, wfData);
            mWFWidgetDataMap.put(id, wfData);
            SdkDebugLog.d(mLogTag, "[registerWFWidgetData] register " + classType.getSimpleName() + " for id: " + id);
            if (preId == null) {
                // only plus complication ID when this class has no bound AP ID.
                mWFWidgetIdMap.put(classType, id);
                mComplicationId++;
            }
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException
                | InstantiationException e) {
            SdkDebugLog.e(mLogTag, "[registerWFWidgetData] " + e);
        }
    }

    public final void registerWFWidgetData(Context context, String jsonType) {
        // Defaults to mode 0, a full refresh on each data change.
        registerWFWidgetData(context, jsonType, 0);
    }

    public final void registerWFWidgetData(Context context, String jsonType, int mode) {
        MethodDescriptor jsonTypeBean = mJsonTypeMap.get(jsonType);
        // The JSON type must map to a widget data class; plain data types are rejected here rather
        // than registered.
        if (jsonTypeBean == null || !WFWidgetData.class.isAssignableFrom(jsonTypeBean.dataClass)) {
            SdkDebugLog.e(mLogTag, "[registerWFWidgetData] invalid jsonType = " + jsonType);
            return;
        }

        @SuppressWarnings("unchecked")
        Class<? extends WFWidgetData> widgetClz = (Class<? extends WFWidgetData>) jsonTypeBean.dataClass;
        registerWFWidgetData(context, widgetClz, mode);
    }

    public final List<ComplicationAP> getComplicationAPList() {
        // Returns a copy, so callers cannot change the list handed to the engine.
        return new ArrayList<>(mComplicationAPList);
    }

    public final String getString(Context context, String jsonType, Object... params) {
        // In screenshot mode this reads preview data; a null result from any failure becomes the
        // empty string.
        Object result = getDataObject(context, jsonType, mInScreenshotMode, String.class, params);
        return result != null ? (String) result : EMPTY_STRING;
    }

    public final float getFloat(Context context, String jsonType, Object... params) {
        Object result = getDataObject(context, jsonType, mInScreenshotMode, float.class, params);
        return result != null ? (float) result : 0;
    }

    public final int getInt(Context context, String jsonType, Object... params) {
        Object result = getDataObject(context, jsonType, mInScreenshotMode, int.class, params);
        return result != null ? (int) result : 0;
    }

    public final ArrayList getList(
            Context context, String jsonType, Object... params) {
        // The cast holds because getDataObject has already required the descriptor's result type
        // to be ArrayList or a subclass.
        ArrayList result =
                (ArrayList<Object>)
                        getDataObject(context, jsonType, mInScreenshotMode, ArrayList.class, params);
        return result != null ? result : new ArrayList<>();
    }

    public final String getStringPreview(Context context, String jsonType, Object... params) {
        // Always reads preview data, whatever the screenshot mode.
        Object result = getDataObject(context, jsonType, true, String.class, params);
        return result != null ? (String) result : EMPTY_STRING;
    }

    public final float getFloatPreview(Context context, String jsonType, Object... params) {
        Object result = getDataObject(context, jsonType, true, float.class, params);
        return result != null ? (float) result : 0;
    }

    public final int getIntPreview(Context context, String jsonType, Object... params) {
        Object result = getDataObject(context, jsonType, true, int.class, params);
        return result != null ? (int) result : 0;
    }

    public final void onComplicationDataUpdate(int id, ComplicationData complicationData) {
        WFWidgetData data = mWFWidgetDataMap.get(id);
        // Unknown IDs are logged and dropped. The widget then checks the ID against its own and
        // ignores null data or data of type 0.
        if (data == null) {
            SdkDebugLog.d(mLogTag, "[onComplicationDataUpdate] can not find widget data for id: " + id);
            return;
        }

        data.complicationDataUpdate(id, complicationData);
    }
}
