/*
 * These tests check SystemProvider's lookup tables against each other: id to component, component
 * to id, component to MD5 and component to tap action. The first test walks every registered id
 * and requires the reverse lookup to land on the same component with an id no higher than the one
 * it started from. It then pins a few known pairs and the answers for misses. The other tests
 * check which component set the version branch stores in each table, and the places where one
 * table has an entry that another lacks.
 */
package com.heytap.wearable.support.watchface.complications;

import static com.heytap.wearable.support.watchface.complications.SystemProvider.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The provider tables as the default OS version (3, see the OsVersion stand-in) fills them. */
@RunWith(RobolectricTestRunner.class)
public class SystemProviderTest {

    @Test
    public void everyIdResolvesBackToTheLowestIdOfItsComponent() {
        // PROVIDERS is read by position through keyAt, so each registered id is visited once,
        // however far apart the ids are.
        for (int i = 0; i < PROVIDERS.size(); i++) {
            int id = PROVIDERS.keyAt(i);
            String component = getProviderComponent(id);
            // Several ids can share one component. Since getProviderId gives one answer per
            // string, the check below forces that answer to be the lowest of them. If ids 3 and 9
            // both hold X, then starting from 3 needs back <= 3, so back is 3, and starting from 9
            // gets the same 3.
            int back = getProviderId(component);
            assertEquals(component, getProviderComponent(back));
            if (back > id) throw new AssertionError("id " + id + " resolves to higher id " + back);
        }
        assertEquals(125, getProviderId(COMPONENT_WEATHER_AQI_3));
        assertEquals(107, getProviderId(COMPONENT_THIRD_BATTERY));
        assertEquals(46, getProviderId(COMPONENT_NEW_HEART_RATE));
        assertEquals(12, getProviderId(COMPONENT_WORLD_CLOCK));
        // Id 0 holds the empty string and id 17 is unregistered, so it gives null. An unknown
        // component gives 0, which is the same value a miss returns.
        assertEquals("", getProviderComponent(0));
        assertNull(getProviderComponent(17));
        assertEquals(0, getProviderId("no.such/Component"));
    }

    @Test
    public void newerSystemUsesTheSecondComponentSetInAllThreeTables() {
        // Under the default version, ids 8 and 15 hold the second-set components.
        assertEquals(COMPONENT_DAILY_ACTIVITY2, getProviderComponent(8));
        assertEquals(COMPONENT_ALARM2, getProviderComponent(15));
        // The _THIRD_ constants resolve to the same ids 15 and 8 that hold the second-set
        // components.
        assertEquals(15, getProviderId(COMPONENT_THIRD_ALARM));
        assertEquals(8, getProviderId(COMPONENT_THIRD_DAILY_ACTIVITY2));
        // The _THIRD_ puts come after the version branch, so their MD5 stays for the shared strings.
        assertEquals(COMPONENT_THIRD_ALARM_MD5, getProviderMD5(COMPONENT_ALARM2));
        assertEquals(COMPONENT_THIRD_DAILY_ACTIVITY2_MD5, getProviderMD5(COMPONENT_DAILY_ACTIVITY2));
        assertEquals(COMPONENT_HEART_RATE_MD5, getProviderMD5(COMPONENT_HEART_RATE2));
        assertEquals(ACTION_ALARM, getProviderAction(COMPONENT_ALARM2));
        assertEquals(ACTION_HEALTH_HEART, getProviderAction(COMPONENT_HEART_RATE2));
        // The older set is left out of every table.
        assertEquals(0, getProviderId(COMPONENT_HEART_RATE));
        assertNull(getProviderMD5(COMPONENT_HEART_RATE));
        assertNull(getProviderAction(COMPONENT_HEART_RATE));
    }

    @Test
    public void tapActionsAndGapsBetweenTheTables() {
        // An action can be shared: the lunar and timeline components both map to ACTION_CALENDAR.
        assertEquals(ACTION_COUNT_DOWN, getProviderAction(COMPONENT_COUNTDOWN2));
        assertEquals(ACTION_WEATHER_DETAIL, getProviderAction(COMPONENT_CAMERA_ASSISTANT));
        assertEquals(ACTION_CALENDAR, getProviderAction(COMPONENT_THIRD_LUNAR));
        assertEquals(ACTION_CALENDAR, getProviderAction(COMPONENT_TIMELINE));
        // Registered by id with neither MD5 nor action.
        assertNotNull(getProviderComponent(176));
        assertNull(getProviderMD5(COMPONENT_THIRD_SCHEDULE_3));
        assertNull(getProviderAction(COMPONENT_THIRD_SCHEDULE_3));
        // COMPONENT_EMPTY has no MD5 entry, so the lookup gives null rather than a default.
        assertNull(getProviderMD5(COMPONENT_EMPTY));
        // An MD5 with no id.
        assertEquals(COMPONENT_FITNESS_MD5, getProviderMD5(COMPONENT_FITNESS));
        // The MD5 and id tables are filled separately, so knowing a component in one table says
        // nothing about the other.
        assertEquals(0, getProviderId(COMPONENT_FITNESS));
    }
}
