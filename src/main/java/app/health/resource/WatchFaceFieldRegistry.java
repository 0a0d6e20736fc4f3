/*
 * Builds a public lookup table, once when the class is initialized, from watch face field keys
 * such as HOUR, STEP_CUR or BAT_ANGLE to MethodDescriptor objects. Each descriptor records the
 * data class, getter name, result type and any parameter types of the getter that supplies that
 * field. The static initializer fills the table in one fixed sequence. The earliest entries are
 * built by hand and put straight into the map. Later entries are chained through
 * FieldBindingFactory, where each putAndCreate call receives the descriptor just configured and
 * returns the one that the following lines fill. Class names set directly in this file are turned
 * into Class objects by resolveClass.
 */
package app.health.resource;

import core.binding.app.text.FieldBindingFactory;
import watchface.signature.MethodDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members, so the table is built when the JVM first initializes this class, for
 * example on the first read of bindings or the first call to resolveClass, and it is not rebuilt
 * after that.
 */
public final class WatchFaceFieldRegistry {
    // Field key -> getter on the watch face data class that supplies its value
    public static final Map<String, MethodDescriptor> bindings = new HashMap<>();

    static {
        // The entries from HOUR through WEEK_0 each follow the same four steps: new, assign the
        // three public fields, then bindings.put under the key. None of them gets an addParamType
        // call, unlike the int and float getters further down.
        MethodDescriptor descriptor = new MethodDescriptor();
        // In these descriptors, dataClass holds the data class that declares the getter, and
        // resultType holds the type the getter returns.
        descriptor.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        // name carries only the getter's simple name with no parameter list; parameter types,
        // where a getter has them, are appended separately through addParamType in the later
        // blocks.
        descriptor.name = "getDoubleDigitsHourStr";
        // java.lang.String is an ordinary loadable class, so Class.forName succeeds and the
        // primitive fallback in resolveClass is never reached for it.
        descriptor.resultType = resolveClass("java.lang.String");
        // The key string is what callers look up by; HashMap.put replaces any earlier value under
        // the same key, and all keys in this initializer are distinct, so no entry overwrites
        // another.
        bindings.put("HOUR", descriptor);

        MethodDescriptor descriptor1 = new MethodDescriptor();
        descriptor1.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor1.name = "getHighHourStr";
        descriptor1.resultType = resolveClass("java.lang.String");
        bindings.put("HOUR_HIGH", descriptor1);

        // HOUR, HOUR_HIGH and HOUR_LOW each get their own descriptor object, so changing one
        // entry's fields later does not affect the others.
        MethodDescriptor descriptor2 = new MethodDescriptor();
        descriptor2.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor2.name = "getLowHourStr";
        descriptor2.resultType = resolveClass("java.lang.String");
        bindings.put("HOUR_LOW", descriptor2);

        MethodDescriptor descriptor3 = new MethodDescriptor();
        descriptor3.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor3.name = "getDoubleDigitsMinuteStr";
        descriptor3.resultType = resolveClass("java.lang.String");
        bindings.put("MINUTE", descriptor3);

        MethodDescriptor descriptor4 = new MethodDescriptor();
        descriptor4.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor4.name = "getHighMinuteStr";
        descriptor4.resultType = resolveClass("java.lang.String");
        bindings.put("MINUTE_HIGH", descriptor4);

        MethodDescriptor descriptor5 = new MethodDescriptor();
        descriptor5.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor5.name = "getLowMinuteStr";
        descriptor5.resultType = resolveClass("java.lang.String");
        bindings.put("MINUTE_LOW", descriptor5);

        // The seconds group repeats the hour and minute pattern exactly: a plain key, a _HIGH key
        // and a _LOW key, all bound to String getters on the same data class.
        MethodDescriptor descriptor6 = new MethodDescriptor();
        descriptor6.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor6.name = "getDoubleDigitsSecondStr";
        descriptor6.resultType = resolveClass("java.lang.String");
        bindings.put("SECOND", descriptor6);

        MethodDescriptor descriptor7 = new MethodDescriptor();
        descriptor7.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor7.name = "getHighSecondStr";
        descriptor7.resultType = resolveClass("java.lang.String");
        bindings.put("SECOND_HIGH", descriptor7);

        MethodDescriptor descriptor8 = new MethodDescriptor();
        descriptor8.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor8.name = "getLowSecondStr";
        descriptor8.resultType = resolveClass("java.lang.String");
        bindings.put("SECOND_LOW", descriptor8);

        MethodDescriptor descriptor9 = new MethodDescriptor();
        descriptor9.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor9.name = "getYearStr";
        descriptor9.resultType = resolveClass("java.lang.String");
        bindings.put("YEAR", descriptor9);

        // The numbered keys such as MONTH_0 to MONTH_2 are each bound to the getter with the
        // matching digit in its name; the key suffix and the getter name must be changed together.
        MethodDescriptor descriptor10 = new MethodDescriptor();
        descriptor10.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor10.name = "getMonth0Str";
        descriptor10.resultType = resolveClass("java.lang.String");
        bindings.put("MONTH_0", descriptor10);

        MethodDescriptor descriptor11 = new MethodDescriptor();
        descriptor11.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor11.name = "getMonth1Str";
        descriptor11.resultType = resolveClass("java.lang.String");
        bindings.put("MONTH_1", descriptor11);

        MethodDescriptor descriptor12 = new MethodDescriptor();
        descriptor12.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor12.name = "getMonth2Str";
        descriptor12.resultType = resolveClass("java.lang.String");
        bindings.put("MONTH_2", descriptor12);

        MethodDescriptor descriptor13 = new MethodDescriptor();
        descriptor13.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor13.name = "getDay0Str";
        descriptor13.resultType = resolveClass("java.lang.String");
        bindings.put("DAY_0", descriptor13);

        MethodDescriptor descriptor14 = new MethodDescriptor();
        descriptor14.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor14.name = "getDay1Str";
        descriptor14.resultType = resolveClass("java.lang.String");
        bindings.put("DAY_1", descriptor14);

        MethodDescriptor descriptor15 = new MethodDescriptor();
        descriptor15.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor15.name = "getDay2Str";
        descriptor15.resultType = resolveClass("java.lang.String");
        bindings.put("DAY_2", descriptor15);

        MethodDescriptor descriptor16 = new MethodDescriptor();
        descriptor16.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor16.name = "getWeek0Str";
        descriptor16.resultType = resolveClass("java.lang.String");
        bindings.put("WEEK_0", descriptor16);

        // descriptor17 is created with new like the ones above, but it is never passed to
        // bindings.put here; it goes into the factory chain below instead.
        MethodDescriptor descriptor17 = new MethodDescriptor();
        descriptor17.dataClass = resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData");
        descriptor17.name = "getWeek1Str";
        descriptor17.resultType = resolveClass("java.lang.String");
        // From here the chain works in pairs: putAndCreate gets the map, the key for the
        // descriptor configured just above, that descriptor and a label string, and returns the
        // next descriptor, which the following lines configure. For example, descriptor17
        // (getWeek1Str) goes in with WEEK_1, and the returned descriptor18 is then filled with
        // getWeek2Str and passed with WEEK_2 in the next call.
        MethodDescriptor descriptor18 = FieldBindingFactory.putAndCreate(bindings,
                "WEEK_1", descriptor17, "TIME");
        // The arguments follow the same pattern as the hand-built entries: data class name, target
        // descriptor, getter name and result type name, all as strings.
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.time.WFSolarTimeData", descriptor18,
                "getWeek2Str", "java.lang.String");
        MethodDescriptor descriptor19 = FieldBindingFactory.putAndCreate(bindings,
                "WEEK_2", descriptor18, "TIME");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.time.WFSolarTimeData", descriptor19,
                "getDate0Str", "java.lang.String");
        MethodDescriptor descriptor20 = FieldBindingFactory.putAndCreate(bindings,
                "DATE_0", descriptor19, "TIME");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.time.WFSolarTimeData", descriptor20,
                "getDate1Str", "java.lang.String");
        MethodDescriptor descriptor21 = FieldBindingFactory.putAndCreate(bindings,
                "DATE_1", descriptor20, "TIME");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.time.WFSolarTimeData", descriptor21,
                "getHourMinuteStr", "java.lang.String");
        MethodDescriptor descriptor22 = FieldBindingFactory.putAndCreate(bindings,
                "HOUR_MINUTE", descriptor21, "TIME");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.time.WFSolarTimeData", descriptor22,
                "getTimeStr", "java.lang.String");
        // The second argument is the key and the fourth is the label; here both happen to be TIME,
        // but the key TIME is bound to the getTimeStr descriptor configured just above.
        MethodDescriptor descriptor23 = FieldBindingFactory.putAndCreate(bindings,
                "TIME", descriptor22, "TIME");
        // Getters that take parameters are set through setters rather than fill, because fill has
        // no slot for parameter types; each such block ends with one or more addParamType calls.
        descriptor23.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor23.setName("getHighHour");
        // resolveClass("int") first fails in Class.forName, then reaches the "int" case and
        // returns Integer.TYPE, so the result type is the primitive int class, not
        // java.lang.Integer.
        descriptor23.setResultType(resolveClass("int"));
        // Each int-returning index getter in this section is registered with exactly one int
        // parameter type.
        descriptor23.addParamType(resolveClass("int"));
        MethodDescriptor descriptor24 = FieldBindingFactory.putAndCreate(bindings,
                "HOUR_HIGH_INDEX", descriptor23, "TIME");
        descriptor24.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor24.setName("getLowHour");
        descriptor24.setResultType(resolveClass("int"));
        descriptor24.addParamType(resolveClass("int"));
        MethodDescriptor descriptor25 = FieldBindingFactory.putAndCreate(bindings,
                "HOUR_LOW_INDEX", descriptor24, "TIME");
        descriptor25.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor25.setName("getHighMinute");
        descriptor25.setResultType(resolveClass("int"));
        descriptor25.addParamType(resolveClass("int"));
        MethodDescriptor descriptor26 = FieldBindingFactory.putAndCreate(bindings,
                "MINUTE_HIGH_INDEX", descriptor25, "TIME");
        descriptor26.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor26.setName("getLowMinute");
        descriptor26.setResultType(resolveClass("int"));
        descriptor26.addParamType(resolveClass("int"));
        MethodDescriptor descriptor27 = FieldBindingFactory.putAndCreate(bindings,
                "MINUTE_LOW_INDEX", descriptor26, "TIME");
        descriptor27.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor27.setName("getHighSecond");
        descriptor27.setResultType(resolveClass("int"));
        descriptor27.addParamType(resolveClass("int"));
        MethodDescriptor descriptor28 = FieldBindingFactory.putAndCreate(bindings,
                "SECOND_HIGH_INDEX", descriptor27, "TIME");
        descriptor28.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor28.setName("getLowSecond");
        descriptor28.setResultType(resolveClass("int"));
        descriptor28.addParamType(resolveClass("int"));
        MethodDescriptor descriptor29 = FieldBindingFactory.putAndCreate(bindings,
                "SECOND_LOW_INDEX", descriptor28, "TIME");
        descriptor29.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor29.setName("getWeek");
        descriptor29.setResultType(resolveClass("int"));
        descriptor29.addParamType(resolveClass("int"));
        MethodDescriptor descriptor30 = FieldBindingFactory.putAndCreate(bindings,
                "WEEK_INDEX", descriptor29, "TIME");
        descriptor30.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor30.setName("getAmPm");
        descriptor30.setResultType(resolveClass("int"));
        descriptor30.addParamType(resolveClass("int"));
        MethodDescriptor descriptor31 = FieldBindingFactory.putAndCreate(bindings,
                "AMPM_INDEX", descriptor30, "TIME");
        // The angle getters return float and take two float parameters, so addParamType is called
        // twice; each call appends one more parameter type, so the order of the calls is the order
        // of the parameters.
        descriptor31.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor31.setName("getWeekAngle");
        descriptor31.setResultType(resolveClass("float"));
        descriptor31.addParamType(resolveClass("float"));
        descriptor31.addParamType(resolveClass("float"));
        MethodDescriptor descriptor32 = FieldBindingFactory.putAndCreate(bindings,
                "WEEK_ANGLE", descriptor31, "TIME");
        descriptor32.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor32.setName("getHourAngle");
        descriptor32.setResultType(resolveClass("float"));
        descriptor32.addParamType(resolveClass("float"));
        descriptor32.addParamType(resolveClass("float"));
        MethodDescriptor descriptor33 = FieldBindingFactory.putAndCreate(bindings,
                "HOUR_ANGLE", descriptor32, "TIME");
        descriptor33.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor33.setName("getMinuteAngle");
        descriptor33.setResultType(resolveClass("float"));
        descriptor33.addParamType(resolveClass("float"));
        descriptor33.addParamType(resolveClass("float"));
        MethodDescriptor descriptor34 = FieldBindingFactory.putAndCreate(bindings,
                "MINUTE_ANGLE", descriptor33, "TIME");
        descriptor34.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFSolarTimeData"));
        descriptor34.setName("getSecondAngle");
        descriptor34.setResultType(resolveClass("float"));
        descriptor34.addParamType(resolveClass("float"));
        descriptor34.addParamType(resolveClass("float"));
        MethodDescriptor descriptor35 = FieldBindingFactory.putAndCreate(bindings,
                "SECOND_ANGLE", descriptor34, "TIME");
        // The data class switches here from the solar time class to the lunar one, while the keys
        // stay in the time section of the chain.
        descriptor35.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFLunarTimeData"));
        descriptor35.setName("getMoonIndex");
        descriptor35.setResultType(resolveClass("int"));
        descriptor35.addParamType(resolveClass("int"));
        MethodDescriptor descriptor36 = FieldBindingFactory.putAndCreate(bindings,
                "LUNAR_INDEX", descriptor35, "TIME");
        descriptor36.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.time.WFLunarTimeData"));
        descriptor36.setName("getMoonAngle");
        descriptor36.setResultType(resolveClass("float"));
        descriptor36.addParamType(resolveClass("float"));
        descriptor36.addParamType(resolveClass("float"));
        // The label passed with each call lines up with the data class of the descriptor filled
        // next, not with the one stored under the key. LUNAR_ANGLE is passed with HEALTH, and the
        // returned descriptor37 is then filled from WFDailyActivityData for KCAL_TARGET.
        MethodDescriptor descriptor37 = FieldBindingFactory.putAndCreate(bindings,
                "LUNAR_ANGLE", descriptor36, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor37,
                "getTargetCaloriesStr", "java.lang.String");
        // The daily activity group repeats one order for each of its variants: target strings,
        // then current strings, then int bitmap indices, then float angles, with KCAL, STEP,
        // ACTIVITY and WORKOUT in the same order each time.
        MethodDescriptor descriptor38 = FieldBindingFactory.putAndCreate(bindings,
                "KCAL_TARGET", descriptor37, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor38,
                "getTargetStepsStr", "java.lang.String");
        MethodDescriptor descriptor39 = FieldBindingFactory.putAndCreate(bindings,
                "STEP_TARGET", descriptor38, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor39,
                "getTargetActivityTimesStr", "java.lang.String");
        MethodDescriptor descriptor40 = FieldBindingFactory.putAndCreate(bindings,
                "ACTIVITY_TARGET", descriptor39, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor40,
                "getTargetExerciseStr", "java.lang.String");
        MethodDescriptor descriptor41 = FieldBindingFactory.putAndCreate(bindings,
                "WORKOUT_TARGET", descriptor40, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor41,
                "getCurrentCaloriesStr", "java.lang.String");
        MethodDescriptor descriptor42 = FieldBindingFactory.putAndCreate(bindings,
                "KCAL_CUR", descriptor41, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor42,
                "getCurrentStepsStr", "java.lang.String");
        MethodDescriptor descriptor43 = FieldBindingFactory.putAndCreate(bindings,
                "STEP_CUR", descriptor42, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor43,
                "getCurrentActivityTimesStr", "java.lang.String");
        MethodDescriptor descriptor44 = FieldBindingFactory.putAndCreate(bindings,
                "ACTIVITY_CUR", descriptor43, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData", descriptor44,
                "getCurrentExerciseStr", "java.lang.String");
        MethodDescriptor descriptor45 = FieldBindingFactory.putAndCreate(bindings,
                "WORKOUT_CUR", descriptor44, "HEALTH");
        // The activity index getters return int and take one int parameter, the same shape as the
        // time index getters above.
        descriptor45.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor45.setName("getCaloriesBitmapIndex");
        descriptor45.setResultType(resolveClass("int"));
        descriptor45.addParamType(resolveClass("int"));
        MethodDescriptor descriptor46 = FieldBindingFactory.putAndCreate(bindings,
                "KCAL_INDEX", descriptor45, "HEALTH");
        descriptor46.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor46.setName("getStepsBitmapIndex");
        descriptor46.setResultType(resolveClass("int"));
        descriptor46.addParamType(resolveClass("int"));
        MethodDescriptor descriptor47 = FieldBindingFactory.putAndCreate(bindings,
                "STEP_INDEX", descriptor46, "HEALTH");
        descriptor47.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor47.setName("getActivityTimesBitmapIndex");
        descriptor47.setResultType(resolveClass("int"));
        descriptor47.addParamType(resolveClass("int"));
        MethodDescriptor descriptor48 = FieldBindingFactory.putAndCreate(bindings,
                "ACTIVITY_INDEX", descriptor47, "HEALTH");
        descriptor48.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor48.setName("getExerciseBitmapIndex");
        descriptor48.setResultType(resolveClass("int"));
        descriptor48.addParamType(resolveClass("int"));
        MethodDescriptor descriptor49 = FieldBindingFactory.putAndCreate(bindings,
                "WORKOUT_INDEX", descriptor48, "HEALTH");
        descriptor49.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor49.setName("getCaloriesAngle");
        descriptor49.setResultType(resolveClass("float"));
        descriptor49.addParamType(resolveClass("float"));
        descriptor49.addParamType(resolveClass("float"));
        MethodDescriptor descriptor50 = FieldBindingFactory.putAndCreate(bindings,
                "KCAL_ANGLE", descriptor49, "HEALTH");
        descriptor50.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor50.setName("getStepsAngle");
        descriptor50.setResultType(resolveClass("float"));
        descriptor50.addParamType(resolveClass("float"));
        descriptor50.addParamType(resolveClass("float"));
        MethodDescriptor descriptor51 = FieldBindingFactory.putAndCreate(bindings,
                "STEP_ANGLE", descriptor50, "HEALTH");
        descriptor51.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor51.setName("getActivityTimesAngle");
        descriptor51.setResultType(resolveClass("float"));
        descriptor51.addParamType(resolveClass("float"));
        descriptor51.addParamType(resolveClass("float"));
        MethodDescriptor descriptor52 = FieldBindingFactory.putAndCreate(bindings,
                "ACTIVITY_ANGLE", descriptor51, "HEALTH");
        descriptor52.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFDailyActivityData"));
        descriptor52.setName("getExerciseAngle");
        descriptor52.setResultType(resolveClass("float"));
        descriptor52.addParamType(resolveClass("float"));
        descriptor52.addParamType(resolveClass("float"));
        // The label changes to WF_COUNTDOWN here because the descriptor returned from this call is
        // the one filled from WFCountdownData on the next line.
        MethodDescriptor descriptor53 = FieldBindingFactory.putAndCreate(bindings,
                "WORKOUT_ANGLE", descriptor52, "WF_COUNTDOWN");
        // Unlike most entries filled here, the result type is a protocol data class rather than
        // java.lang.String, so whoever reads COUNTDOWN_PAR gets an object of that type and not
        // text.
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFCountdownData", descriptor53, "getParcelData", "com.heytap.wearable.support.watchface.complications.proto.CountdownData");
        // From here the label changes from call to call, for example WEATHER, then HEALTH, then
        // WEATHER again, because consecutive entries read from different data classes.
        MethodDescriptor descriptor54 = FieldBindingFactory.putAndCreate(bindings,
                "COUNTDOWN_PAR", descriptor53, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFGoldenTimeData", descriptor54,
                "getGoldenTime", "java.lang.String");
        MethodDescriptor descriptor55 = FieldBindingFactory.putAndCreate(bindings,
                "GOLDEN_TIME", descriptor54, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFHeartRateData", descriptor55,
                "getHeartRateStr", "java.lang.String");
        MethodDescriptor descriptor56 = FieldBindingFactory.putAndCreate(bindings,
                "BPM", descriptor55, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFSunriseData", descriptor56,
                "getSunriseStr", "java.lang.String");
        MethodDescriptor descriptor57 = FieldBindingFactory.putAndCreate(bindings,
                "SUNRISE", descriptor56, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherAQData", descriptor57,
                "getPm25Str", "java.lang.String");
        MethodDescriptor descriptor58 = FieldBindingFactory.putAndCreate(bindings,
                "PM25", descriptor57, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFHealthPressureData", descriptor58,
                "getLatestPressureStr", "java.lang.String");
        MethodDescriptor descriptor59 = FieldBindingFactory.putAndCreate(bindings,
                "STRESS", descriptor58, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFSunsetData", descriptor59,
                "getSunsetStr", "java.lang.String");
        MethodDescriptor descriptor60 = FieldBindingFactory.putAndCreate(bindings,
                "SUNSET", descriptor59, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFRainProbabilityData", descriptor60,
                "getRainProbability", "java.lang.String");
        MethodDescriptor descriptor61 = FieldBindingFactory.putAndCreate(bindings,
                "RAIN_PROBABILITY", descriptor60, "HEALTH");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFHealthSPOData", descriptor61,
                "getSPOStr", "java.lang.String");
        MethodDescriptor descriptor62 = FieldBindingFactory.putAndCreate(bindings,
                "SPO", descriptor61, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherOBWData", descriptor62,
                "getHumidityStr", "java.lang.String");
        MethodDescriptor descriptor63 = FieldBindingFactory.putAndCreate(bindings,
                "HUMIDITY", descriptor62, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherOBWData", descriptor63,
                "getPressureStr", "java.lang.String");
        MethodDescriptor descriptor64 = FieldBindingFactory.putAndCreate(bindings,
                "PRESSURE", descriptor63, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherOBWData", descriptor64,
                "getUvIndexStr", "java.lang.String");
        MethodDescriptor descriptor65 = FieldBindingFactory.putAndCreate(bindings,
                "UV", descriptor64, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherOBWData", descriptor65,
                "getWindPowerStr", "java.lang.String");
        MethodDescriptor descriptor66 = FieldBindingFactory.putAndCreate(bindings,
                "WIND_POWER", descriptor65, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherOBWData", descriptor66,
                "getWindSpeedStr", "java.lang.String");
        MethodDescriptor descriptor67 = FieldBindingFactory.putAndCreate(bindings,
                "WIND_SPEED", descriptor66, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherData", descriptor67,
                "getTemperature1Str", "java.lang.String");
        MethodDescriptor descriptor68 = FieldBindingFactory.putAndCreate(bindings,
                "TEMP", descriptor67, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherData", descriptor68,
                "getWeatherStr", "java.lang.String");
        MethodDescriptor descriptor69 = FieldBindingFactory.putAndCreate(bindings,
                "WEATHER", descriptor68, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWeatherAQIData", descriptor69, "getAQI", "java.lang.String");
        // The BAT label appears when storing AQI because the descriptor returned here is filled
        // from WFBatteryData for the BAT key.
        MethodDescriptor descriptor70 = FieldBindingFactory.putAndCreate(bindings,
                "AQI", descriptor69, "BAT");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFBatteryData", descriptor70,
                "getBatteryLevelStr", "java.lang.String");
        MethodDescriptor descriptor71 = FieldBindingFactory.putAndCreate(bindings,
                "BAT", descriptor70, "BAT");
        // The battery bitmap index uses the same one-int-parameter shape as the other index
        // getters, but its getter is named getBitmapIndex with no field prefix.
        descriptor71.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFBatteryData"));
        descriptor71.setName("getBitmapIndex");
        descriptor71.setResultType(resolveClass("int"));
        descriptor71.addParamType(resolveClass("int"));
        MethodDescriptor descriptor72 = FieldBindingFactory.putAndCreate(bindings,
                "BAT_INDEX", descriptor71, "BAT");
        descriptor72.setDataClass(resolveClass("com.heytap.wearable.support.watchface.data.widget.WFBatteryData"));
        descriptor72.setName("getBatteryAngle");
        descriptor72.setResultType(resolveClass("float"));
        descriptor72.addParamType(resolveClass("float"));
        descriptor72.addParamType(resolveClass("float"));
        // The label returns to WEATHER because the descriptor returned here is filled from
        // WFWindPathData for WIND_DIRECTION.
        MethodDescriptor descriptor73 = FieldBindingFactory.putAndCreate(bindings,
                "BAT_ANGLE", descriptor72, "WEATHER");
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFWindPathData", descriptor73,
                "getWindPath", "java.lang.String");
        MethodDescriptor descriptor74 = FieldBindingFactory.putAndCreate(bindings,
                "WIND_DIRECTION", descriptor73, "CALENDAR");
        // The result type is the raw java.util.ArrayList class; a Class object carries no element
        // type, so nothing in the descriptor says what the list holds.
        FieldBindingFactory.fill(
                "com.heytap.wearable.support.watchface.data.widget.WFCalendarData", descriptor74,
                "getDataList", "java.util.ArrayList");
        // The final descriptor is stored with bindings.put instead of putAndCreate, so the chain
        // stops here without creating a spare descriptor. An entry appended after CALENDARLIST
        // would have to switch this line to putAndCreate and configure the descriptor it returns.
        bindings.put("CALENDARLIST", descriptor74);
    }

    // Primitive type names cannot be loaded by Class.forName, so they are mapped by hand
    public static Class<?> resolveClass(String typeName) {
        // Tries a normal class load first and falls back to primitive names only when that load
        // fails. For example, "java.lang.String" returns String.class at once, while "float" fails
        // the load and then returns Float.TYPE.
        try {
            // The one-argument Class.forName also initializes the class it loads, so resolving a
            // data class here runs that class's static initializer while this registry is still
            // being initialized.
            return Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException is caught, so other failures from loading or
            // initializing a class propagate and abort this class's static initializer.
            switch (typeName) {
                case "void":
                    // Void.TYPE is the void pseudo-class, not java.lang.Void.
                    return Void.TYPE;
                case "boolean":
                    return Boolean.TYPE;
                case "char":
                    return Character.TYPE;
                case "float":
                    return Float.TYPE;
                case "long":
                    return Long.TYPE;
                case "int":
                    // This is the case the int index getters reach, both for their result type and
                    // for their single parameter type.
                    return Integer.TYPE;
                case "double":
                    return Double.TYPE;
                case "byte":
                    return Byte.TYPE;
                case "short":
                    // Switch labels compare the whole string exactly and case-sensitively, so
                    // names such as "Int" or "int[]" match no case and fall through to the null
                    // return below.
                    return Short.TYPE;
            }
            // Any name that is neither loadable nor primitive gives null instead of an exception.
            // A descriptor can therefore end up holding a null dataClass or resultType without any
            // error during class loading, and readers of the map must allow for that.
            return null;
        }
    }
}
