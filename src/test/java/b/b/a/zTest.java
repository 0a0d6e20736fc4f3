package b.b.a;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.provider.Settings;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class zTest {

    @Test
    public void clockDigitsFollowTheTwelveOrTwentyFourHourSetting() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar night = Calendar.getInstance();
        night.set(2024, Calendar.MARCH, 1, 0, 5);
        Calendar evening = Calendar.getInstance();
        evening.set(2024, Calendar.MARCH, 1, 21, 47);

        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertArrayEquals(new int[]{0, 0, 0, 5}, z.a(context, night));
        assertArrayEquals(new int[]{2, 1, 4, 7}, z.a(context, evening));

        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertArrayEquals(new int[]{1, 2, 0, 5}, z.a(context, night));
        assertArrayEquals(new int[]{0, 9, 4, 7}, z.a(context, evening));
    }
}
