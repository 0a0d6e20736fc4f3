package com.heytap.wearable.support.watchface.complications;

import com.heytap.wearable.support.watchface.complications.ComplicationData;

// The watch face's side: a provider pushes the data for one complication id here.
interface IComplicationManager {
    void updateComplicationData(int complicationId, in ComplicationData data);
}
