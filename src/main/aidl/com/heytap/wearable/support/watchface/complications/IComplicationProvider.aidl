package com.heytap.wearable.support.watchface.complications;

// The provider's side: the caller passes its IComplicationManager binder with each request.
interface IComplicationProvider {
    void onUpdate(int complicationId, int mode, IBinder manager);

    void onComplicationActivated(int complicationId, int mode, IBinder manager);

    void onComplicationDeactivated(int complicationId);

    void onComplicationReplace(int complicationId);

    void onComplicationDeleteWatchface(String component);
}
