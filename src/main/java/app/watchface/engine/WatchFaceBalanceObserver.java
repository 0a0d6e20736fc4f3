/*
 * Watches the system setting "watchface_gl" and keeps a balance flag that is true when the setting
 * is 0 or unset. On each change it re-reads the setting and notifies listeners only if the flag
 * actually flipped.
 */
package app.watchface.engine;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import java.util.List;

public class WatchFaceBalanceObserver extends ContentObserver {

    public static final Uri glModeUri = Settings.System.getUriFor("watchface_gl");

    public Context context;

    public boolean balanceMode;

    public List<BalanceNotifyListener> listeners;

    public interface BalanceNotifyListener {

        void onBalanceModeChanged(boolean balanceMode);
    }

    public WatchFaceBalanceObserver(Context context) {
        // No Handler is passed, so onChange runs on whichever thread delivers the change.
        super(null);
        this.context = context;
        this.balanceMode = (Settings.System.getInt(this.context.getContentResolver(), "watchface_gl", 0) == 0);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        boolean balanceMode = (Settings.System.getInt(this.context.getContentResolver(), "watchface_gl", 0) == 0);
        SdkDebugLog.d("BalanceModeObserver", "[onChange] Balance Mode = " + balanceMode);
        // Repeated notifications with the same value are ignored. The stored flag is updated
        // before listeners run, so a listener that reads it sees the new value.
        if (this.balanceMode != balanceMode) {
            this.balanceMode = balanceMode;
            List<BalanceNotifyListener> list = this.listeners;
            if (list != null) {
                for (BalanceNotifyListener balanceNotifyListener : list) {
                    if (balanceNotifyListener != null) {
                        balanceNotifyListener.onBalanceModeChanged(balanceMode);
                    }
                }
            }
        }
    }
}
