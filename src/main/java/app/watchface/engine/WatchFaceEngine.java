/*
 * Base engine for a watch face that follows the host's lifecycle through perform* methods, each of
 * which ignores a repeat of the current state. From resume state, cover and user visibility it
 * derives an active flag, used to time how long the face is shown and to report that time. Host
 * events arrive through handleEvent, which updates flags, redraws the front layer or the always-on
 * (AOD) layer, or hands work to the main or work thread. The two layer views draw through the
 * abstract draw methods, and taps found in onTouchEvent go to complications. The constructor and
 * several methods cast this to CustomWatchFaceEngine, StyledWatchFaceEngine or
 * ComplicationWatchFaceEngine, so the concrete engine must be all three.
 */
package app.watchface.engine;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.common.util.CommonUtils;

import app.health.resource.ClockDimenIds;
import app.watchface.custom.engine.CustomWatchFaceEngine;
import app.watchface.engine.aod.AodAnimator;
import watchface.animation.AnimatorManager;
import watchface.animation.TimedAnimator;
import watchface.clock.style.ClockStyleDrawable;
import app.host.LauncherContextHolder;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.AppExecutors;
import com.heytap.wearable.support.watchface.common.utils.DensityUtil;
import com.heytap.wearable.support.watchface.complications.ProviderInfoRetriever;
import com.heytap.wearable.support.watchface.runtime.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public abstract class WatchFaceEngine implements WatchFaceBalanceObserver.BalanceNotifyListener {
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public AodAnimator aodAnimator;
    /**
     * Row of the offset table (getOffsets or aodOffsets) used to shift the AOD foreground. It is
     * reset to 0 on entering AOD and advanced by each AOD update event, wrapping back to 0 after
     * the last row.
     */
    public int aodOffsetIndex;
    public boolean aodMode;
    /**
     * Set when the screen turns off while in AOD mode and cleared on the next screen-on. While it
     * is set, the screen on/off handlers leave the clock animator untouched.
     */
    public boolean screenOff;
    /**
     * Follows the host's cover visibility and is one of the three inputs to active.
     */
    public boolean covered;
    /**
     * True only while resumed, not covered and user visible; only updateActiveStatus changes it.
     */
    public boolean active;
    public boolean interactive;
    /**
     * elapsedRealtime at the last inactive-to-active change. It is a monotonic clock, so
     * wall-clock changes do not distort the measured span.
     */
    public long activeStartTime;
    public WatchFaceLayout watchFaceLayout;
    public Context context;
    public View frontView;
    public View backView;
    public View aodView;
    /**
     * Nine built-in (x, y) pixel offsets, used whenever getOffsets returns no valid table.
     */
    public float[][] aodOffsets;
    /**
     * Makes sure notifyFirstFrame reaches the layout once, after the first front-layer draw.
     */
    public boolean layoutStarted;
    public boolean scrolling;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared against later move and up events to
     * tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;
    public WatchFaceBalanceObserver settingsObserver;
    public boolean userVisible;
    /**
     * Milliseconds of active time gathered since the last report; each report resets it to 0.
     */
    public long activeDuration;
    /**
     * Last known lockscreen value. A value of 1 gives uiMode 1, and any other value gives 0.
     */
    public int lockScreenState;
    /**
     * Either 0 or 1. When it changes it is pushed to every complication.
     */
    public int uiMode;
    public AnimatorManager animatorManager;
    // 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed
    public int state = Constants.WatchFace.LIFECYCLE_STATE_DEFAULT;
    /**
     * Wall-clock start of the current reporting window; -1 until the face first becomes active.
     */
    public long activeSinceMillis = -1L;
    public long updateIntervalMillis = ONE_MINUTE_MILLIS;
    /**
     * Shared time source for drawing. It is refreshed before draws and on date, time and time-zone
     * broadcasts.
     */
    public Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    /**
     * startUpdateTime queues message 257 here and stopUpdateTime removes it; RedrawHandler handles
     * the message.
     */
    public final Handler timeHandler = new RedrawHandler(this);

    /**
     * Builds the three layer views and reads the AOD offsets from dimension resources.
     * Constructing an engine that is not a CustomWatchFaceEngine fails at the cast, because
     * BackView is an inner class of that subclass and needs its instance.
     */
    public WatchFaceEngine(Context context) {
        this.context = context;
        this.frontView = new FrontLayerView(context);
        CustomWatchFaceEngine customWatchFaceEngine = (CustomWatchFaceEngine) this;
        this.backView = customWatchFaceEngine.new BackView(customWatchFaceEngine.context);
        this.aodView = new BackLayerView(context);
        this.animatorManager = new AnimatorManager();
        // Row 0 (the aod_center ids) is the row in use right after entering AOD. Later AOD updates
        // step through the other rows in this order.
        this.aodOffsets = new float[][]{new float[]{getDimensionPx(ClockDimenIds.aod_center_offset_x), getDimensionPx(ClockDimenIds.aod_center_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_bottom_offset_x), getDimensionPx(ClockDimenIds.aod_bottom_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_right_bottom_offset_x), getDimensionPx(ClockDimenIds.aod_right_bottom_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_right_offset_x), getDimensionPx(ClockDimenIds.aod_right_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_right_top_offset_x), getDimensionPx(ClockDimenIds.aod_right_top_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_top_offset_x), getDimensionPx(ClockDimenIds.aod_top_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_left_top_offset_x), getDimensionPx(ClockDimenIds.aod_left_top_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_left_offset_x), getDimensionPx(ClockDimenIds.aod_left_offset_y)}, new float[]{getDimensionPx(ClockDimenIds.aod_left_bottom_offset_x), getDimensionPx(ClockDimenIds.aod_left_bottom_offset_y)}};
    }

    /**
     * Acts only when the recomputed flag differs from the current one. Becoming active stamps
     * activeStartTime and, the first time only, opens the reporting window. Becoming inactive adds
     * the elapsed span and may report it. Example: active from elapsed 10,000 to 25,000 adds
     * 15,000 ms to activeDuration.
     */
    public void updateActiveStatus() {
        boolean active = this.state == Constants.WatchFace.LIFECYCLE_STATE_RESUME && !this.covered && this.userVisible;
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[updateActiveStatus] mActive = " + this.active + ", active = " + active);
        if (this.active != active) {
            this.active = active;
            if (this.active) {
                this.activeStartTime = SystemClock.elapsedRealtime();
                // Later activations keep the existing window start, so the daily check in
                // reportActiveDuration still counts from the last report.
                if (this.activeSinceMillis == -1) {
                    this.activeSinceMillis = System.currentTimeMillis();
                    return;
                }
                return;
            }
            this.activeDuration += SystemClock.elapsedRealtime() - this.activeStartTime;
            reportActiveDuration(false);
        }
    }

    // Reports the accumulated active duration at most once a day unless forced.
    public final void reportActiveDuration(boolean force) {
        long now = System.currentTimeMillis();
        // With activeSinceMillis still -1 the difference is huge, so the first inactive transition
        // reports at once.
        if (now - this.activeSinceMillis >= DateUtils.DAY_IN_MILLIS || force) {
            // The window restarts before sending, so the next unforced report waits a full day
            // from now.
            this.activeSinceMillis = now;
            PackageManager packageManager = this.context.getPackageManager();
            // Without a PackageManager nothing is sent, but the window and the duration are still
            // reset below.
            if (packageManager == null) {
                SdkDebugLog.e("WatchFaceEngine", getClass().getSimpleName() + "[updateActiveStatus] packageManager is null, return!");
            } else {
                Map map = new HashMap<>();
                map.put("name", String.valueOf(packageManager.getApplicationLabel(this.context.getApplicationInfo())));
                map.put("duration_time", this.activeDuration + "ms");
                CommonUtils.reportEvent(this.context, "6001004", "wf_duration_time", map);
            }
            // Clearing after each attempt means no span is counted in two reports.
            this.activeDuration = 0;
        }
    }

    /**
     * getDimension already returns pixels. The value is rounded to a whole pixel and returned as a
     * float, so 12.6 gives 13.0.
     */
    public final float getDimensionPx(int id) {
        return Math.round(this.context.getResources().getDimension(id));
    }

    public void onCreateEngine() {
    }

    /**
     * On the way into the created state it reads the lockscreen setting to set uiMode, subscribes
     * to the balance-mode setting, and lets the subclass create. It then sets up complications and
     * the style, tells the layout that creation is done, and last reports the full screen size. A
     * repeat call while already created returns at once.
     */
    public final void performCreate() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[performCreate] old state=" + this.state);
        if (this.state == Constants.WatchFace.LIFECYCLE_STATE_CREATE) {
            return;
        }
        this.state = Constants.WatchFace.LIFECYCLE_STATE_CREATE;
        // A missing setting reads as 0, which gives uiMode 0.
        this.lockScreenState = Settings.System.getInt(this.context.getContentResolver(), "lockscreen", 0);
        this.uiMode = this.lockScreenState == 1 ? 1 : 0;
        this.settingsObserver = new WatchFaceBalanceObserver(this.context);
        if (this.settingsObserver.listeners == null) {
            this.settingsObserver.listeners = new ArrayList<>();
        }
        // The engine joins the listener list before the observer is registered, so the very first
        // change already reaches onBalanceModeChanged.
        this.settingsObserver.listeners.add(this);
        this.settingsObserver.context.getContentResolver().registerContentObserver(WatchFaceBalanceObserver.glModeUri, false, this.settingsObserver);
        onCreateEngine();
        StyledWatchFaceEngine styledWatchFaceEngine = (StyledWatchFaceEngine) this;
        // Complications are built from the data manager's list before setupWatchFace runs.
        styledWatchFaceEngine.initComplications(styledWatchFaceEngine.dataManager.getComplicationAPList());
        styledWatchFaceEngine.setupWatchFace();
        Bundle bundle = new Bundle();
        bundle.putInt("style_index", styledWatchFaceEngine.config.getCurrentStyleIndex());
        String packageName = styledWatchFaceEngine.context.getPackageName();
        // Inside the launcher host, getPackageName returns the launcher's own package. The face's
        // package is taken from the component in the layout key instead, but only when that key
        // yields a component.
        if ("com.heytap.wearable.launcher".equals(styledWatchFaceEngine.context.getPackageName())) {
            ComponentName componentName = CommonUtils.getComponentName(styledWatchFaceEngine.watchFaceLayout.getWatchFaceKey());
            if (componentName != null) {
                packageName = componentName.getPackageName();
            }
        }
        // With no package name the layout is never told that creation finished.
        if (packageName != null) {
            styledWatchFaceEngine.watchFaceLayout.notifyCreateFinished(packageName, bundle);
        }
        // Offsets 0, 0 are passed because the face covers the whole screen.
        onSizeChanged(DensityUtil.getScreenWidth(this.context), DensityUtil.getScreenHeight(this.context), 0, 0);
    }

    public void onSizeChanged(int width, int height, int offsetX, int offsetY) {
    }

    public void onStartEngine() {
    }

    /**
     * Starts the redraw loop, draws the current time at once, then rechecks active. Starting alone
     * never makes the face active, since that needs the resume state.
     */
    public final void performStart() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[performStart] old state=" + this.state);
        if (this.state == Constants.WatchFace.LIFECYCLE_STATE_START) {
            return;
        }
        this.state = Constants.WatchFace.LIFECYCLE_STATE_START;
        startUpdateTime();
        onUpdateTime();
        updateActiveStatus();
    }

    public abstract void onUpdateTime();

    /**
     * True in the started, resumed and paused states. In these states the redraw loop runs and
     * front-layer redraws are allowed.
     */
    public boolean isStarted() {
        return this.state == Constants.WatchFace.LIFECYCLE_STATE_START || this.state == Constants.WatchFace.LIFECYCLE_STATE_RESUME || this.state == Constants.WatchFace.LIFECYCLE_STATE_PAUSE;
    }

    /**
     * Any queued 257 is removed first, so at most one is pending. It is queued again only while
     * started, so a call after stop just clears it.
     */
    public void startUpdateTime() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[startUpdateTime] isStarted() = " + isStarted());
        this.timeHandler.removeMessages(257);
        if (isStarted()) {
            this.timeHandler.sendEmptyMessage(257);
        }
    }

    public void onStopEngine() {
    }

    /**
     * Stops the redraw messages and rechecks active, which closes any open active span.
     */
    public final void performStop() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[performStop] old state=" + this.state);
        if (this.state == Constants.WatchFace.LIFECYCLE_STATE_STOP) {
            return;
        }
        this.state = Constants.WatchFace.LIFECYCLE_STATE_STOP;
        stopUpdateTime();
        updateActiveStatus();
    }

    public void stopUpdateTime() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[stopUpdateTime]");
        this.timeHandler.removeMessages(257);
    }

    public void onDestroyEngine() {
    }

    /**
     * Tears down in this order: leave the balance-mode observer, let the layout release (deleting
     * data when the reason is a watch-face delete), drop queued work and quit the work thread,
     * force a final duration report, then release animators, the provider retriever and the clock
     * drawable's receiver. A repeat call while already destroyed returns at once.
     */
    public final void performDestroy(int reason) {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[performDestroy] old state=" + this.state + " reason:" + reason);
        if (this.state == Constants.WatchFace.LIFECYCLE_STATE_DESTROY) {
            return;
        }
        this.state = Constants.WatchFace.LIFECYCLE_STATE_DESTROY;
        if (this.settingsObserver.listeners != null) {
            this.settingsObserver.listeners.remove(this);
        }
        this.settingsObserver.context.getContentResolver().unregisterContentObserver(this.settingsObserver);
        StyledWatchFaceEngine styledWatchFaceEngine = (StyledWatchFaceEngine) this;
        boolean isDeleteWatchface = reason == Constants.WatchFace.DESTROY_REASON_DELETE_WATCHFACE;
        SdkDebugLog.d("WatchFaceEngine", styledWatchFaceEngine.getClass().getSimpleName() + "releaseBeforeOnDestroy:  reason:" + reason + " isDeleteWatchface:" + isDeleteWatchface + " mWatchFaceLayout:" + styledWatchFaceEngine.watchFaceLayout);
        if (styledWatchFaceEngine.watchFaceLayout != null) {
            styledWatchFaceEngine.watchFaceLayout.releaseBeforeDestroy(isDeleteWatchface, styledWatchFaceEngine.releaseComplicationIds);
        }
        if (styledWatchFaceEngine.workHandler != null) {
            // Passing null removes every queued callback and message on the work handler, so no
            // queued task runs after the thread quits.
            styledWatchFaceEngine.workHandler.removeCallbacksAndMessages(null);
        }
        if (styledWatchFaceEngine.workThread != null) {
            styledWatchFaceEngine.workThread.quit();
            styledWatchFaceEngine.workThread = null;
        }
        CustomWatchFaceEngine customWatchFaceEngine = (CustomWatchFaceEngine) this;
        // The report is forced, so whatever time has been gathered is sent whatever the daily
        // window says.
        customWatchFaceEngine.reportActiveDuration(true);
        // Cleared only after releaseBeforeDestroy, so later first-frame and AOD handling find no
        // layout and skip it.
        customWatchFaceEngine.watchFaceLayout = null;
        if (customWatchFaceEngine.animatorManager != null) {
            customWatchFaceEngine.animatorManager.releaseAll();
        }
        if (customWatchFaceEngine.providerInfoRetriever != null) {
            customWatchFaceEngine.providerInfoRetriever.release();
        }
        if (customWatchFaceEngine.clockStyleDrawable != null) {
            ClockStyleDrawable clockStyleDrawable = customWatchFaceEngine.clockStyleDrawable;
            // The drawable's local receiver is unregistered only when the host reports a
            // debuggable build. A NullPointerException while doing so is logged and ignored.
            if (LauncherContextHolder.getInstance(clockStyleDrawable.context).isDebuggable(clockStyleDrawable.context)) {
                LauncherContextHolder contextHolder = LauncherContextHolder.getInstance(clockStyleDrawable.context);
                BroadcastReceiver broadcastReceiver = clockStyleDrawable.receiver;
                if (contextHolder.launcherContext == null) {
                    SdkDebugLog.e("HostApp", "[unregisterLocalReceiver]:context is null");
                } else {
                    try {
                        LocalBroadcastManager.getInstance(contextHolder.launcherContext).unregisterReceiver(broadcastReceiver);
                    } catch (NullPointerException e) {
                        SdkDebugLog.e("HostApp", "[unregisterLocalReceiver]:exception:" + e.getMessage());
                    }
                }
            }
            if (clockStyleDrawable.animatorManager != null) {
                clockStyleDrawable.animatorManager.releaseAll();
            }
        }
    }

    public void onPauseEngine() {
    }

    /**
     * Pausing leaves the redraw loop running, because isStarted is still true, but makes the face
     * inactive.
     */
    public final void performPause() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[performPause] old state=" + this.state);
        if (this.state == Constants.WatchFace.LIFECYCLE_STATE_PAUSE) {
            return;
        }
        this.state = Constants.WatchFace.LIFECYCLE_STATE_PAUSE;
        updateActiveStatus();
    }

    public void onResumeEngine() {
    }

    /**
     * Resume is the only state in which updateActiveStatus can set active to true.
     */
    public final void performResume() {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[performResume] old state=" + this.state);
        if (this.state == Constants.WatchFace.LIFECYCLE_STATE_RESUME) {
            return;
        }
        this.state = Constants.WatchFace.LIFECYCLE_STATE_RESUME;
        updateActiveStatus();
    }

    /**
     * Uses postInvalidate because callers such as onBalanceModeChanged may run off the UI thread.
     * Nothing is redrawn outside the started states.
     */
    public final void invalidateIfVisible() {
        if (isStarted()) {
            this.frontView.postInvalidate();
        }
    }

    /**
     * The AOD layer is redrawn only while in AOD mode.
     */
    public void invalidateAod() {
        if (this.aodMode) {
            this.aodView.postInvalidate();
        }
    }

    public boolean shouldAnimate() {
        return true;
    }

    /**
     * The screen on/off handlers run or stop the clock animator only when this flag is false.
     */
    public final boolean isScreenOn() {
        return this.settingsObserver.balanceMode;
    }

    /**
     * Called by the settings observer, on a binder thread, when the balance mode flips; the front
     * layer is redrawn in the new mode.
     */
    @Override
    public void onBalanceModeChanged(boolean balanceMode) {
        SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[onBalanceModeChanged] balanceMode = " + balanceMode);
        invalidateIfVisible();
    }

    /**
     * Dispatches host events by type. Events that change covered or userVisible call
     * updateActiveStatus at once. Broadcast, click and AOD enter/exit work is posted to the main
     * thread, style changes go to the work handler, and unknown types are ignored.
     */
    public void handleEvent(int eventType, Bundle data) {
        switch (eventType) {
            case Constants.WatchFace.EVENT_TYPE_USER_VISIBILITY_CHANGE:
                this.userVisible = data.getBoolean("extra_event_user_visibility");
                // Hiding the face also clears covered, so an old cover does not keep the face
                // inactive once it is visible again.
                if (this.covered && !this.userVisible) {
                    this.covered = false;
                }
                SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + " user visible " + this.userVisible);
                updateActiveStatus();
                return;
            case Constants.WatchFace.EVENT_TYPE_BROADCAST_RECEIVED: {
                Intent intent = data.getParcelable("extra_event_broadcast_data");
                // An event with no intent does nothing.
                if (intent != null) {
                    SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + " handle broadcast " + intent.getAction());
                    AppExecutors.getInstance().mainThread().execute(() -> {
                        String action = intent.getAction();
                        switch (action) {
                            // A date change or a time set only refreshes the calendar and redraws
                            // both layers.
                            case "android.intent.action.DATE_CHANGED":
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                invalidateIfVisible();
                                invalidateAod();
                                break;
                            case "android.intent.action.TIME_SET":
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                invalidateIfVisible();
                                invalidateAod();
                                break;
                            case "android.intent.action.TIMEZONE_CHANGED":
                                // The calendar and the data manager take the new default zone
                                // before both layers are redrawn.
                                calendar.setTimeZone(TimeZone.getDefault());
                                ((StyledWatchFaceEngine) this).dataManager.onTimeZoneChanged();
                                invalidateIfVisible();
                                invalidateAod();
                                break;
                            case "android.intent.action.TIME_TICK":
                                // Each minute tick updates the time while started and re-reads the
                                // default zone.
                                if (isStarted()) {
                                    onUpdateTime();
                                }
                                calendar.setTimeZone(TimeZone.getDefault());
                                break;
                            case "android.intent.action.SCREEN_ON": {
                                // With animations on, screen-on starts the clock drawable's
                                // animator when balance mode is off and screenOff is clear. The
                                // animator thread and handler are created on demand, and a
                                // positive startDelay posts message 1 after that many ms instead
                                // of starting now.
                                CustomWatchFaceEngine customWatchFaceEngine = (CustomWatchFaceEngine) this;
                                if (customWatchFaceEngine.animationEnabled) {
                                    customWatchFaceEngine.updateAnimationState();
                                    if (!customWatchFaceEngine.isScreenOn() && !customWatchFaceEngine.screenOff && customWatchFaceEngine.clockStyleDrawable != null) {
                                        ClockStyleDrawable clockStyleDrawable = customWatchFaceEngine.clockStyleDrawable;
                                        if (clockStyleDrawable.animator != null) {
                                            TimedAnimator timedAnimator = clockStyleDrawable.animator;
                                            if (timedAnimator.handler == null || timedAnimator.handlerThread == null) {
                                                timedAnimator.handlerThread = new HandlerThread("WFAnimatorThread");
                                                timedAnimator.handlerThread.start();
                                                timedAnimator.handler = new Handler(timedAnimator.handlerThread.getLooper(), new TimedAnimator.FrameCallback(timedAnimator));
                                            }
                                            int startDelay = timedAnimator.startDelay;
                                            if (startDelay > 0) {
                                                Handler handler = timedAnimator.handler;
                                                if (handler != null) {
                                                    handler.sendEmptyMessageDelayed(1, startDelay);
                                                } else {
                                                    timedAnimator.start();
                                                }
                                            } else {
                                                timedAnimator.start();
                                            }
                                        }
                                    }
                                }
                                // screenOff is cleared only after the check above, so the
                                // screen-on that ends an AOD screen-off does not start the
                                // animator.
                                if (screenOff) {
                                    screenOff = false;
                                }
                                break;
                            }
                            case "android.intent.action.SCREEN_OFF": {
                                // Marked before the checks below, so turning the screen off in AOD
                                // leaves a running animator alone. Otherwise a running animator is
                                // stopped and each of its items is cancelled and reset.
                                if (aodMode) {
                                    screenOff = true;
                                }
                                CustomWatchFaceEngine customWatchFaceEngine = (CustomWatchFaceEngine) this;
                                if (customWatchFaceEngine.animationEnabled) {
                                    customWatchFaceEngine.updateAnimationState();
                                    if (!customWatchFaceEngine.isScreenOn() && !customWatchFaceEngine.screenOff && customWatchFaceEngine.clockStyleDrawable != null) {
                                        TimedAnimator timedAnimator = customWatchFaceEngine.clockStyleDrawable.animator;
                                        if (timedAnimator != null && timedAnimator.running) {
                                            timedAnimator.stop();
                                            timedAnimator.running = false;
                                            ArrayList<TimedAnimator.AnimationItem> animations = timedAnimator.animations;
                                            if (animations != null) {
                                                for (TimedAnimator.AnimationItem animation : animations) {
                                                    animation.cancel();
                                                    animation.reset();
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case "android.intent.action.LOCALE_CHANGED": {
                                CustomWatchFaceEngine customWatchFaceEngine = (CustomWatchFaceEngine) this;
                                // Every complication and the clock drawable reload their text for
                                // the new locale.
                                for (int complicationId : customWatchFaceEngine.complicationIds) {
                                    customWatchFaceEngine.complications.get(complicationId).onLocaleChanged();
                                }
                                if (customWatchFaceEngine.clockStyleDrawable != null) {
                                    customWatchFaceEngine.clockStyleDrawable.refreshLocale();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    });
                    return;
                }
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_SCROLL_CHANGE: {
                // Any nonzero scroll state counts as scrolling.
                boolean isScrolling = data.getInt("extra_event_scroll_state") != 0;
                if (this.scrolling != isScrolling) {
                    this.scrolling = isScrolling;
                }
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_ON_COVER: {
                // covered simply follows the cover's visibility; the cover type is only logged.
                int coverType = data.getInt("extra_event_cover_type");
                boolean coverVisibility = data.getBoolean("extra_event_cover_visibility");
                SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + " is covered by view " + coverType + " " + coverVisibility);
                this.covered = coverVisibility;
                updateActiveStatus();
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_LOCK_SCREEN_STATE_CHANGE: {
                int newState = data.getInt("extra_event_lock_screen_state", 0);
                SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + " lock screen state " + newState);
                // Only a change that also flips uiMode pushes the mode to every complication and
                // redraws. For example, a change from 2 to 3 updates lockScreenState but keeps
                // uiMode at 0.
                if (this.lockScreenState != newState) {
                    this.lockScreenState = newState;
                    int newUiMode = this.lockScreenState == 1 ? 1 : 0;
                    if (this.uiMode != newUiMode) {
                        this.uiMode = newUiMode;
                        ComplicationWatchFaceEngine complicationWatchFaceEngine = (ComplicationWatchFaceEngine) this;
                        for (int complicationId : complicationWatchFaceEngine.complicationIds) {
                            complicationWatchFaceEngine.complications.get(complicationId).setUiMode(this.uiMode);
                        }
                        this.frontView.postInvalidate();
                        onUpdateTime();
                    }
                }
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_ON_CLICK:
                // The tap's coordinates are handled by McuClickTask on the main thread.
                AppExecutors.getInstance().mainThread().execute(new McuClickTask(this, data.getInt("extra_event_click_x"), data.getInt("extra_event_click_y")));
                return;
            case Constants.WatchFace.EVENT_TYPE_MCU_STYLE_CHANGE: {
                StyledWatchFaceEngine styledWatchFaceEngine = (StyledWatchFaceEngine) this;
                Handler workHandler = styledWatchFaceEngine.workHandler;
                // The content check runs on the work thread; with no work handler, as after
                // destroy, the event is dropped.
                if (workHandler != null) {
                    workHandler.post(() -> styledWatchFaceEngine.checkContentUpdate());
                }
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_INVALIDATE_FRONT_LAYER:
                SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + " [handleInvalidateFrontLayer]");
                this.frontView.postInvalidate();
                return;
            case Constants.WatchFace.EVENT_TYPE_AOD: {
                boolean enter = data.getBoolean("extra_event_enter_aod_extra");
                // Animation duration defaults to 300 ms when the extra is absent.
                long duration = data.getLong("extra_event_aod_animation_duration", 300);
                AppExecutors.getInstance().mainThread().execute(() -> {
                    String simpleName = getClass().getSimpleName();
                    boolean wasAodMode = aodMode;
                    shouldAnimate();
                    SdkDebugLog.d("WatchFaceEngine", simpleName + "[handleAod] mIsAodMode = " + wasAodMode + ", enter = " + enter + ", animateForAod = true, duration = " + duration);
                    // Only a real change animates, and entering AOD restarts the offset cycle at
                    // row 0.
                    if (aodMode != enter) {
                        aodMode = enter;
                        if (enter) {
                            aodOffsetIndex = 0;
                        }
                        shouldAnimate();
                        if (watchFaceLayout != null) {
                            watchFaceLayout.animateForAod(enter, duration);
                        }
                    }
                });
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_AOD_UPDATE: {
                SdkDebugLog.d("WatchFaceEngine", getClass().getSimpleName() + "[handleAodUpdate]");
                // Steps aodOffsetIndex over the same table that getCurrentOffset will read. With
                // the nine built-in rows, index 8 wraps back to 0.
                float[][] offsets = getOffsets();
                if (!isValidOffsetArray(offsets)) {
                    // The same nine built-in positions that getCurrentOffset falls back to.
                    offsets = this.aodOffsets;
                }
                this.aodOffsetIndex = this.aodOffsetIndex >= offsets.length - 1 ? 0 : this.aodOffsetIndex + 1;
                invalidateAod();
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_LONG_CLICK_RECT: {
                // The array holds left, top, right and bottom. When it is missing, the long-click
                // rect is set to null.
                int[] rectValues = data.getIntArray("extra_log_click_rect");
                Rect rect = null;
                if (rectValues != null) {
                    rect = new Rect(rectValues[0], rectValues[1], rectValues[2], rectValues[3]);
                }
                WatchFaceLog.info("WatchFaceEngine", "set long click rect " + rect);
                this.watchFaceLayout.setLongClickRect(rect);
                return;
            }
            case Constants.WatchFace.EVENT_TYPE_NOTIFICATION_UNREAD:
                data.getBoolean("extra_is_visible");
                return;
            default:
                return;
        }
    }

    /**
     * A null or empty table fails. Only the first row is checked for an x and a y.
     */
    public final boolean isValidOffsetArray(float[][] offsets) {
        return offsets != null && offsets.length > 0 && offsets[0].length == 2;
    }

    /**
     * Returns the (x, y) shift for the AOD foreground, or null when the index is past the end of
     * the table, for example index 5 with a three-row custom table. On null, BackLayerView skips
     * drawing the foreground.
     */
    public static float[] getCurrentOffset(WatchFaceEngine watchFaceEngine) {
        float[][] offsets = watchFaceEngine.getOffsets();
        if (!watchFaceEngine.isValidOffsetArray(offsets)) {
            offsets = watchFaceEngine.aodOffsets;
        }
        if (watchFaceEngine.aodOffsetIndex >= offsets.length) {
            return null;
        }
        return offsets[watchFaceEngine.aodOffsetIndex];
    }

    public abstract float[][] getOffsets();

    public abstract void drawForeground(Canvas canvas);

    /**
     * Integer.MIN_VALUE as an ARGB colour is 0x80000000, black at half alpha, drawn over
     * everything painted before it.
     */
    public void drawBackdrop(Canvas canvas) {
        canvas.drawColor(Integer.MIN_VALUE);
    }

    public void drawOverlay(Canvas canvas) {
    }

    public abstract void drawBackground(Canvas canvas);

    /**
     * Called after every front-layer draw. It notifies the layout on the first call that finds
     * one, and never again while layoutStarted stays true.
     */
    public static void startWatchFaceLayout(WatchFaceEngine watchFaceEngine) {
        if (!watchFaceEngine.layoutStarted && watchFaceEngine.watchFaceLayout != null) {
            watchFaceEngine.layoutStarted = true;
            watchFaceEngine.watchFaceLayout.notifyFirstFrame();
        }
    }

    public abstract void drawFrontLayer(Canvas canvas);

    /**
     * A tap is an up at exactly the down's raw position within 400 ms of the down. For example, a
     * down at (100, 200) and an up there after 250 ms is a tap, while an up at (101, 200) is not.
     * Dispatch uses view-local coordinates.
     */
    public final void onTouchEvent(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean clicked = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                long downTime = event.getDownTime();
                long eventTime = event.getEventTime();
                if (upRawX == this.downRawX && upRawY == this.downRawY && eventTime - downTime < 400) {
                    clicked = true;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveRawX = event.getRawX();
                float moveRawY = event.getRawY();
                // Both axes must differ, so a purely horizontal or vertical move keeps the long
                // press pending.
                if (moveRawX != this.downRawX && moveRawY != this.downRawY) {
                    view.cancelLongPress();
                    break;
                }
                break;
        }
        if (clicked) {
            dispatchClickEvent(x, y, event.getEventTime());
        }
    }

    /**
     * Offers the tap to complications in complicationIds order. The first whose onTap accepts it
     * ends the search and starts a provider-info lookup, which ComplicationClickCallback reports.
     * Ids with no complication are logged and skipped.
     */
    public final void dispatchClickEvent(int x, int y, long time) {
        ComplicationWatchFaceEngine complicationWatchFaceEngine = (ComplicationWatchFaceEngine) this;
        String watchFaceComponent = complicationWatchFaceEngine.getWatchFaceComponent();
        boolean consume = false;
        for (int complicationId : complicationWatchFaceEngine.complicationIds) {
            if (complicationWatchFaceEngine.complications.get(complicationId) == null) {
                WatchFaceLog.warn("ComplicationWatchFaceEngine", "complicationId is null " + complicationId + " in " + watchFaceComponent);
            } else if (complicationWatchFaceEngine.complications.get(complicationId).onTap(x, y)) {
                int[] clickedIds = {complicationId};
                // The retriever is created and initialised on the first accepted tap and kept for
                // later ones; performDestroy releases it.
                if (complicationWatchFaceEngine.providerInfoRetriever == null) {
                    complicationWatchFaceEngine.providerInfoRetriever = new ProviderInfoRetriever(complicationWatchFaceEngine.context, Executors.newCachedThreadPool());
                    complicationWatchFaceEngine.providerInfoRetriever.init();
                }
                complicationWatchFaceEngine.providerInfoRetriever.retrieveProviderInfo(new ComplicationClickCallback(complicationWatchFaceEngine), watchFaceComponent, clickedIds);
                consume = true;
                break;
            }
        }
        if (consume) {
            SdkDebugLog.d("WatchFaceEngine", "[dispatchClickEvent] intercept click event");
        }
    }

    public static long getUpdateInterval(WatchFaceEngine watchFaceEngine) {
        return watchFaceEngine.updateIntervalMillis;
    }

    public static Handler getTimeHandler(WatchFaceEngine watchFaceEngine) {
        return watchFaceEngine.timeHandler;
    }

    public static boolean isInteractive(WatchFaceEngine watchFaceEngine) {
        return watchFaceEngine.interactive;
    }

    public final void onVisibilityChange(int visibility) {
    }

    class FrontLayerView extends View {
        public FrontLayerView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The calendar is refreshed before each draw only when not interactive, and the
            // first-frame notice follows the draw.
            if (!isInteractive(WatchFaceEngine.this)) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
            WatchFaceEngine.this.drawFrontLayer(canvas);
            startWatchFaceLayout(WatchFaceEngine.this);
        }
    }

    class BackLayerView extends View {
        public BackLayerView(Context context) {
            super(context);
        }

        /**
         * Draws the background, complications and style layer, then the backdrop and overlay on
         * top. Last comes the foreground, shifted by the current AOD offset.
         */
        @Override
        public void onDraw(Canvas canvas) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            if (aodAnimator != null) {
                throw null;
            }
            WatchFaceEngine.this.drawBackground(canvas);
            CustomWatchFaceEngine customWatchFaceEngine = (CustomWatchFaceEngine) WatchFaceEngine.this;
            customWatchFaceEngine.drawComplications(canvas, null);
            customWatchFaceEngine.drawStyleLayer(canvas);
            WatchFaceEngine.this.drawBackdrop(canvas);
            WatchFaceEngine.this.drawOverlay(canvas);
            float[] offsets = getCurrentOffset(WatchFaceEngine.this);
            if (offsets != null) {
                // save and restore keep the translation from reaching later draws. With an offset
                // of (12, -8), the foreground draws 12 px right and 8 px up.
                canvas.save();
                canvas.translate(offsets[0], offsets[1]);
                WatchFaceEngine.this.drawForeground(canvas);
                canvas.restore();
            }
        }
    }

}
