/*
 * Hosts a styled watch face engine inside a frame layout and relays commands between it and the
 * host through a LauncherBridgeHelper, which is built once a binder is set as the view tag.
 * Lifecycle, event and style callbacks are queued to a private HandlerThread, whose callback
 * handles them one at a time in arrival order and creates, starts, resumes, pauses, stops or
 * destroys the engine. Data callbacks such as complication or location updates go straight to the
 * engine on the caller's thread. Creating the engine attaches its back, front and aod views on the
 * main thread, and animateForAod fades the aod view in or out. A long click inside an optional
 * rectangle either begins a hand rollback through CallbackRegistry, registering this layout so
 * onChanged opens the editor later, or opens the edit activity at once.
 */
package app.watchface.engine;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import base.common.util.ClockUtils;

import watchface.clock.style.HandElement;
import app.host.CallbackRegistry;
import app.host.LauncherContextHolder;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.AppExecutors;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.edit.ConfigManager;
import com.heytap.wearable.support.watchface.runtime.BaseWatchFaceView;
import com.heytap.wearable.support.watchface.runtime.Constants;
import com.heytap.wearable.support.watchface.runtime.ILauncherCallback;
import com.heytap.wearable.support.watchface.runtime.ILauncherCommand;
import com.heytap.wearable.support.watchface.runtime.LauncherBridgeHelper;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfig;
import com.heytap.wearable.support.watchface.runtime.protocol.location.LocationConfig;

/**
 * Subclasses supply the engine through newEngine and the service class name, which together with
 * the package name forms mWatchFaceKey, the key used for the config lookup, the bridge and the
 * CallbackRegistry maps.
 */
public abstract class WatchFaceLayout extends BaseWatchFaceView implements View.OnTouchListener, View.OnLongClickListener, ILauncherCommand, CallbackRegistry.Listener {
    private static final String TAG = "WatchFaceLayout";
    public Context mContext;
    public StyledWatchFaceEngine mEngine;
    /**
     * Assigned in setTag when the tag is an IBinder; the methods that call it dereference it
     * directly, so a binder tag must be set before any of them run.
     */
    public LauncherBridgeHelper mLBridge;

    public boolean mDimmed;
    public boolean mIsRollBacking;
    public Rect mLongClickRect;

    /**
     * Current alpha of the aod view, written by both fade animators; each new fade starts from
     * this value, so an interrupted fade continues from where it stopped.
     */
    public float mAlpha;
    public ValueAnimator mShowAnimator;
    public ValueAnimator mHideAnimator;

    /**
     * Loaded in the constructor and assigned to the engine in createEngine, so the layout and the
     * engine hold the same config object.
     */
    public WatchFaceConfig mConfig;

    public HandlerThread mLBHandlerThread;
    /**
     * Bound to mLBHandlerThread and handled by messageCallback, where what 1 is a lifecycle
     * change, 2 an event, 3 a style update and 4 an onSDCardStyleUpdate.
     */
    public Handler mLBHandler;

    /**
     * Example: package "a.b" with service class "a.b.FaceService" gives the key
     * "a.b/a.b.FaceService".
     */
    public String mWatchFaceKey;

    // Touch-down position, checked against the long-click rect
    public int downX;
    public int downY;

    /**
     * Called by createEngine, which then sets the engine's layout and config fields before calling
     * performCreate.
     */
    public abstract StyledWatchFaceEngine newEngine(Context context);

    public void setDefaultComplication(int complicationId, int providerId, int mode) {
        this.mLBridge.setDefaultComplicationProvider(complicationId, providerId, mode);
    }

    public void notifyCreateFinished(String packageName, Bundle bundle) {
        this.mLBridge.notifyOnCreateFinished(packageName, bundle);
    }

    public void releaseBeforeDestroy(boolean isDeleteWatchface, int... complicationIds) {
        this.mLBridge.releaseBeforeOnDestroy(isDeleteWatchface, complicationIds);
    }

    public void activateComplications(int... complicationIds) {
        this.mLBridge.activateComplications(complicationIds);
    }

    public void deactivateComplications(int... complicationIds) {
        this.mLBridge.deactivateComplications(complicationIds);
    }

    public abstract String getWatchFaceServiceClassName();

    public void notifyFirstFrame() {
        this.mLBridge.notifyFirstFrameFinished();
    }


    public WatchFaceLayout(Context context, int styleIndex) {
        super(context);
        // This override is called during construction, before the subclass's own field
        // initializers have run, so an implementation cannot rely on subclass fields.
        String watchFaceServiceClassName = getWatchFaceServiceClassName();
        this.mWatchFaceKey = context.getPackageName() + "/" + watchFaceServiceClassName;
        String packageName = context.getPackageName();
        this.mConfig = ConfigManager.getInstance().getWatchFaceConfig(getContext(), packageName,watchFaceServiceClassName );
        this.mContext = context;
        // The thread must be started before getLooper is read for the Handler; messageCallback is
        // already non-null because field initializers run before this part of the constructor
        // body.
        this.mLBHandlerThread = new HandlerThread(TAG);
        this.mLBHandlerThread.start();
        this.mLBHandler = new Handler(this.mLBHandlerThread.getLooper(), this.messageCallback);
        // The style index is stored in the config before any engine exists, so the engine sees it
        // when createEngine hands the config over.
        this.mConfig.setCurrentStyleIndex(styleIndex);
        // Long clicks are routed to onLongClick, and haptic feedback is turned off for this view.
        setOnLongClickListener(this);
        setHapticFeedbackEnabled(false);
        // The screenshot receiver is registered on the host's context only when the holder reports
        // debuggable; destroy unregisters it under the same check.
        if (LauncherContextHolder.getInstance(this.mContext).isDebuggable(this.mContext)) {
            SdkDebugLog.d(TAG, "Debuggable, registerReceiver");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("heywatchface.action.SCREENSHOT_MODE_ENABLE");
            intentFilter.addAction("heywatchface.action.SCREENSHOT_MODE_DISABLE");
            Context hostContext = LauncherContextHolder.getInstance(this.mContext).launcherContext;
            if (hostContext == null) {
                SdkDebugLog.e("HostApp", "[registerLocalReceiver]:context is null");
            } else {
                try {
                    hostContext.registerReceiver(this.mScreenshotReceiver, intentFilter);
                } catch (NullPointerException e) {
                    SdkDebugLog.e("HostApp", "[registerReceiver]:exception:" + e.getMessage());
                }
            }
        }
    }

    public String getWatchFaceKey() {
        return this.mWatchFaceKey;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // A null or non-binder tag leaves mLBridge unchanged; each binder tag builds a new bridge
        // around the callback interface and this layout's key.
        if (tag instanceof IBinder) {
            IBinder iBinder = (IBinder) getTag();
            if (iBinder != null) {
                this.mLBridge = new LauncherBridgeHelper(this, ILauncherCallback.Stub.asInterface(iBinder), this.mWatchFaceKey);
            }
        }
    }

    @Override
    public void onStyleUpdate(int index) {
        // Style, event and lifecycle callbacks are queued to the handler thread rather than
        // calling the engine, so they run in order on one thread; arg1 carries the index.
        Message.obtain(this.mLBHandler, 3, index, 0).sendToTarget();
    }

    @Override
    public void onSDCardStyleUpdate(int index) {
        SdkDebugLog.d(TAG, "onSDCardStyleUpdate index = " + index);
        Message.obtain(this.mLBHandler, 4, index, 0).sendToTarget();
    }

    @Override
    public void onEvent(int type, Bundle bundle) {
        // The event type travels in arg1 and the bundle as the message data, and both are read
        // back in messageCallback.
        Message message = Message.obtain(this.mLBHandler, 2, type, 0);
        message.setData(bundle);
        message.sendToTarget();
    }

    @Override
    public void onLifecycleChanged(int state, int reason) {
        // The state goes in arg1 and the reason in arg2; messageCallback reads them back in that
        // order.
        Message.obtain(this.mLBHandler, 1, state, reason).sendToTarget();
    }

    @Override
    public void onComplicationDataUpdate(int complicationId, Parcelable parcelable) {
        // Data callbacks run on the caller's thread and are dropped while no engine exists, for
        // example before the create lifecycle message has been handled.
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onComplicationDataUpdate(complicationId, (ComplicationData) parcelable);
        }
    }

    @Override
    public void onLocationDataUpdate(LocationConfig locationConfig) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onLocationDataUpdate(locationConfig);
        }
    }

    @Override
    public void onAlbumDirReplaced(String dirName) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onAlbumDirReplaced(dirName);
        }
    }

    @Override
    public void onSyncWatchFaceResourceCompleted() {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onSyncWatchFaceResourceCompleted();
        }
    }

    @Override
    public void onBackgroundChangedFromMcu(Bundle bundle) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onBackgroundChangedFromMcu(bundle);
        }
    }

    @Override
    public void onSyncCommonDataFromMcu(Bundle bundle) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onSyncCommonDataFromMcu(bundle);
        }
    }

    @Override
    public void onSyncAlbumFileMsg(Bundle bundle) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onSyncAlbumFileMsg(bundle);
        }
    }

    @Override
    public void onWatchFaceFileNamesFromMcu(Bundle bundle) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onWatchFaceFileNamesFromMcu(bundle);
        }
    }

    @Override
    public void onWatchFaceResourcesReady(Bundle bundle) {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.onWatchFaceResourcesReady(bundle);
        }
    }

    public void setDefaultComplicationProvider(Bundle bundle) {
        this.mLBridge.setDefaultComplicationProvider(bundle);
    }

    public void createEngine() {
        // Runs on the handler thread when the create lifecycle message arrives; layout and config
        // are set before performCreate so the engine can use them while creating.
        this.mEngine = newEngine(this.mContext);
        this.mEngine.watchFaceLayout = this;
        this.mEngine.config = this.mConfig;
        this.mEngine.performCreate();
        // Adding children is posted to the main thread, where view hierarchy changes belong; the
        // engine's views are read when this task runs, after performCreate has returned.
        AppExecutors.getInstance().mainThread().execute(() -> {
            // One match-parent params object is shared by all three children; adding back, then
            // front, then aod draws the aod view on top and the front view over the back.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            View backView = this.mEngine.backView;
            if (backView != null) {
                backView.setLayoutParams(layoutParams);
                addView(backView);
            }
            View frontView = this.mEngine.frontView;
            if (frontView != null) {
                // A transparent front lets the back view show through behind it.
                frontView.setBackgroundColor(Color.TRANSPARENT);
                frontView.setLayoutParams(layoutParams);
                addView(frontView);
            }
            View aodView = this.mEngine.aodView;
            if (aodView != null) {
                aodView.setBackgroundColor(Color.BLACK);
                aodView.setLayoutParams(layoutParams);
                // The aod view starts invisible with alpha 0 on black; animateForAod later raises
                // its alpha through mAlpha.
                aodView.setAlpha(0.0f);
                aodView.setVisibility(View.INVISIBLE);
                addView(aodView);
            }
        });
        // From here on, touches reach onTouch, which records down positions and forwards them to
        // the engine.
        setOnTouchListener(this);
    }

    public void startEngine() {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.performStart();
        }
    }

    public void resumeEngine() {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.performResume();
        }
    }

    public void pauseEngine() {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.performPause();
        }
    }

    /**
     * This only stops the engine. The full teardown, including the bridge and the thread, happens
     * in destroy(int).
     */
    public void stopEngine() {
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.performStop();
        }
    }

    public void destroy(int reason) {
        // Teardown order is engine, then bridge, then handler thread, then the debug receiver.
        StyledWatchFaceEngine styledWatchFaceEngine = this.mEngine;
        if (styledWatchFaceEngine != null) {
            styledWatchFaceEngine.performDestroy(reason);
        }
        this.mLBridge.onDestroy();
        HandlerThread handlerThread = this.mLBHandlerThread;
        if (handlerThread != null) {
            // quit drops queued messages; when destroy runs from a lifecycle message on this
            // thread, that message finishes and later ones are discarded. Nulling the field keeps
            // a second destroy from quitting again.
            handlerThread.quit();
            this.mLBHandlerThread = null;
        }
        if (LauncherContextHolder.getInstance(this.mContext).isDebuggable(this.mContext)) {
            SdkDebugLog.d(TAG, "[onDestroy] Debuggable, unregisterReceiver");
            Context hostContext = LauncherContextHolder.getInstance(this.mContext).launcherContext;
            if (hostContext == null) {
                SdkDebugLog.e("HostApp", "[unregisterLocalReceiver]:context is null");
            } else {
                try {
                    hostContext.unregisterReceiver(this.mScreenshotReceiver);
                } catch (NullPointerException e) {
                    SdkDebugLog.e("HostApp", "[unregisterReceiver]:exception:" + e.getMessage());
                }
            }
        }
    }

    public void setLongClickRect(Rect rect) {
        this.mLongClickRect = rect;
    }

    @Override
    public boolean onLongClick(View view) {
        Rect rect = this.mLongClickRect;
        // A null rect accepts any position. Example: with rect (0,0,100,100), a down at (50,50)
        // proceeds, while a down at (150,50) is logged and the long click is not consumed.
        if (rect == null || rect.contains(this.downX, this.downY)) {
            // Stops parent views from intercepting the rest of this gesture.
            requestDisallowInterceptTouchEvent(true);
            CallbackRegistry.Registration registration = CallbackRegistry.getInstance().registrations.get(this.mWatchFaceKey);
            // A registration under this key is cast to HandElement; if startRollback returns true,
            // this layout is stored as the callback so onChanged opens the editor later, otherwise
            // the editor opens immediately.
            if (registration == null ? false : ((HandElement) registration).startRollback()) {
                CallbackRegistry.getInstance().callbacks.put(this.mWatchFaceKey, this);
            } else {
                this.mLBridge.startEditActivity(this.mContext.getPackageName(), getWatchFaceServiceClassName(), this.mConfig);
            }
            return true;
        }
        WatchFaceLog.warn(TAG, "LongClickRect " + this.mLongClickRect + ", but down is: " + this.downX + " " + this.downY);
        return false;
    }

    @Override
    public void onChanged() {
        // Opens the editor, then removes the callback entry that onLongClick stored, so it does
        // not remain registered for this key.
        this.mLBridge.startEditActivity(this.mContext.getPackageName(), getWatchFaceServiceClassName(), this.mConfig);
        CallbackRegistry.getInstance().callbacks.remove(this.mWatchFaceKey);
    }

    /**
     * When isTimeReseted is true the rollback stops. Otherwise the hands freeze: time updates stop and the
     * preview angles are drawn. postInvalidate is used because this call may come from a thread
     * other than the UI thread.
     */
    @Override
    public void onNotifyRollBackTime(boolean isTimeReseted) {
        // The registration for this key must be a HandElement or the cast fails; with no
        // registration the call does nothing.
        CallbackRegistry.Registration registration = CallbackRegistry.getInstance().registrations.get(this.mWatchFaceKey);
        if (registration != null) {
            HandElement handElement = (HandElement) registration;
            if (isTimeReseted) {
                handElement.stopRollback();
                return;
            }
            handElement.rollingBack = true;
            handElement.engine.stopUpdateTime();
            handElement.previewHandDegrees();
            handElement.engine.frontView.postInvalidate();
        }
    }

    @Override
    public void onNotifyBackFromEdit() {
        // The rollback is stopped before the engine's onDestroyEngine runs; with no engine, only
        // the rollback stop happens.
        CallbackRegistry.Registration registration = CallbackRegistry.getInstance().registrations.get(this.mWatchFaceKey);
        if (registration != null) {
            ((HandElement) registration).stopRollback();
        }
        WatchFaceEngine watchFaceEngine = this.mEngine;
        if (watchFaceEngine != null) {
            watchFaceEngine.onDestroyEngine();
        }
    }

    public void handleStyleChanged(Bundle bundle) {
        boolean isEngineFace = false;
        String packageName = bundle.getString("package_name");
        // Example: a bundle package name starting with the prefix is passed to the bridge as is; a
        // missing or different name is replaced by this context's package name.
        if (packageName != null && packageName.startsWith("com.heytap.wearable.enginewf")) {
            isEngineFace = true;
        }
        if (isEngineFace) {
            this.mLBridge.onStyleChangedResult(packageName, bundle);
        } else {
            this.mLBridge.onStyleChangedResult(this.mContext.getPackageName(), bundle);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        // Without an engine the event is logged and left unconsumed.
        if (this.mEngine == null) {
            WatchFaceLog.error(getClass().getSimpleName(), "[onGenericMotionEvent] mEngine == null");
            return false;
        }
        // Pointer-source scroll event: forward the vertical scroll axis
        if (motionEvent.isFromSource(InputDevice.SOURCE_CLASS_POINTER) && motionEvent.getAction() == MotionEvent.ACTION_SCROLL) {
            // The cast truncates the float scroll value toward zero, so -1.0 becomes -1 and 0.6
            // becomes 0; the event is still reported as not consumed.
            this.mEngine.onScroll((int) motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL));
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Down positions are truncated to ints and kept for the rectangle check in
            // onLongClick.
            downX = (int) motionEvent.getX();
            downY = (int) motionEvent.getY();
        }
        WatchFaceEngine watchFaceEngine = this.mEngine;
        if (watchFaceEngine != null) {
            watchFaceEngine.onTouchEvent(view, motionEvent);
        }
        // Returning false lets the view's own touch handling run, which is what detects the long
        // click.
        return false;
    }

    /**
     * Messages are handled in arrival order on the handler thread, and unknown what or state
     * values are ignored. Returning false lets the Handler fall through to its own handleMessage,
     * which does nothing for a plain Handler.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int what = message.what;
            if (what != 1) {
                if (what != 2) {
                    if (what == 3) {
                        StyledWatchFaceEngine engine = WatchFaceLayout.this.mEngine;
                        if (engine != null) {
                            engine.onStyleUpdate(message.arg1);
                        }
                    } else if (what == 4) {
                        StyledWatchFaceEngine engine = WatchFaceLayout.this.mEngine;
                        if (engine != null) {
                            engine.onSDCardStyleUpdate(message.arg1);
                        }
                    }
                } else {
                    int type = message.arg1;
                    Bundle data = message.getData();
                    WatchFaceEngine engine = WatchFaceLayout.this.mEngine;
                    if (engine != null) {
                        engine.handleEvent(type, data);
                    }
                }
            } else {
                int state = message.arg1;
                int reason = message.arg2;
                SdkDebugLog.d(WatchFaceLayout.TAG, "handleOnLifecycleChanged state: " + state + " reason:" + reason);
                // Each lifecycle state maps to one engine step; only destroy also uses the reason
                // from arg2.
                if (state == Constants.WatchFace.LIFECYCLE_STATE_CREATE) {
                    WatchFaceLayout.this.createEngine();
                } else if (state == Constants.WatchFace.LIFECYCLE_STATE_START) {
                    WatchFaceLayout.this.startEngine();
                } else if (state == Constants.WatchFace.LIFECYCLE_STATE_RESUME) {
                    WatchFaceLayout.this.resumeEngine();
                } else if (state == Constants.WatchFace.LIFECYCLE_STATE_PAUSE) {
                    WatchFaceLayout.this.pauseEngine();
                } else if (state == Constants.WatchFace.LIFECYCLE_STATE_STOP) {
                    WatchFaceLayout.this.stopEngine();
                } else if (state == Constants.WatchFace.LIFECYCLE_STATE_DESTROY) {
                    WatchFaceLayout.this.destroy(reason);
                }
            }
            return false;
        }
    };

    /**
     * Created during field initialization, before the constructor body registers it on the host's
     * context.
     */
    public BroadcastReceiver mScreenshotReceiver = new ScreenshotModeReceiver(this);

    /**
     * Static helpers that read or set this layout's fields for callers outside the class; each
     * store method returns the value it stored.
     */
    public static float storeAlpha(WatchFaceLayout watchFaceLayout, float alpha) {
        watchFaceLayout.mAlpha = alpha;
        return alpha;
    }
    public static Context contextOf(WatchFaceLayout watchFaceLayout) {
        return watchFaceLayout.mContext;
    }
    public static boolean rollBackPendingOf(WatchFaceLayout watchFaceLayout) {
        return watchFaceLayout.mIsRollBacking;
    }
    public static boolean storeRollBackPending(WatchFaceLayout watchFaceLayout, boolean rollBacking) {
        watchFaceLayout.mIsRollBacking = rollBacking;
        return rollBacking;
    }
    public static boolean dimmedOf(WatchFaceLayout watchFaceLayout) {
        return watchFaceLayout.mDimmed;
    }
    public static boolean storeDimmed(WatchFaceLayout watchFaceLayout, boolean dimmed) {
        watchFaceLayout.mDimmed = dimmed;
        return dimmed;
    }
    public static StyledWatchFaceEngine engineOf(WatchFaceLayout watchFaceLayout) {
        return watchFaceLayout.mEngine;
    }
    public static void initRoundCorner(WatchFaceLayout watchFaceLayout, Context context) {
        watchFaceLayout.initRoundCornerOverlay(context);
    }

    public void animateForAod(boolean enterAod, long duration) {
        // mEngine must be set, since supportAod is read before any null check; without aod support
        // nothing is animated.
        if (!mEngine.supportAod) {
            WatchFaceLog.info(TAG, "[animateForAod] do not support aod, return!");
            return;
        }
        WatchFaceLog.info(TAG, "[animateForAod] enterAod = " + enterAod + ", duration = " + duration);
        // A running fade in either direction is cancelled first, so only one animator writes
        // mAlpha at a time.
        if (mShowAnimator != null && mShowAnimator.isStarted()) {
            mShowAnimator.cancel();
        }
        if (mHideAnimator != null && mHideAnimator.isStarted()) {
            mHideAnimator.cancel();
        }
        if (enterAod) {
            ValueAnimator.AnimatorUpdateListener onAodEnterUpdate = animation -> {
                View aodView = this.mEngine.aodView;
                if (aodView != null) {
                    mAlpha = (Float) animation.getAnimatedValue();
                    aodView.setAlpha(mAlpha);
                }
            };
            // Each animator and its listeners are created once and reused; later calls only reset
            // the duration and the value range.
            if (mShowAnimator == null) {
                mShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // The enter and exit fades use different cubic easing curves. The control points
                // are passed to ClockUtils.createInterpolator.
                mShowAnimator.setInterpolator(ClockUtils.createInterpolator(0.33f, 0.0f, 0.67f, 1.0f));
                mShowAnimator.addUpdateListener(onAodEnterUpdate);
                mShowAnimator.addListener(new AodEnterListener(WatchFaceLayout.this));
            }
            mShowAnimator.setDuration(duration);
            // The fade starts from the current mAlpha: if a hide fade stopped at 0.4, the enter
            // fade runs from 0.4 to 1.0 over the full duration.
            mShowAnimator.setFloatValues(mAlpha, 1.0f);
            mShowAnimator.start();
            return;
        }
        ValueAnimator.AnimatorUpdateListener onAodExitUpdate = animation -> {
            View aodView = this.mEngine.aodView;
            if (aodView != null) {
                mAlpha = (Float) animation.getAnimatedValue();
                aodView.setAlpha(mAlpha);
            }
        };
        if (mHideAnimator == null) {
            mHideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            mHideAnimator.setInterpolator(ClockUtils.createInterpolator(0.2f, 0.0f, 0.2f, 1.0f));
            mHideAnimator.addUpdateListener(onAodExitUpdate);
            mHideAnimator.addListener(new AodExitListener(WatchFaceLayout.this));
        }
        mHideAnimator.setDuration(duration);
        // The exit fade mirrors the enter fade: an enter fade stopped at 0.7 makes this one run
        // from 0.7 to 0.0.
        mHideAnimator.setFloatValues(mAlpha, 0.0f);
        mHideAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only down and up are logged, using the masked action; the event is dispatched unchanged
        // and its result returned.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            WatchFaceLog.info(getClass().getSimpleName(), "[dispatchTouchEvent] ACTION_DOWN");
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            WatchFaceLog.info(getClass().getSimpleName(), "[dispatchTouchEvent] ACTION_UP");
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
