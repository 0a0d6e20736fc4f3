package com.heytap.wearable.support.watchface.complications;

parcelable ComplicationProviderInfo;
