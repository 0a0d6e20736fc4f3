package com.heytap.wearable.support.watchface.runtime;

import android.os.Bundle;
import com.heytap.wearable.support.watchface.runtime.IWatchFaceCallback;

// The launcher's side of the bridge: the face registers its callback and sends its commands here.
interface ILauncherCallback {
    void addWatchFaceCallback(String componentKey, IWatchFaceCallback cb);

    void removeWatchFaceCallback(String componentKey);

    void onReceiveCommandFromWatchFace(String action, in Bundle extras);
}
