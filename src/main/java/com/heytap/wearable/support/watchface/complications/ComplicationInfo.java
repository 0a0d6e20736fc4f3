package com.heytap.wearable.support.watchface.complications;

/**
 * An active complication as its provider sees it: the id, the mode it is shown in and the manager
 * to send its data to.
 */
public class ComplicationInfo {

    public final int complicationId;

    public final int mode;

    /**
     * Data for complicationId goes through this manager. Nothing here checks it for null.
     */
    public final IComplicationManagerWrapper manager;

    public ComplicationInfo(int complicationId, int mode, IComplicationManagerWrapper manager) {
        this.complicationId = complicationId;
        this.mode = mode;
        this.manager = manager;
    }
}
