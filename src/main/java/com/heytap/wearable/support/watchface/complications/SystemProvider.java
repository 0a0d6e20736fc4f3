/*
 * Keeps a fixed registry that links integer complication provider ids to provider component
 * strings, and links those strings to a hash string and to a launch target. The static block fills
 * the three shared maps once, when the class is initialized: PROVIDERS maps id to component,
 * PROVIDERS_MD5 maps component to hash, and ACTIONS maps component to launch target. getProviderId
 * and getProviderComponent convert between ids and components. getProviderMD5 and
 * getProviderAction then take the component string as their key. For five providers, the major
 * system version read during initialization picks which component strings are registered, and that
 * choice lasts as long as the class stays loaded.
 */
package com.heytap.wearable.support.watchface.complications;

import android.text.TextUtils;
import android.util.SparseArray;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.os.OsVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, and none of the methods write to the maps. After class initialization
 * the only way the maps change is through their public fields. The JVM runs the static block once
 * per class loader, and threads that call a method during that time wait for it to finish. So each
 * lookup sees the maps fully filled.
 */
public class SystemProvider {
    /**
     * getProviderAction returns each ACTION_ value unchanged, in one of two forms. One is a dotted
     * intent action string. The other is a package and a class joined by a slash, as in
     * ACTION_COUNT_DOWN, ACTION_STOP_WATCH and ACTION_SPORT. Only the second form contains a
     * slash, so a caller that launches the result must tell the two apart itself. These are
     * compile-time constant strings, so reading one from another class is inlined and does not by
     * itself run the static block.
     */
    public static final String ACTION_ALARM = "heytap.intent.action.complication.SHOW_ALARM";
    public static final String ACTION_ALIPAY = "com.google.android.wearable.localedition.action.PAY";
    public static final String ACTION_BATTERY = "android.settings.BATTERY_SETTING";
    public static final String ACTION_BREATHE = "heytap.wearable.intent.action.health.START_BREATHE";
    public static final String ACTION_BREENO = "com.heytap.wearable.breeno.intent.action.SPEECH";
    /**
     * ACTION_CALENDAR and ACTION_LUNAR hold identical text. A component mapped to either constant
     * resolves to the same launch target.
     */
    public static final String ACTION_CALENDAR = "heytap.wearable.intent.action.calendar.MAIN";
    /**
     * Component-form value: the package before the slash and the fully qualified activity class
     * after it, not an intent action.
     */
    public static final String ACTION_COUNT_DOWN = "com.heytap.wearable.clock/com.heytap.wearable.clock.countdown.ui.CountdownActivity";
    public static final String ACTION_HEALTH_DAILY_MAIN = "heytap.wearable.intent.action.health.START_DAILY";
    public static final String ACTION_HEALTH_FAT = "heytap.wearable.intent.action.health.START_FITCOACH";
    public static final String ACTION_HEALTH_HEART = "heytap.wearable.intent.action.health.START_HEARTRATE";
    public static final String ACTION_HEALTH_PRESSURE = "heytap.wearable.intent.action.health.pressure.START_PRESSURE";
    public static final String ACTION_HEALTH_SLEEP_MAIN = "heytap.wearable.intent.action.health.START_SLEEP";
    public static final String ACTION_HEALTH_SPO = "heytap.wearable.intent.action.health.START_OXYGEN";
    public static final String ACTION_LUNAR = "heytap.wearable.intent.action.calendar.MAIN";
    public static final String ACTION_PHONE = "heytap.wearable.intent.action.dialer.TELECOM_ACTIVITY";
    public static final String ACTION_RECORDER = "heytap.wearable.intent.action.soundrecorder.MAIN";
    /**
     * Here the class part after the slash starts with a dot. ComponentName.unflattenFromString
     * expands that short form by prefixing the package before the slash. Code that splits these
     * strings by hand must handle the leading dot.
     */
    public static final String ACTION_SPORT = "com.heytap.wearable.sports/.MainActivity";
    public static final String ACTION_STOP_WATCH = "com.heytap.wearable.clock/com.heytap.wearable.clock.stopwatch.StopWatchActivity";
    public static final String ACTION_WEATHER_DETAIL = "heytap.wearable.intent.action.weather.ACTION_WEATHER_DETAIL";
    public static final String ACTION_WORLD_CLOCK = "heytap.wearable.intent.action.complication.WORLD_CLOCK_SELECTED";
    /**
     * COMPONENT_ALARM and COMPONENT_ALARM2 are the two candidates for the alarm id; the version
     * branches in the static block pick between them. COMPONENT_ALARM2 has exactly the same text
     * as COMPONENT_THIRD_ALARM. As map keys they are therefore one key, and a value stored under
     * either constant is read back under the other.
     */
    public static final String COMPONENT_ALARM = "com.heytap.wearable.clock/com.heytap.wearable.clock.alarmclock.watchface.AlarmProviderService";
    public static final String COMPONENT_ALARM2 = "com.heytap.wearable.clock/com.heytap.wearable.android.alarm.complication.AlarmProviderService";
    /**
     * The _MD5 constants reach callers only through PROVIDERS_MD5, keyed by the matching component
     * string; nothing in this class computes or checks a hash. A few pairs hold equal text, such
     * as the calculator pair and the flashlight pair. In those pairs the component strings are
     * also equal, so each pair forms one map entry.
     */
    public static final String COMPONENT_ALARM_MD5 = "7b1d8a471706b3eede5cd1db733a4d6d";
    public static final String COMPONENT_ALIPAY = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.AlipayProviderService";
    public static final String COMPONENT_ALIPAY_MD5 = "378ec4774c510d7baac79b8932de4abe";
    public static final String COMPONENT_BATTERY = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BatteryProviderService";
    public static final String COMPONENT_BATTERY_MD5 = "72af9305e952798cc5571ab919c78e4a";
    public static final String COMPONENT_BOO_HEE = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BooHeeProviderService";
    public static final String COMPONENT_BOO_HEE_MD5 = "07791e1618f1b23634c7ad210133e5b6";
    public static final String COMPONENT_BREATHE = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BreatheProviderService";
    public static final String COMPONENT_BREATHE_MD5 = "def2412b9acdca1d6c90102ea3ff09ee";
    public static final String COMPONENT_BREENO = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BreenoProviderService";
    public static final String COMPONENT_BREENO_MD5 = "dd8cde50e2e5d3f4150ad4873d517f61";
    public static final String COMPONENT_CALCULATOR = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CalculatorProviderService";
    public static final String COMPONENT_CALCULATOR_MD5 = "a6baeebe4f0240f622f90805ebd04591";
    public static final String COMPONENT_CALENDAR = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CalendarProviderService";
    public static final String COMPONENT_CALENDAR_MD5 = "0d902b0e4a6c2dfcdddc5149859549df";
    /**
     * Registered under both PROVIDER_ID_CAMERA_ASSISTANT and PROVIDER_ID_THIRD_CAMERA_ASSISTANT.
     * isComponentCameraAssistant compares against this exact text, so a match does not tell which
     * of the two ids the component came from.
     */
    public static final String COMPONENT_CAMERA_ASSISTANT = "com.heytap.wearable.cameraassistant/com.heytap.wearable.cameraassistant.widget.CameraAssistantService";
    public static final String COMPONENT_CAMERA_ASSISTANT_MD5 = "8d924ba03d09488531ac5c87e58383fc";
    public static final String COMPONENT_COMPASS = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CompassProviderService";
    public static final String COMPONENT_COMPASS_MD5 = "5f0800548006cdd2e7e7659785417784";
    /**
     * Countdown candidates for PROVIDER_ID_COUNTDOWN, picked by the version branches. Neither has
     * the same text as COMPONENT_NEW_COUNTDOWN or COMPONENT_THIRD_COUNTDOWN_BOUTIQUE, which are
     * registered under their own ids whatever the version.
     */
    public static final String COMPONENT_COUNTDOWN = "com.heytap.wearable.clock/com.heytap.wearable.clock.countdown.complication.CountdownProviderService";
    public static final String COMPONENT_COUNTDOWN2 = "com.heytap.wearable.clock/com.heytap.wearable.android.countdown.complication.CountdownProviderService";
    public static final String COMPONENT_COUNTDOWN_MD5 = "bbb7f84c23a8dfb8730e874c30cf78dc";
    public static final String COMPONENT_DAILY_ACTIVITY = "com.heytap.wearable.health/com.heytap.wearable.health.communication.complication.DailyActivityProviderService";
    /**
     * Same text as COMPONENT_THIRD_DAILY_ACTIVITY2, which is registered under
     * PROVIDER_ID_THIRD_DAILY_ACTIVITY on every version. So on a major version below 3,
     * getProviderId can still find this string through that third-party id.
     */
    public static final String COMPONENT_DAILY_ACTIVITY2 = "com.heytap.wearable.health/com.heytap.wearable.health.complication.DailyActivityProviderService";
    public static final String COMPONENT_DAILY_ACTIVITY_MD5 = "46e7a0a8d1bc0eac92c76c089468b078";
    public static final String COMPONENT_DRINK_WATER = "com.heytap.wearable.waterreminder/com.heytap.wearable.waterreminder.complication.DrinkWaterProviderService";
    public static final String COMPONENT_DRINK_WATER_MD5 = "37fbbc949a84383ad3e1fda87f6bda28";
    /**
     * Registered in PROVIDERS under PROVIDER_ID_EMPTY, but it gets no MD5 or action entry, so
     * getProviderMD5 and getProviderAction return null for it.
     */
    public static final String COMPONENT_EMPTY = "";
    public static final String COMPONENT_EXPRESS = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.ExpressProviderService";
    public static final String COMPONENT_EXPRESS_MD5 = "5aceea78266ecd9ca3224139cdbce8c4";
    public static final String COMPONENT_FIT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FitProviderService";
    public static final String COMPONENT_FITNESS = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FitnessProviderService";
    public static final String COMPONENT_FITNESS_MD5 = "203b149a40a21721f4d375f5416a1302";
    public static final String COMPONENT_FIT_MD5 = "f7550ad56f103e0ac328cfbd82f7246b";
    public static final String COMPONENT_FLASH_LIGHT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FlashLightProviderService";
    public static final String COMPONENT_FLASH_LIGHT_MD5 = "0dd779174665ace1e995cfcce9c90762";
    public static final String COMPONENT_FLIGHT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FlightProviderService";
    public static final String COMPONENT_FLIGHT_MD5 = "6b673c299dc84005c74c0704a896bbb9";
    public static final String COMPONENT_HEALTH_CALORIE = "com.heytap.wearable.health/com.heytap.wearable.health.complication.CaloriesProviderService";
    public static final String COMPONENT_HEALTH_CALORIE_MD5 = "e818387c1789928456b1980ac89af49f";
    public static final String COMPONENT_HEALTH_FAT = "com.heytap.wearable.health/com.heytap.wearable.health.complication.FatReductionProviderService";
    public static final String COMPONENT_HEALTH_FAT_MD5 = "5c449c76c30e46374caa1881638d350b";
    public static final String COMPONENT_HEALTH_NEW_CALORIE = "com.heytap.wearable.health/com.heytap.wearable.health.complication.CaloriesNewProviderService";
    public static final String COMPONENT_HEALTH_NEW_CALORIE_MD5 = "c55e672512bc354e378c93869b0e4389";
    public static final String COMPONENT_HEALTH_NEW_PRESSURE = "com.heytap.wearable.health/com.heytap.wearable.health.complication.PressureNewProviderService";
    public static final String COMPONENT_HEALTH_NEW_PRESSURE_MD5 = "3ba6056b2b9e2c5a8dd9d982cdcefd75";
    public static final String COMPONENT_HEALTH_NEW_STEP = "com.heytap.wearable.health/com.heytap.wearable.health.complication.StepNewProviderService";
    public static final String COMPONENT_HEALTH_NEW_STEP_MD5 = "8ea81818a932183836e8424010554e75";
    public static final String COMPONENT_HEALTH_PRESSURE = "com.heytap.wearable.health/com.heytap.wearable.health.complication.PressureProviderService";
    public static final String COMPONENT_HEALTH_PRESSURE_MD5 = "9d78fd0ac9691da7acbac14457986ae7";
    public static final String COMPONENT_HEALTH_SLEEP = "com.heytap.wearable.health/com.heytap.wearable.health.complication.SleepProviderService";
    public static final String COMPONENT_HEALTH_SLEEP_MD5 = "78d086f6a654d36907e44c971af9217c";
    public static final String COMPONENT_HEALTH_SPO = "com.heytap.wearable.health/com.heytap.wearable.health.complication.SpoProviderService";
    public static final String COMPONENT_HEALTH_SPO_MD5 = "e5d8fd8cce9d97c3d491a8555d171301";
    public static final String COMPONENT_HEALTH_STEP = "com.heytap.wearable.health/com.heytap.wearable.health.complication.StepProviderService";
    public static final String COMPONENT_HEALTH_STEP_MD5 = "ba2a385f11098e8b462f7895e690e9a2";
    /**
     * No other constant shares the text of COMPONENT_HEART_RATE. On major version 3 or higher the
     * static block does not register it at all, so getProviderId returns 0 for it and the MD5 and
     * action lookups return null. The same holds for the old daily activity, countdown, stopwatch
     * and alarm components.
     */
    public static final String COMPONENT_HEART_RATE = "com.heytap.wearable.health/com.heytap.wearable.health.communication.complication.HeartRateProviderService";
    /**
     * On a major version below 3 this string is registered nowhere, because no third-party id uses
     * it. All three lookups then miss for it, unlike the alarm, stopwatch and daily activity
     * strings of the newer form.
     */
    public static final String COMPONENT_HEART_RATE2 = "com.heytap.wearable.health/com.heytap.wearable.health.complication.HeartRateProviderService";
    public static final String COMPONENT_HEART_RATE_MD5 = "db75ca8e5441dc4381588a1302a244c0";
    public static final String COMPONENT_LUNAR = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.LunarProviderService";
    public static final String COMPONENT_LUNAR_MD5 = "c71aa9bb9f768d3fe110df10de7a16f7";
    public static final String COMPONENT_MEI_YOU = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.MeiYouProviderService";
    public static final String COMPONENT_MEI_YOU_MD5 = "71edb02175fae2bdc4d0348a9c2960d3";
    public static final String COMPONENT_MUSIC = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.MusicProviderService";
    public static final String COMPONENT_MUSIC_MD5 = "1940217dfcc5c5af2c17e1ac254704ae";
    public static final String COMPONENT_NEW_BATTERY = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BatteryNewProviderService";
    public static final String COMPONENT_NEW_BATTERY_MD5 = "84b16e5aacb5bc4e8dc412e9c2133560";
    public static final String COMPONENT_NEW_COUNTDOWN = "com.heytap.wearable.clock/com.heytap.wearable.android.countdown.complication.CountdownNewProviderService";
    public static final String COMPONENT_NEW_COUNTDOWN_MD5 = "ca25c80474930694bcc36176df5b51e1";
    public static final String COMPONENT_NEW_HEART_RATE = "com.heytap.wearable.health/com.heytap.wearable.health.complication.HeartRateNewProviderService";
    public static final String COMPONENT_NEW_HEART_RATE_MD5 = "2a5a99b51243d65d10683098234ca18b";
    public static final String COMPONENT_NEW_WEATHER_UV = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.UVIndexNewProviderService";
    public static final String COMPONENT_NEW_WEATHER_UV_MD5 = "ff91ddd24fd354281cacbcf2204d0b53";
    public static final String COMPONENT_PHONE = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.PhoneProviderService";
    public static final String COMPONENT_PHONE_MD5 = "bf6e0c85a2b5a6110faf0ba93d87c777";
    public static final String COMPONENT_RECORDER = "com.heytap.wearable.soundrecorder/com.heytap.wearable.soundrecorder.widget.RecordWidgetService";
    public static final String COMPONENT_RECORDER_MD5 = "61b9753cce8ba7ac981b74f0fd590db0";
    public static final String COMPONENT_SPORT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.SportProviderService";
    public static final String COMPONENT_SPORT_MD5 = "9043cbcf50273783204829eb38d7a726";
    public static final String COMPONENT_STOPWATCH = "com.heytap.wearable.clock/com.heytap.wearable.clock.stopwatch.complication.StopWatchProviderService";
    /**
     * Same text as COMPONENT_THIRD_STOPWATCH, so the two constants share one key in PROVIDERS_MD5,
     * and the later put there decides the hash.
     */
    public static final String COMPONENT_STOPWATCH2 = "com.heytap.wearable.clock/com.heytap.wearable.android.stopwatch.complication.StopWatchProviderService";
    public static final String COMPONENT_STOPWATCH_MD5 = "fc4e56163eae508f7aee2e2289d840ee";
    public static final String COMPONENT_SUNRISE = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.SunriseProviderService";
    public static final String COMPONENT_SUNRISE_MD5 = "f4830212daa70539a3053c91c30da754";
    public static final String COMPONENT_SUNSET = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.SunsetProviderService";
    public static final String COMPONENT_SUNSET_MD5 = "9d2dbbeeba66c64b0e3ce7a6a0236b34";
    /**
     * Same text as COMPONENT_ALARM2. On major version 3 or higher, the MD5 put for this constant
     * runs later than the one for COMPONENT_ALARM2 and replaces its value.
     */
    public static final String COMPONENT_THIRD_ALARM = "com.heytap.wearable.clock/com.heytap.wearable.android.alarm.complication.AlarmProviderService";
    public static final String COMPONENT_THIRD_ALARM_MD5 = "c6e2225c188f221c980f97241c45a07c";
    public static final String COMPONENT_THIRD_ALIPAY = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.AlipayThirdProviderService";
    public static final String COMPONENT_THIRD_ALIPAY_MD5 = "497e0f874a5ac13ca6bf93aa7c2585f8";
    public static final String COMPONENT_THIRD_BAIDUMAP = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BaiduMapProviderService";
    public static final String COMPONENT_THIRD_BAIDUMAP_MD5 = "eb1dbd870f7883a3d4323d4dd35eaf42";
    public static final String COMPONENT_THIRD_BATTERY = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BatteryThirdProviderService";
    public static final String COMPONENT_THIRD_BATTERY_MD5 = "54fb44783ac1b93efd33ee82d55b3565";
    public static final String COMPONENT_THIRD_BOOHEE = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BooHeeThirdProviderService";
    public static final String COMPONENT_THIRD_BOOHEE_MD5 = "bb651217481ddd339482c9640173b45c";
    public static final String COMPONENT_THIRD_BREATHE = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BreatheThirdProviderService";
    public static final String COMPONENT_THIRD_BREATHE_MD5 = "0ca875ed2a938e2acd98df17b191319a";
    public static final String COMPONENT_THIRD_BREENO = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.BreenoThirdProviderService";
    public static final String COMPONENT_THIRD_BREENO_MD5 = "05d64a47cbdce721e0c4568685361634";
    /**
     * Same component text and same hash text as COMPONENT_CALCULATOR. Putting both pairs into
     * PROVIDERS_MD5 leaves a single entry, and this id's component resolves to that hash.
     */
    public static final String COMPONENT_THIRD_CALCULATOR = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CalculatorProviderService";
    public static final String COMPONENT_THIRD_CALCULATOR_MD5 = "a6baeebe4f0240f622f90805ebd04591";
    public static final String COMPONENT_THIRD_CALENDAR = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CalendarThirdProviderService";
    public static final String COMPONENT_THIRD_CALENDAR_MD5 = "cd36b02234901a14538e067b94e645bf";
    public static final String COMPONENT_THIRD_CAPABILITY_ASSESSMENT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CapabilityAssessmentThirdProviderService";
    public static final String COMPONENT_THIRD_CAPABILITY_ASSESSMENT_MD5 = "61509ff629a79041d19e1f532c5c1088";
    public static final String COMPONENT_THIRD_CLOCK_ANALOG = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.ClockAnalogProviderService";
    public static final String COMPONENT_THIRD_CLOCK_ANALOG_MD5 = "80af2aefb28146d2d902ed15b53ddd31";
    public static final String COMPONENT_THIRD_CLOCK_DIGITAL = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.ClockDigitalProviderService";
    public static final String COMPONENT_THIRD_CLOCK_DIGITAL_MD5 = "bbe86bc3c13e7a3722c870751bf2410c";
    public static final String COMPONENT_THIRD_CLOUDMUSIC = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.CloudMusicProviderService";
    public static final String COMPONENT_THIRD_CLOUDMUSIC_MD5 = "7fb3f845c4d2c3618564c6f8695b77fa";
    public static final String COMPONENT_THIRD_CONTACT = "com.heytap.wearable.dialer/com.heytap.wearable.dialer.widgets.ContactsProviderService";
    public static final String COMPONENT_THIRD_CONTACT_MD5 = "58e50884bdaef4b553bfa5726750e46d";
    /**
     * Has no matching _MD5 constant and is not a key in PROVIDERS_MD5 or ACTIONS. Only
     * getProviderComponent and getProviderId use it, and the other two lookups return null for it.
     */
    public static final String COMPONENT_THIRD_COUNTDOWN_BOUTIQUE = "com.heytap.wearable.clock/com.heytap.wearable.android.countdown.complication.CountdownBoutiqueProviderService";
    public static final String COMPONENT_THIRD_DAILY_ACTIVITY2 = "com.heytap.wearable.health/com.heytap.wearable.health.complication.DailyActivityProviderService";
    public static final String COMPONENT_THIRD_DAILY_ACTIVITY2_MD5 = "a6cad42a51fe9426c81e8f445d48cabd";
    public static final String COMPONENT_THIRD_FIT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FitThirdProviderService";
    public static final String COMPONENT_THIRD_FITNESS = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FitnessThirdProviderService";
    public static final String COMPONENT_THIRD_FITNESS_MD5 = "787aac945916408cac4007624a067737";
    public static final String COMPONENT_THIRD_FIT_MD5 = "ae65f6a9ec8c97223989a56410a6047b";
    /**
     * Same component and hash text as COMPONENT_FLASH_LIGHT, so the two MD5 puts write one entry
     * with the same value.
     */
    public static final String COMPONENT_THIRD_FLASHLIGHT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.FlashLightProviderService";
    public static final String COMPONENT_THIRD_FLASHLIGHT_MD5 = "0dd779174665ace1e995cfcce9c90762";
    public static final String COMPONENT_THIRD_GUDONG = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.GudongProviderService";
    public static final String COMPONENT_THIRD_GUDONG_MD5 = "f234c8ff96c221e53a30b4e6ded8a020";
    public static final String COMPONENT_THIRD_KEEP = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.KeepProviderService";
    public static final String COMPONENT_THIRD_KEEP_MD5 = "6db9cad98d02ed99d5f826dd00c9d524";
    public static final String COMPONENT_THIRD_LUNAR = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.LunarThirdProviderService";
    public static final String COMPONENT_THIRD_LUNAR_MD5 = "5dc322e83f990f4d3431bbd445687b9d";
    public static final String COMPONENT_THIRD_MEIYOU = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.MeiYouThirdProviderService";
    public static final String COMPONENT_THIRD_MEIYOU_MD5 = "0e1e5f8225532aa29c3bf029f8990967";
    public static final String COMPONENT_THIRD_PHONE = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.PhoneThirdProviderService";
    public static final String COMPONENT_THIRD_PHONE_MD5 = "db9445311cc66fb150f9ead4c0f55a48";
    public static final String COMPONENT_THIRD_QQMUSIC = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.QQMusicProviderService";
    public static final String COMPONENT_THIRD_QQMUSIC_MD5 = "f0cbb2681f9969c66a96834c0edbdad6";
    public static final String COMPONENT_THIRD_RECORD = "com.heytap.wearable.soundrecorder/com.heytap.wearable.soundrecorder.widget.RecorderW3ProviderService";
    public static final String COMPONENT_THIRD_RECORD_MD5 = "6208d17aa6965d71f4edd94f1c6c5cde";
    /**
     * Like the boutique countdown, this component is registered only in PROVIDERS. getProviderMD5
     * and getProviderAction return null for it.
     */
    public static final String COMPONENT_THIRD_SCHEDULE_3 = "com.heytap.wearable.calendar/com.heytap.wearable.complication.service.ScheduleWatchFace3ProviderService";
    public static final String COMPONENT_THIRD_SMS = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.SmsProviderService";
    public static final String COMPONENT_THIRD_SMS_MD5 = "410005884f58a0445739b3ec20f39b28";
    public static final String COMPONENT_THIRD_SPORT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.SportThirdProviderService";
    public static final String COMPONENT_THIRD_SPORT_MD5 = "1a967718aed5aa34bc578392b601e925";
    public static final String COMPONENT_THIRD_STOPWATCH = "com.heytap.wearable.clock/com.heytap.wearable.android.stopwatch.complication.StopWatchProviderService";
    public static final String COMPONENT_THIRD_STOPWATCH_MD5 = "93197130bf8ea034ad8c2cabe5f8fa22";
    public static final String COMPONENT_THIRD_TIMELINE = "com.heytap.wearable.calendar/com.heytap.wearable.complication.service.TimeLineW3ProviderService";
    public static final String COMPONENT_THIRD_TIMELINE_MD5 = "4b417d6a6d329d3a0af97fad8093b1ff";
    /**
     * Same text and hash as COMPONENT_UME_TRIP, the constant the static block uses for the id and
     * MD5 puts. Lookups give the same results with either constant.
     */
    public static final String COMPONENT_THIRD_UMETRIP = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.UmetripProviderService";
    public static final String COMPONENT_THIRD_UMETRIP_MD5 = "69f0af931ab9a1209866f1a57872299b";
    public static final String COMPONENT_THIRD_WALLET = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.WalletProviderService";
    public static final String COMPONENT_THIRD_WALLET_MD5 = "a6f7c34a16dbc70f230f90b277f6feed";
    public static final String COMPONENT_THIRD_WECHAT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.WeChatMapProviderService";
    public static final String COMPONENT_THIRD_WECHAT_MD5 = "46b2583527be15cf531b28dbd63e0f40";
    public static final String COMPONENT_THIRD_XIMALAYA = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.XiMaLaYaMapProviderService";
    public static final String COMPONENT_THIRD_XIMALAYA_MD5 = "b5624509374f249c01761a051bc5b975";
    public static final String COMPONENT_THIRD_YUEPAOQUAN = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.YuePaoQuanMapProviderService";
    public static final String COMPONENT_THIRD_YUEPAOQUAN_MD5 = "a198c2a493ac7bd1faa18d10e44c7e74";
    public static final String COMPONENT_TIMELINE = "com.heytap.wearable.calendar/com.heytap.wearable.calendar.complication.TimeLineProviderService";
    public static final String COMPONENT_TIMELINE_MD5 = "26867ddecb3760aff8671f65ada2116c";
    public static final String COMPONENT_TING_SHU = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.TingshuProviderService";
    public static final String COMPONENT_TING_SHU_MD5 = "286857c3848c773c25a70c981ca8224d";
    public static final String COMPONENT_TOMATO_CLOCK = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.TomatoClockProviderService";
    public static final String COMPONENT_TOMATO_CLOCK_MD5 = "aee211e8f09517a2e3b93d8ae9153cbb";
    public static final String COMPONENT_TV_ASSISTANT = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.TVAssistantProviderService";
    public static final String COMPONENT_TV_ASSISTANT_MD5 = "63de7dcf0c13af64e2e66fa8446db75c";
    public static final String COMPONENT_UME_TRIP = "com.heytap.wearable.launcher/com.heytap.wearable.launcher.watchface.complications.providers.UmetripProviderService";
    public static final String COMPONENT_UME_TRIP_MD5 = "69f0af931ab9a1209866f1a57872299b";
    public static final String COMPONENT_WEATHER = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.WeatherProviderService";
    /**
     * The _3 weather group has 20 components. Each one gets a PROVIDERS entry, an MD5 entry and
     * ACTION_WEATHER_DETAIL. Four of them are registered under two ids each: the AQI, PM2.5, UV
     * and WIND_3 components.
     */
    public static final String COMPONENT_WEATHER_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.WeatherProviderV3Service";
    public static final String COMPONENT_WEATHER_3_MD5 = "0921473dcb7049b1794c0185c09e95e3";
    public static final String COMPONENT_WEATHER_AIR_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.AirQualityProviderV3Service";
    public static final String COMPONENT_WEATHER_AIR_3_MD5 = "9ed75a577feab0480a8417145ebf6c9e";
    public static final String COMPONENT_WEATHER_AIR_PRESSURE_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.AirPressureProviderV3Service";
    public static final String COMPONENT_WEATHER_AIR_PRESSURE_3_MD5 = "c14818d7c297de9631ca89f5f2fe5590";
    public static final String COMPONENT_WEATHER_AP = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.AirPressureProviderService";
    public static final String COMPONENT_WEATHER_AP_MD5 = "aab34363ba4b19cce2e15e1430bc01ae";
    public static final String COMPONENT_WEATHER_AQ = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.AirQualityProviderService";
    public static final String COMPONENT_WEATHER_AQI = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.AirQualityIndexProviderService";
    public static final String COMPONENT_WEATHER_AQI_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.AirQualityIndexProviderV3Service";
    public static final String COMPONENT_WEATHER_AQI_3_MD5 = "14516ef561a7b1623661558b66db4997";
    public static final String COMPONENT_WEATHER_AQI_MD5 = "af66a68ebb89bfaf6b44a06c2fc0e1b2";
    public static final String COMPONENT_WEATHER_CURRENT_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.ObwProviderV3Service";
    public static final String COMPONENT_WEATHER_CURRENT_3_MD5 = "4009f874312cc87d7765ca9c76e591b8";
    public static final String COMPONENT_WEATHER_DAY_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.DfwProviderV3Service";
    public static final String COMPONENT_WEATHER_DAY_3_MD5 = "af52fbae746925401bde3df50e33d26e";
    public static final String COMPONENT_WEATHER_DFW = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.DfwProviderService";
    public static final String COMPONENT_WEATHER_GOLDEN_HOUR = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.GoldenHourProviderService";
    public static final String COMPONENT_WEATHER_GOLDEN_HOUR_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.GoldenHourProviderV3Service";
    public static final String COMPONENT_WEATHER_GOLDEN_HOUR_3_MD5 = "b2f948f553ff690c28c405cdb3c3c658";
    public static final String COMPONENT_WEATHER_GOLDEN_HOUR_MD5 = "5be85b2087ae63deae87c0139eb722b5";
    public static final String COMPONENT_WEATHER_HUMIDITY = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.HumidityProviderService";
    public static final String COMPONENT_WEATHER_HUMIDITY_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.HumidityProviderV3Service";
    public static final String COMPONENT_WEATHER_HUMIDITY_3_MD5 = "bef1f982e57b221431963b5470318f38";
    public static final String COMPONENT_WEATHER_HUMIDITY_MD5 = "307886bee0ca7f66f881bc96fac565a1";
    public static final String COMPONENT_WEATHER_LIFE_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.LifeIndexProviderV3Service";
    public static final String COMPONENT_WEATHER_LIFE_3_MD5 = "8fc0c82ac047a5a78bc2a772db1a9b5b";
    public static final String COMPONENT_WEATHER_LIFE_INDEX = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.LifeIndexProviderService";
    public static final String COMPONENT_WEATHER_MD5 = "47c880b50a213e528702346c3e80bf34";
    public static final String COMPONENT_WEATHER_MOON_PHASE_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.MoonPhaseProviderV3Service";
    public static final String COMPONENT_WEATHER_MOON_PHASE_3_MD5 = "569d3dcba22048ffe0b7e2aee27505f3";
    public static final String COMPONENT_WEATHER_NEW_AQI = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.AirQualityIndexNewProviderService";
    public static final String COMPONENT_WEATHER_NEW_AQI_MD5 = "fd57abcfe3f24e33f07dc47eba713aa3";
    public static final String COMPONENT_WEATHER_NEW_PM25 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.PM25NewProviderService";
    public static final String COMPONENT_WEATHER_NEW_PM25_MD5 = "030a3e9bdd98ca18cf6301a730ff4374";
    public static final String COMPONENT_WEATHER_OBW = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.ObwProviderService";
    public static final String COMPONENT_WEATHER_PM25 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.PM25ProviderService";
    public static final String COMPONENT_WEATHER_PM25_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.PM25ProviderV3Service";
    public static final String COMPONENT_WEATHER_PM25_3_MD5 = "db9ddb637cc36c79b3a8a9cd2644edac";
    public static final String COMPONENT_WEATHER_PM25_MD5 = "9a54e1c50b3aca85c7b4fb96c05217df";
    public static final String COMPONENT_WEATHER_RAIN_PROBABILITY = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.RainProbabilityProviderService";
    public static final String COMPONENT_WEATHER_RAIN_PROBABILITY_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.RainProbabilityProviderV3Service";
    public static final String COMPONENT_WEATHER_RAIN_PROBABILITY_3_MD5 = "c680ea69e6cb409f844d941d98b56a40";
    public static final String COMPONENT_WEATHER_RAIN_PROBABILITY_MD5 = "86a46fe50cfab78533b90fc0fc46217c";
    public static final String COMPONENT_WEATHER_SUNRISE_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.SunriseProviderV3Service";
    public static final String COMPONENT_WEATHER_SUNRISE_3_MD5 = "c3217c8fd973c84cd35e9834c6d54ee9";
    public static final String COMPONENT_WEATHER_SUNSET_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.SunsetProviderV3Service";
    public static final String COMPONENT_WEATHER_SUNSET_3_MD5 = "7b89caaebfe95304605ab78a40158bb8";
    public static final String COMPONENT_WEATHER_TEMPERATURE_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.TemperatureProviderV3Service";
    public static final String COMPONENT_WEATHER_TEMPERATURE_3_MD5 = "72a84500b5dc942ac6e5334da6e7fcda";
    public static final String COMPONENT_WEATHER_UV = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.UVIndexProviderService";
    public static final String COMPONENT_WEATHER_UV_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.UVIndexProviderV3Service";
    public static final String COMPONENT_WEATHER_UV_3_MD5 = "f50fc612ef7d4a584e2b280dfacac916";
    public static final String COMPONENT_WEATHER_UV_MD5 = "62ad5dc2ef069fe5b885ae505787a67b";
    public static final String COMPONENT_WEATHER_WINDDIRECTION_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.WindProviderV3Service";
    public static final String COMPONENT_WEATHER_WINDDIRECTION_3_MD5 = "319e12e383882c119b7bc514a61884a3";
    public static final String COMPONENT_WEATHER_WINDFORCE_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.WindForceProviderV3Service";
    public static final String COMPONENT_WEATHER_WINDFORCE_3_MD5 = "af125b9dac01eaded9241dc0045f9839";
    /**
     * Registered under both PROVIDER_ID_THIRD_WEATHER_WIND and
     * PROVIDER_ID_THIRD_WEATHER_WIND_PATH. A reverse lookup of this string returns whichever of
     * those two ids is smaller.
     */
    public static final String COMPONENT_WEATHER_WIND_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.WindDirectionProviderV3Service";
    public static final String COMPONENT_WEATHER_WIND_3_MD5 = "f0339b1ab63dbd25939d31f8bdeaba83";
    public static final String COMPONENT_WEATHER_WIND_PATH = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.WindDirectionProviderService";
    public static final String COMPONENT_WEATHER_WIND_PATH_MD5 = "6ffb1768077eb5f376f855574d2d0d29";
    public static final String COMPONENT_WEATHER_WIND_SPEED_3 = "com.heytap.wearable.weather/com.heytap.wearable.weather.complication.v3.WindSpeedProviderV3Service";
    public static final String COMPONENT_WEATHER_WIND_SPEED_3_MD5 = "dde5e1759a04707932e5b3e547ab0945";
    public static final String COMPONENT_WORLD_CLOCK = "com.heytap.wearable.clock/com.heytap.wearable.android.worldclock.complication.WorldClockProviderService";
    public static final String COMPONENT_WORLD_CLOCK_MD5 = "2d2d01c1cdbc522db0abccfeaea0101c";
    /**
     * Id to component string. SparseArray keeps its keys sorted ascending, and keyAt and valueAt
     * follow that order, which getProviderId depends on. Putting an existing key replaces its
     * value, so two id constants with equal values would keep only the later put. Values repeat on
     * purpose; for example, three ids point at COMPONENT_NEW_HEART_RATE.
     */
    public static final SparseArray<String> PROVIDERS = new SparseArray<>();
    /**
     * Component string to hash string. Its key set does not match the set of values in PROVIDERS.
     * Some registered components, such as COMPONENT_WEATHER_OBW, have no hash. Some hashed
     * components, such as COMPONENT_DRINK_WATER, have no id.
     */
    public static final Map<String, String> PROVIDERS_MD5 = new HashMap<>();
    /**
     * Component string to launch target, holding values of both ACTION_ forms. Far fewer
     * components appear here than in PROVIDERS, so a null from getProviderAction is a normal
     * result.
     */
    public static final Map<String, String> ACTIONS = new HashMap<>();

    /**
     * A plain HashMap lookup. A null or unregistered component gives null. For the five
     * version-dependent providers the answer also depends on the major version read during
     * initialization: on major version 3 or higher, COMPONENT_COUNTDOWN gives null while
     * COMPONENT_COUNTDOWN2 gives ACTION_COUNT_DOWN.
     */
    public static String getProviderAction(String component) {
        return ACTIONS.get(component);
    }

    /**
     * SparseArray.get returns null when the id was never put. The components are chosen during
     * initialization, so on major version 3 or higher PROVIDER_ID_ALARM gives COMPONENT_ALARM2,
     * and below 3 it gives COMPONENT_ALARM.
     */
    public static String getProviderComponent(int id) {
        return PROVIDERS.get(id);
    }

    /**
     * Reverse lookup done as a linear scan over every entry on each call, because PROVIDERS is
     * indexed only by id. No reverse index is kept, so the cost grows with the number of
     * registered ids.
     */
    public static int getProviderId(String component) {
        for (int i = 0; i < PROVIDERS.size(); i++) {
            // TextUtils.equals treats two nulls as equal and otherwise calls equals. No stored
            // value is null, so a null component never matches and falls through to 0.
            if (TextUtils.equals(component, PROVIDERS.valueAt(i))) {
                // Entries are visited in ascending id order, so a component registered under
                // several ids returns the smallest of them. For example, COMPONENT_NEW_HEART_RATE
                // sits under PROVIDER_ID_NEW_RATE, PROVIDER_ID_THIRD_NEW_RATE and
                // PROVIDER_ID_THIRD_HEART_RATE. Starting from the larger ids, a round trip id to
                // component to id comes back with the smallest one.
                return PROVIDERS.keyAt(i);
            }
        }
        // Returned for null, for strings never registered such as COMPONENT_DRINK_WATER, and on
        // major version 3 or higher for the old five components such as COMPONENT_HEART_RATE.
        return 0;
    }

    /**
     * A plain HashMap lookup that returns null for any component without a hash entry, registered
     * or not. For example, COMPONENT_WEATHER_DFW has an id but no hash. On major version 3 or
     * higher, COMPONENT_ALARM2 returns the COMPONENT_THIRD_ALARM_MD5 text because both constants
     * are one key.
     */
    public static String getProviderMD5(String component) {
        return PROVIDERS_MD5.get(component);
    }

    /**
     * The constant is on the left of equals, so a null argument returns false instead of throwing.
     * The test is on the component text only.
     */
    public static boolean isComponentCameraAssistant(String component) {
        return COMPONENT_CAMERA_ASSISTANT.equals(component);
    }

    static {
        // Static initializers run in textual order, so the three map fields declared above already
        // hold empty maps when this block starts. Keep the block after those declarations. The
        // block fills PROVIDERS first, then PROVIDERS_MD5, then ACTIONS. Within PROVIDERS_MD5, a
        // later put for an equal key replaces the earlier value.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_EMPTY, COMPONENT_EMPTY);
        // Ids registered the same way on every system version, each pointing at its own component.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_BREENO, COMPONENT_BREENO);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_PHONE, COMPONENT_PHONE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_CALENDAR, COMPONENT_CALENDAR);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_LUNAR, COMPONENT_LUNAR);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_ALIPAY, COMPONENT_ALIPAY);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER, COMPONENT_WEATHER);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_SUNRISE, COMPONENT_SUNRISE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_SUNSET, COMPONENT_SUNSET);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_BATTERY, COMPONENT_BATTERY);
        // OsVersion.getMajorVersion() is evaluated again at each of the three version branches
        // below. Each call must give the same answer, so that the components put into PROVIDERS
        // for ids 8, 9, 13, 14 and 15 are the same ones that get MD5 and action entries.
        SdkDebugLog.d("SystemProvider", "static initializer getColorOSVERSION: " + OsVersion.getMajorVersion());
        // Newer system versions host these providers under different components
        if (OsVersion.getMajorVersion() >= 3) {
            // On this branch, PROVIDER_ID_ALARM holds COMPONENT_ALARM2. Later,
            // PROVIDER_ID_THIRD_ALARM stores the same text, so getProviderId for that string
            // returns the smaller of the two ids. The same applies to the stopwatch pair and the
            // daily activity pair.
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_DAILY_ACTIVITY, COMPONENT_DAILY_ACTIVITY2);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEART_RATE, COMPONENT_HEART_RATE2);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_COUNTDOWN, COMPONENT_COUNTDOWN2);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_STOPWATCH, COMPONENT_STOPWATCH2);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_ALARM, COMPONENT_ALARM2);
        } else {
            // On this branch the five older components are registered. The newer alarm, stopwatch
            // and daily activity texts still get ids through the third-party puts below. The newer
            // heart rate and countdown texts stay unregistered.
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_DAILY_ACTIVITY, COMPONENT_DAILY_ACTIVITY);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEART_RATE, COMPONENT_HEART_RATE);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_COUNTDOWN, COMPONENT_COUNTDOWN);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_STOPWATCH, COMPONENT_STOPWATCH);
            PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_ALARM, COMPONENT_ALARM);
        }
        // The ids from here on do not depend on the version branch. Each put adds one entry, or
        // replaces the value if that id was already present.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_SPORT, COMPONENT_SPORT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_BREATHE, COMPONENT_BREATHE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WORLD_CLOCK, COMPONENT_WORLD_CLOCK);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_TIMELINE, COMPONENT_TIMELINE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_RECORDER, COMPONENT_RECORDER);
        // COMPONENT_WEATHER_OBW, COMPONENT_WEATHER_DFW and COMPONENT_WEATHER_AQ, like
        // COMPONENT_WEATHER_LIFE_INDEX further down, get an id and the weather detail action but
        // no MD5 entry.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_OBW, COMPONENT_WEATHER_OBW);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_DFW, COMPONENT_WEATHER_DFW);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_AQ, COMPONENT_WEATHER_AQ);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_AQI, COMPONENT_WEATHER_AQI);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_PM25, COMPONENT_WEATHER_PM25);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_NEW_AQI, COMPONENT_WEATHER_NEW_AQI);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_NEW_PM25, COMPONENT_WEATHER_NEW_PM25);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_RAIN_PROBABILITY, COMPONENT_WEATHER_RAIN_PROBABILITY);
        // First of two ids for the camera assistant component; PROVIDER_ID_THIRD_CAMERA_ASSISTANT
        // is the second.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_CAMERA_ASSISTANT, COMPONENT_CAMERA_ASSISTANT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_UV, COMPONENT_WEATHER_UV);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_AP, COMPONENT_WEATHER_AP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_GOLDEN_HOUR, COMPONENT_WEATHER_GOLDEN_HOUR);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_HUMIDITY, COMPONENT_WEATHER_HUMIDITY);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_WIND_PATH, COMPONENT_WEATHER_WIND_PATH);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_WEATHER_LIFE_INDEX, COMPONENT_WEATHER_LIFE_INDEX);
        // Older health components. Sleep, blood oxygen and fat reduction are reused unchanged by
        // the third-party health ids below. Calorie, step and pressure are not; their third-party
        // ids point at the _NEW_ components.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEALTH_CALORIE, COMPONENT_HEALTH_CALORIE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEALTH_STEP, COMPONENT_HEALTH_STEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEALTH_SLEEP, COMPONENT_HEALTH_SLEEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEALTH_PRESSURE, COMPONENT_HEALTH_PRESSURE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEALTH_SPO, COMPONENT_HEALTH_SPO);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_HEALTH_FAT, COMPONENT_HEALTH_FAT);
        // Each _NEW_ component here is reused by one or two third-party ids further down. These
        // _NEW_ puts give getProviderId the candidate ids it chooses the smallest from.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_BATTERY, COMPONENT_NEW_BATTERY);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_CALORIE, COMPONENT_HEALTH_NEW_CALORIE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_STEP, COMPONENT_HEALTH_NEW_STEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_PRESSURE, COMPONENT_HEALTH_NEW_PRESSURE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_RATE, COMPONENT_NEW_HEART_RATE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_COUNTDOWN, COMPONENT_NEW_COUNTDOWN);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_NEW_WEATHER_UV, COMPONENT_NEW_WEATHER_UV);
        // v3 weather ids. Several old and new style id pairs share one v3 component, so those ids
        // differ while their component, hash and action are the same.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER, COMPONENT_WEATHER_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_SUNRISE, COMPONENT_WEATHER_SUNRISE_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_SUNSET, COMPONENT_WEATHER_SUNSET_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_AP, COMPONENT_WEATHER_AIR_PRESSURE_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_AQI, COMPONENT_WEATHER_AQI_3);
        // Same component as PROVIDER_ID_THIRD_WEATHER_AQI. getProviderComponent gives the same
        // text for both ids, and getProviderId for that text gives the smaller id.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_NEW_AQI, COMPONENT_WEATHER_AQI_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_PM25, COMPONENT_WEATHER_PM25_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_NEW_PM25, COMPONENT_WEATHER_PM25_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_UV, COMPONENT_WEATHER_UV_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_NEW_WEATHER_UV, COMPONENT_WEATHER_UV_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_HUMIDITY, COMPONENT_WEATHER_HUMIDITY_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_RAIN_PROBABILITY, COMPONENT_WEATHER_RAIN_PROBABILITY_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_WIND, COMPONENT_WEATHER_WIND_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_WIND_PATH, COMPONENT_WEATHER_WIND_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_GOLDEN_HOUR, COMPONENT_WEATHER_GOLDEN_HOUR_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_WIND_SPEED, COMPONENT_WEATHER_WIND_SPEED_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_MOON_PHASE, COMPONENT_WEATHER_MOON_PHASE_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_TEMPERATURE, COMPONENT_WEATHER_TEMPERATURE_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_DAY_3, COMPONENT_WEATHER_DAY_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_CURRENT_3, COMPONENT_WEATHER_CURRENT_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_LIFE, COMPONENT_WEATHER_LIFE_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_AIR, COMPONENT_WEATHER_AIR_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_WINDDIRECTION_3, COMPONENT_WEATHER_WINDDIRECTION_3);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WEATHER_WINDFORCE_3, COMPONENT_WEATHER_WINDFORCE_3);
        // Third-party ids. Most of them point at THIRD_ components that exist only in this id
        // range, while some reuse components already registered above.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_ALIPAY, COMPONENT_THIRD_ALIPAY);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_BOOHEE, COMPONENT_THIRD_BOOHEE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_MEIYOU, COMPONENT_THIRD_MEIYOU);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_FIT_THIRD, COMPONENT_THIRD_FIT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WECHAT, COMPONENT_THIRD_WECHAT);
        // Uses COMPONENT_UME_TRIP rather than COMPONENT_THIRD_UMETRIP. The two hold equal text, so
        // the entry is the same either way.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_UMETRIP, COMPONENT_UME_TRIP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_BAIDUMAP, COMPONENT_THIRD_BAIDUMAP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CLOUDMUSIC, COMPONENT_THIRD_CLOUDMUSIC);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_KEEP, COMPONENT_THIRD_KEEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_XIMALAYA, COMPONENT_THIRD_XIMALAYA);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_GUDONG, COMPONENT_THIRD_GUDONG);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_YUEPAOQUAN, COMPONENT_THIRD_YUEPAOQUAN);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_QQMUSIC, COMPONENT_THIRD_QQMUSIC);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CONTACT, COMPONENT_THIRD_CONTACT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_TIMELINE, COMPONENT_THIRD_TIMELINE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_RECORD, COMPONENT_THIRD_RECORD);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CLOCK_ANALOG, COMPONENT_THIRD_CLOCK_ANALOG);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CLOCK_DIGITAL, COMPONENT_THIRD_CLOCK_DIGITAL);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_LUNAR, COMPONENT_THIRD_LUNAR);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_SMS, COMPONENT_THIRD_SMS);
        // Two ids share one battery component. A reverse lookup returns whichever of
        // PROVIDER_ID_THIRD_NEW_BATTERY and PROVIDER_ID_THIRD_BATTERY is smaller.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_NEW_BATTERY, COMPONENT_THIRD_BATTERY);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_BATTERY, COMPONENT_THIRD_BATTERY);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CALCULATOR, COMPONENT_THIRD_CALCULATOR);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_FLASHLIGHT, COMPONENT_THIRD_FLASHLIGHT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CALENDAR, COMPONENT_THIRD_CALENDAR);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WALLET, COMPONENT_THIRD_WALLET);
        // Reuses the world clock component from PROVIDER_ID_WORLD_CLOCK, so both ids resolve to
        // the same hash and ACTION_WORLD_CLOCK.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_WORLD_CLOCK, COMPONENT_WORLD_CLOCK);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CAMERA_ASSISTANT, COMPONENT_CAMERA_ASSISTANT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_BREENO, COMPONENT_THIRD_BREENO);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_PHONE, COMPONENT_THIRD_PHONE);
        // On major version 3 or higher, the stored texts for these alarm and stopwatch ids equal
        // those under PROVIDER_ID_ALARM and PROVIDER_ID_STOPWATCH. Each of those strings is
        // therefore reachable from two ids.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_ALARM, COMPONENT_THIRD_ALARM);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_STOPWATCH, COMPONENT_THIRD_STOPWATCH);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_COUNTDOWN_BOUTIQUE, COMPONENT_THIRD_COUNTDOWN_BOUTIQUE);
        // Stores the same text as COMPONENT_DAILY_ACTIVITY2, whatever the version.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_DAILY_ACTIVITY, COMPONENT_THIRD_DAILY_ACTIVITY2);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_SPORT, COMPONENT_THIRD_SPORT);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_BREATHE, COMPONENT_THIRD_BREATHE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_FITNESS, COMPONENT_THIRD_FITNESS);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_CAPABILITY_ASSESSMENT, COMPONENT_THIRD_CAPABILITY_ASSESSMENT);
        // Both of these third-party heart rate ids point at COMPONENT_NEW_HEART_RATE, making three
        // ids for that component with PROVIDER_ID_NEW_RATE.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_NEW_RATE, COMPONENT_NEW_HEART_RATE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEART_RATE, COMPONENT_NEW_HEART_RATE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_SLEEP, COMPONENT_HEALTH_SLEEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_SPO, COMPONENT_HEALTH_SPO);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_FAT, COMPONENT_HEALTH_FAT);
        // From here, each third-party id with an older-style name and its _NEW_ partner both point
        // at the same _NEW_ component. For example, PROVIDER_ID_THIRD_HEALTH_CALORIE and
        // PROVIDER_ID_THIRD_NEW_CALORIE both give COMPONENT_HEALTH_NEW_CALORIE.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_CALORIE, COMPONENT_HEALTH_NEW_CALORIE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_NEW_CALORIE, COMPONENT_HEALTH_NEW_CALORIE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_STEP, COMPONENT_HEALTH_NEW_STEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_NEW_STEP, COMPONENT_HEALTH_NEW_STEP);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_COUNTDOWN, COMPONENT_NEW_COUNTDOWN);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_NEW_COUNTDOWN, COMPONENT_NEW_COUNTDOWN);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_PRESSURE, COMPONENT_HEALTH_NEW_PRESSURE);
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_HEALTH_NEW_PRESSURE, COMPONENT_HEALTH_NEW_PRESSURE);
        // Last PROVIDERS put. Every id is in place before any hash is stored, though the hash puts
        // do not read PROVIDERS.
        PROVIDERS.put(ComplicationProviderId.PROVIDER_ID_THIRD_SCHEDULE_3, COMPONENT_THIRD_SCHEDULE_3);
        // Hash entries keyed by component text. A component missing here gives null from
        // getProviderMD5, and an equal key put twice keeps the later value.
        PROVIDERS_MD5.put(COMPONENT_BREENO, COMPONENT_BREENO_MD5);
        PROVIDERS_MD5.put(COMPONENT_PHONE, COMPONENT_PHONE_MD5);
        PROVIDERS_MD5.put(COMPONENT_CALENDAR, COMPONENT_CALENDAR_MD5);
        PROVIDERS_MD5.put(COMPONENT_LUNAR, COMPONENT_LUNAR_MD5);
        PROVIDERS_MD5.put(COMPONENT_ALIPAY, COMPONENT_ALIPAY_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER, COMPONENT_WEATHER_MD5);
        PROVIDERS_MD5.put(COMPONENT_SUNRISE, COMPONENT_SUNRISE_MD5);
        PROVIDERS_MD5.put(COMPONENT_SUNSET, COMPONENT_SUNSET_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_AQI, COMPONENT_WEATHER_AQI_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_PM25, COMPONENT_WEATHER_PM25_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_NEW_AQI, COMPONENT_WEATHER_NEW_AQI_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_NEW_PM25, COMPONENT_WEATHER_NEW_PM25_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_RAIN_PROBABILITY, COMPONENT_WEATHER_RAIN_PROBABILITY_MD5);
        PROVIDERS_MD5.put(COMPONENT_CAMERA_ASSISTANT, COMPONENT_CAMERA_ASSISTANT_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_UV, COMPONENT_WEATHER_UV_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_AP, COMPONENT_WEATHER_AP_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_GOLDEN_HOUR, COMPONENT_WEATHER_GOLDEN_HOUR_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_HUMIDITY, COMPONENT_WEATHER_HUMIDITY_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_WIND_PATH, COMPONENT_WEATHER_WIND_PATH_MD5);
        PROVIDERS_MD5.put(COMPONENT_BATTERY, COMPONENT_BATTERY_MD5);
        // On this branch, the keys for COMPONENT_ALARM2, COMPONENT_STOPWATCH2 and
        // COMPONENT_DAILY_ACTIVITY2 are later overwritten by the puts for their equal-text THIRD_
        // constants. As a result, getProviderMD5(COMPONENT_ALARM2) returns
        // COMPONENT_THIRD_ALARM_MD5.
        if (OsVersion.getMajorVersion() >= 3) {
            PROVIDERS_MD5.put(COMPONENT_DAILY_ACTIVITY2, COMPONENT_DAILY_ACTIVITY_MD5);
            PROVIDERS_MD5.put(COMPONENT_HEART_RATE2, COMPONENT_HEART_RATE_MD5);
            PROVIDERS_MD5.put(COMPONENT_COUNTDOWN2, COMPONENT_COUNTDOWN_MD5);
            PROVIDERS_MD5.put(COMPONENT_STOPWATCH2, COMPONENT_STOPWATCH_MD5);
            PROVIDERS_MD5.put(COMPONENT_ALARM2, COMPONENT_ALARM_MD5);
        } else {
            // On this branch the keys are the older component texts, distinct from the THIRD_
            // alarm, stopwatch and daily activity texts. Each of the base hashes stays under its
            // own key.
            PROVIDERS_MD5.put(COMPONENT_DAILY_ACTIVITY, COMPONENT_DAILY_ACTIVITY_MD5);
            PROVIDERS_MD5.put(COMPONENT_HEART_RATE, COMPONENT_HEART_RATE_MD5);
            PROVIDERS_MD5.put(COMPONENT_COUNTDOWN, COMPONENT_COUNTDOWN_MD5);
            PROVIDERS_MD5.put(COMPONENT_STOPWATCH, COMPONENT_STOPWATCH_MD5);
            PROVIDERS_MD5.put(COMPONENT_ALARM, COMPONENT_ALARM_MD5);
        }
        PROVIDERS_MD5.put(COMPONENT_SPORT, COMPONENT_SPORT_MD5);
        PROVIDERS_MD5.put(COMPONENT_BREATHE, COMPONENT_BREATHE_MD5);
        PROVIDERS_MD5.put(COMPONENT_WORLD_CLOCK, COMPONENT_WORLD_CLOCK_MD5);
        PROVIDERS_MD5.put(COMPONENT_TIMELINE, COMPONENT_TIMELINE_MD5);
        PROVIDERS_MD5.put(COMPONENT_RECORDER, COMPONENT_RECORDER_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_CALORIE, COMPONENT_HEALTH_CALORIE_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_STEP, COMPONENT_HEALTH_STEP_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_SLEEP, COMPONENT_HEALTH_SLEEP_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_PRESSURE, COMPONENT_HEALTH_PRESSURE_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_SPO, COMPONENT_HEALTH_SPO_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_FAT, COMPONENT_HEALTH_FAT_MD5);
        // COMPONENT_FITNESS and several keys after it (drink water and the others up to
        // COMPONENT_MUSIC) get a hash but no id. getProviderId returns 0 for them. Calculator and
        // flashlight are the exceptions, because their text equals a registered THIRD_ component.
        PROVIDERS_MD5.put(COMPONENT_FITNESS, COMPONENT_FITNESS_MD5);
        PROVIDERS_MD5.put(COMPONENT_DRINK_WATER, COMPONENT_DRINK_WATER_MD5);
        PROVIDERS_MD5.put(COMPONENT_BOO_HEE, COMPONENT_BOO_HEE_MD5);
        PROVIDERS_MD5.put(COMPONENT_MEI_YOU, COMPONENT_MEI_YOU_MD5);
        PROVIDERS_MD5.put(COMPONENT_FIT, COMPONENT_FIT_MD5);
        PROVIDERS_MD5.put(COMPONENT_UME_TRIP, COMPONENT_UME_TRIP_MD5);
        PROVIDERS_MD5.put(COMPONENT_TING_SHU, COMPONENT_TING_SHU_MD5);
        PROVIDERS_MD5.put(COMPONENT_EXPRESS, COMPONENT_EXPRESS_MD5);
        PROVIDERS_MD5.put(COMPONENT_COMPASS, COMPONENT_COMPASS_MD5);
        // Same key and value as the later COMPONENT_THIRD_CALCULATOR put, so that put leaves the
        // entry unchanged.
        PROVIDERS_MD5.put(COMPONENT_CALCULATOR, COMPONENT_CALCULATOR_MD5);
        PROVIDERS_MD5.put(COMPONENT_FLASH_LIGHT, COMPONENT_FLASH_LIGHT_MD5);
        PROVIDERS_MD5.put(COMPONENT_TOMATO_CLOCK, COMPONENT_TOMATO_CLOCK_MD5);
        PROVIDERS_MD5.put(COMPONENT_TV_ASSISTANT, COMPONENT_TV_ASSISTANT_MD5);
        PROVIDERS_MD5.put(COMPONENT_FLIGHT, COMPONENT_FLIGHT_MD5);
        PROVIDERS_MD5.put(COMPONENT_MUSIC, COMPONENT_MUSIC_MD5);
        PROVIDERS_MD5.put(COMPONENT_NEW_BATTERY, COMPONENT_NEW_BATTERY_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_NEW_CALORIE, COMPONENT_HEALTH_NEW_CALORIE_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_NEW_STEP, COMPONENT_HEALTH_NEW_STEP_MD5);
        PROVIDERS_MD5.put(COMPONENT_HEALTH_NEW_PRESSURE, COMPONENT_HEALTH_NEW_PRESSURE_MD5);
        PROVIDERS_MD5.put(COMPONENT_NEW_HEART_RATE, COMPONENT_NEW_HEART_RATE_MD5);
        PROVIDERS_MD5.put(COMPONENT_NEW_COUNTDOWN, COMPONENT_NEW_COUNTDOWN_MD5);
        PROVIDERS_MD5.put(COMPONENT_NEW_WEATHER_UV, COMPONENT_NEW_WEATHER_UV_MD5);
        // One hash per v3 weather component, even for components registered under two ids, because
        // the key is the component, not the id.
        PROVIDERS_MD5.put(COMPONENT_WEATHER_3, COMPONENT_WEATHER_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_SUNRISE_3, COMPONENT_WEATHER_SUNRISE_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_SUNSET_3, COMPONENT_WEATHER_SUNSET_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_AIR_PRESSURE_3, COMPONENT_WEATHER_AIR_PRESSURE_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_AQI_3, COMPONENT_WEATHER_AQI_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_PM25_3, COMPONENT_WEATHER_PM25_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_UV_3, COMPONENT_WEATHER_UV_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_HUMIDITY_3, COMPONENT_WEATHER_HUMIDITY_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_RAIN_PROBABILITY_3, COMPONENT_WEATHER_RAIN_PROBABILITY_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_WIND_3, COMPONENT_WEATHER_WIND_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_GOLDEN_HOUR_3, COMPONENT_WEATHER_GOLDEN_HOUR_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_WIND_SPEED_3, COMPONENT_WEATHER_WIND_SPEED_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_MOON_PHASE_3, COMPONENT_WEATHER_MOON_PHASE_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_TEMPERATURE_3, COMPONENT_WEATHER_TEMPERATURE_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_CURRENT_3, COMPONENT_WEATHER_CURRENT_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_DAY_3, COMPONENT_WEATHER_DAY_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_LIFE_3, COMPONENT_WEATHER_LIFE_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_AIR_3, COMPONENT_WEATHER_AIR_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_WINDDIRECTION_3, COMPONENT_WEATHER_WINDDIRECTION_3_MD5);
        PROVIDERS_MD5.put(COMPONENT_WEATHER_WINDFORCE_3, COMPONENT_WEATHER_WINDFORCE_3_MD5);
        // Hashes for the third-party components. COMPONENT_THIRD_COUNTDOWN_BOUTIQUE and
        // COMPONENT_THIRD_SCHEDULE_3 get none.
        PROVIDERS_MD5.put(COMPONENT_THIRD_ALIPAY, COMPONENT_THIRD_ALIPAY_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_BOOHEE, COMPONENT_THIRD_BOOHEE_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_MEIYOU, COMPONENT_THIRD_MEIYOU_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_FIT, COMPONENT_THIRD_FIT_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_WECHAT, COMPONENT_THIRD_WECHAT_MD5);
        // The second put of COMPONENT_UME_TRIP with the same hash, so the map does not change.
        PROVIDERS_MD5.put(COMPONENT_UME_TRIP, COMPONENT_UME_TRIP_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_BAIDUMAP, COMPONENT_THIRD_BAIDUMAP_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CLOUDMUSIC, COMPONENT_THIRD_CLOUDMUSIC_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_KEEP, COMPONENT_THIRD_KEEP_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_XIMALAYA, COMPONENT_THIRD_XIMALAYA_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_GUDONG, COMPONENT_THIRD_GUDONG_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_YUEPAOQUAN, COMPONENT_THIRD_YUEPAOQUAN_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_QQMUSIC, COMPONENT_THIRD_QQMUSIC_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CONTACT, COMPONENT_THIRD_CONTACT_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_TIMELINE, COMPONENT_THIRD_TIMELINE_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_RECORD, COMPONENT_THIRD_RECORD_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CLOCK_ANALOG, COMPONENT_THIRD_CLOCK_ANALOG_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CLOCK_DIGITAL, COMPONENT_THIRD_CLOCK_DIGITAL_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_LUNAR, COMPONENT_THIRD_LUNAR_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_SMS, COMPONENT_THIRD_SMS_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_BATTERY, COMPONENT_THIRD_BATTERY_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CALCULATOR, COMPONENT_THIRD_CALCULATOR_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_FLASHLIGHT, COMPONENT_THIRD_FLASHLIGHT_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CALENDAR, COMPONENT_THIRD_CALENDAR_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_WALLET, COMPONENT_THIRD_WALLET_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_BREENO, COMPONENT_THIRD_BREENO_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_PHONE, COMPONENT_THIRD_PHONE_MD5);
        // Key equals COMPONENT_ALARM2. On major version 3 or higher this replaces
        // COMPONENT_ALARM_MD5 with COMPONENT_THIRD_ALARM_MD5. Below 3 it adds a separate entry.
        PROVIDERS_MD5.put(COMPONENT_THIRD_ALARM, COMPONENT_THIRD_ALARM_MD5);
        // Equal-text key to COMPONENT_STOPWATCH2, so on major version 3 or higher this replaces
        // the stopwatch hash stored in the version branch.
        PROVIDERS_MD5.put(COMPONENT_THIRD_STOPWATCH, COMPONENT_THIRD_STOPWATCH_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_SPORT, COMPONENT_THIRD_SPORT_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_BREATHE, COMPONENT_THIRD_BREATHE_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_FITNESS, COMPONENT_THIRD_FITNESS_MD5);
        PROVIDERS_MD5.put(COMPONENT_THIRD_CAPABILITY_ASSESSMENT, COMPONENT_THIRD_CAPABILITY_ASSESSMENT_MD5);
        // Equal-text key to COMPONENT_DAILY_ACTIVITY2, so on major version 3 or higher this
        // replaces COMPONENT_DAILY_ACTIVITY_MD5 under that key.
        PROVIDERS_MD5.put(COMPONENT_THIRD_DAILY_ACTIVITY2, COMPONENT_THIRD_DAILY_ACTIVITY2_MD5);
        // Launch targets keyed by component text. Many components share one target, such as
        // ACTION_WEATHER_DETAIL. A registered component with no put here gives null from
        // getProviderAction.
        ACTIONS.put(COMPONENT_BREENO, ACTION_BREENO);
        ACTIONS.put(COMPONENT_PHONE, ACTION_PHONE);
        // ACTION_LUNAR has the same text as ACTION_CALENDAR, so the lunar and calendar components
        // lead to the same target.
        ACTIONS.put(COMPONENT_LUNAR, ACTION_LUNAR);
        ACTIONS.put(COMPONENT_ALIPAY, ACTION_ALIPAY);
        ACTIONS.put(COMPONENT_SPORT, ACTION_SPORT);
        ACTIONS.put(COMPONENT_BREATHE, ACTION_BREATHE);
        ACTIONS.put(COMPONENT_BATTERY, ACTION_BATTERY);
        ACTIONS.put(COMPONENT_WEATHER, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_SUNRISE, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_SUNSET, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_OBW, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_DFW, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_AQ, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_AQI, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_PM25, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_NEW_AQI, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_NEW_PM25, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_RAIN_PROBABILITY, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_CAMERA_ASSISTANT, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_UV, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_AP, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_GOLDEN_HOUR, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_HUMIDITY, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_WIND_PATH, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_LIFE_INDEX, ACTION_WEATHER_DETAIL);
        // The calendar and timeline components share ACTION_CALENDAR. COMPONENT_THIRD_TIMELINE has
        // no action entry.
        ACTIONS.put(COMPONENT_CALENDAR, ACTION_CALENDAR);
        ACTIONS.put(COMPONENT_TIMELINE, ACTION_CALENDAR);
        ACTIONS.put(COMPONENT_RECORDER, ACTION_RECORDER);
        ACTIONS.put(COMPONENT_WORLD_CLOCK, ACTION_WORLD_CLOCK);
        // Same version test as the other two branches. On major version 3 or higher, the
        // equal-text THIRD_ alarm, stopwatch and daily activity components also resolve through
        // these keys, although no THIRD_ put names them.
        if (OsVersion.getMajorVersion() >= 3) {
            ACTIONS.put(COMPONENT_HEART_RATE2, ACTION_HEALTH_HEART);
            ACTIONS.put(COMPONENT_DAILY_ACTIVITY2, ACTION_HEALTH_DAILY_MAIN);
            ACTIONS.put(COMPONENT_COUNTDOWN2, ACTION_COUNT_DOWN);
            ACTIONS.put(COMPONENT_STOPWATCH2, ACTION_STOP_WATCH);
            ACTIONS.put(COMPONENT_ALARM2, ACTION_ALARM);
        } else {
            ACTIONS.put(COMPONENT_HEART_RATE, ACTION_HEALTH_HEART);
            ACTIONS.put(COMPONENT_DAILY_ACTIVITY, ACTION_HEALTH_DAILY_MAIN);
            ACTIONS.put(COMPONENT_COUNTDOWN, ACTION_COUNT_DOWN);
            ACTIONS.put(COMPONENT_STOPWATCH, ACTION_STOP_WATCH);
            ACTIONS.put(COMPONENT_ALARM, ACTION_ALARM);
        }
        // Calorie and step, old and new, all map to ACTION_HEALTH_DAILY_MAIN, the same target as
        // daily activity.
        ACTIONS.put(COMPONENT_HEALTH_CALORIE, ACTION_HEALTH_DAILY_MAIN);
        ACTIONS.put(COMPONENT_HEALTH_STEP, ACTION_HEALTH_DAILY_MAIN);
        ACTIONS.put(COMPONENT_HEALTH_SLEEP, ACTION_HEALTH_SLEEP_MAIN);
        ACTIONS.put(COMPONENT_HEALTH_PRESSURE, ACTION_HEALTH_PRESSURE);
        ACTIONS.put(COMPONENT_HEALTH_SPO, ACTION_HEALTH_SPO);
        ACTIONS.put(COMPONENT_HEALTH_FAT, ACTION_HEALTH_FAT);
        // Old, new and third-party battery components all map to ACTION_BATTERY.
        ACTIONS.put(COMPONENT_NEW_BATTERY, ACTION_BATTERY);
        ACTIONS.put(COMPONENT_HEALTH_NEW_CALORIE, ACTION_HEALTH_DAILY_MAIN);
        ACTIONS.put(COMPONENT_HEALTH_NEW_STEP, ACTION_HEALTH_DAILY_MAIN);
        ACTIONS.put(COMPONENT_HEALTH_NEW_PRESSURE, ACTION_HEALTH_PRESSURE);
        ACTIONS.put(COMPONENT_NEW_HEART_RATE, ACTION_HEALTH_HEART);
        ACTIONS.put(COMPONENT_NEW_COUNTDOWN, ACTION_COUNT_DOWN);
        ACTIONS.put(COMPONENT_NEW_WEATHER_UV, ACTION_WEATHER_DETAIL);
        // Each of the 20 v3 weather components maps to ACTION_WEATHER_DETAIL, covering every v3
        // id, including the ids that share a component.
        ACTIONS.put(COMPONENT_WEATHER_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_SUNRISE_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_SUNSET_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_AIR_PRESSURE_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_AQI_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_PM25_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_UV_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_HUMIDITY_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_RAIN_PROBABILITY_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_WIND_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_GOLDEN_HOUR_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_WIND_SPEED_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_TEMPERATURE_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_CURRENT_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_DAY_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_LIFE_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_AIR_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_WINDDIRECTION_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_WINDFORCE_3, ACTION_WEATHER_DETAIL);
        ACTIONS.put(COMPONENT_WEATHER_MOON_PHASE_3, ACTION_WEATHER_DETAIL);
        // Eight THIRD_ constants get actions here. Other third-party components give null unless
        // their text equals a key stored elsewhere, as with the alarm, stopwatch and daily
        // activity texts on major version 3 or higher, or the world clock and health components
        // they reuse.
        ACTIONS.put(COMPONENT_THIRD_ALIPAY, ACTION_ALIPAY);
        // Maps to ACTION_CALENDAR, while COMPONENT_LUNAR maps to ACTION_LUNAR. The two constants
        // hold identical text, so both lunar components give the same result.
        ACTIONS.put(COMPONENT_THIRD_LUNAR, ACTION_CALENDAR);
        ACTIONS.put(COMPONENT_THIRD_BATTERY, ACTION_BATTERY);
        ACTIONS.put(COMPONENT_THIRD_CALENDAR, ACTION_CALENDAR);
        ACTIONS.put(COMPONENT_THIRD_BREENO, ACTION_BREENO);
        ACTIONS.put(COMPONENT_THIRD_PHONE, ACTION_PHONE);
        ACTIONS.put(COMPONENT_THIRD_SPORT, ACTION_SPORT);
        ACTIONS.put(COMPONENT_THIRD_BREATHE, ACTION_BREATHE);
    }
}
