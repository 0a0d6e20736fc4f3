/*
 * Turns a complication's tap settings into an Intent that starts something, or into the package
 * name a tap would reach. buildTapIntent(Context, ComplicationData) gets the action from
 * getTapAction, where a jump action that resolves to non-empty text wins over the plain tap
 * action. It then passes that action and the data's extras to the three-way builder. An action
 * containing "/" is read as a flattened component name; else one containing "pkg:" is read as a
 * package; else it is an intent action string. getTapTarget follows the same order to find a
 * package, and every failure path returns null.
 */
package com.heytap.wearable.support.watchface.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

public class ComplicationTapUtils {

    public static final String TAG = "ComplicationTapUtils";

    public static Intent buildTapIntent(Context context, ComplicationData data) {
        if (null == context || null == data) {
            SdkDebugLog.e(TAG, "[buildTapIntent] context or complication data is null");
            return null;
        }

        String action = getTapAction(context, data);
        Bundle extras = data.getExtra();

        return buildTapIntent(context, action, extras);
    }

    public static String getTapAction(Context context, ComplicationData data) {
        // data must be non-null here; only the two-argument buildTapIntent checks it before
        // calling.
        if (null != data.getJumpAction()) {
            String jumpActionUri = FieldBindingFactory.resolveJumpAction(data.getJumpAction(), context);
            if (!TextUtils.isEmpty(jumpActionUri)) {
                return jumpActionUri;
            }
        }

        return data.getTapAction();
    }

    public static String getTapTarget(Context context, String tapAction) {
        if (TextUtils.isEmpty(tapAction)) {
            return null;
        }

        String target;
        // The "/" test runs first, so "pkg:com.a/.B" counts as a component name and not as a
        // package.
        if (tapAction.contains("/")) {
            ComponentName component = ComponentName.unflattenFromString(tapAction);
            if (null != component) {
                target = component.getPackageName();
            } else {
                return null;
            }
        } else if (tapAction.contains("pkg:")) {
            // replace strips every "pkg:", not only a prefix, so "pkg:com.example.demo" gives
            // "com.example.demo".
            target = tapAction.replace("pkg:", "");
        } else {
            // A plain action string has no package in it, so the package comes from whichever
            // activity the system resolves for it.
            target = queryIntentPkg(context, new Intent(tapAction));
        }

        return target;
    }

    /*
        action类型：三类，按以下解析顺序为优先级
        1. componentName形式的action：com.example.demo/.MainActivity
        2. 包名形式的action：pkg:com.example.demo
        3. 字符串（Intent的action）
    */
    public static Intent buildTapIntent(Context context, String action, Bundle extras) {
        if (TextUtils.isEmpty(action)) {
            SdkDebugLog.w(TAG, "[buildTapIntent] action is empty");
            return null;
        }

        SdkDebugLog.w(TAG, "[buildTapIntent] action is :" + action);
        Intent intent = new Intent();
        if (action.contains("/")) {
            // A short form such as "com.example.demo/.MainActivity" expands the leading dot with
            // the package name.
            ComponentName component = ComponentName.unflattenFromString(action);
            intent.setComponent(component);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else if (action.contains("pkg:")) {
            action = action.replace("pkg:", "");
            PackageManager pm = context.getPackageManager();
            if (null == pm) {
                SdkDebugLog.w(TAG, "[buildTapIntent] packageManager is null");
                return null;
            }

            // The launch intent from the package manager replaces the empty Intent made above;
            // extras and flags are then applied to it.
            intent = pm.getLaunchIntentForPackage(action);
            if (null == intent) {
                SdkDebugLog.w(TAG, "[buildTapIntent] pkg is not found " + action);
                return null;
            }
        } else {
            intent.setAction(action);
        }

        if (null != extras) {
            intent.putExtras(extras);
        }

        // setFlags replaces any flags the launch intent carried with NEW_TASK alone, which a
        // non-activity Context needs in order to start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public static String queryIntentPkg(Context context, Intent intent) {
        if (null == context || null == intent) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (null != pm) {
                // MATCH_DEFAULT_ONLY limits the match to activities that accept CATEGORY_DEFAULT,
                // the same set an implicit startActivity would reach.
                ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (null != resolveInfo) {
                    return resolveInfo.activityInfo.applicationInfo.packageName;
                }
                return null;
            }

            return null;
        } catch (Exception ex) {
            SdkDebugLog.e(TAG, "[queryIntentPkg] occurred exception", ex);
            return null;
        }
    }
}
