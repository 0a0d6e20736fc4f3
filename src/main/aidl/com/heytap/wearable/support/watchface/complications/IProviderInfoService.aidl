package com.heytap.wearable.support.watchface.complications;

import com.heytap.wearable.support.watchface.complications.ComplicationProviderInfo;

// The launcher's side: which provider is bound to each complication id of a watch face
// (one element per id, null where none is bound).
interface IProviderInfoService {
    ComplicationProviderInfo[] getProviderInfos(String watchFaceComponent, in int[] ids);
}
