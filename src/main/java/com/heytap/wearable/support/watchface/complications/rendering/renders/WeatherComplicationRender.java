package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.Weather;

/**
 * Weather complication: the weather icon above the temperature that the Weather payload carries.
 * Icon, text layout, style, privacy mode and locale are those of IconTextComplicationRender.
 */
public class WeatherComplicationRender extends IconTextComplicationRender {

    public WeatherComplicationRender(Context context) {
        super(context);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Without a payload the data's own text stays.
        Weather weather = (Weather) mComplicationData.getParcelData();
        // A payload without a temperature also keeps the data's text. The temperature is shown as
        // given, with its unit.
        if (weather != null && weather.getTemperature() != null) {
            mText = weather.getTemperature();
        }
    }
}
