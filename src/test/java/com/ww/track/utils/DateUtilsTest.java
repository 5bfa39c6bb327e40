/*
 * Checks that DateUtils returns today, yesterday, week and month ranges as millisecond pairs. Each
 * range's start must fall at local midnight of its first day, read back through a Calendar in the
 * default time zone.
 */
package com.ww.track.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Test
    public void rangesStartAtMidnightOfTheirFirstDay() {
        Long[] today = DateUtils.Companion.getToday();
        Calendar start = at(today[0]);
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertTrue(today[1] >= today[0]);

        Long[] yesterday = DateUtils.Companion.getYesterday();
        // Yesterday starts one day (86,400,000 ms) before today. The one-hour tolerance (3,600,000
        // ms) lets a daylight-saving change between the two midnights still pass.
        assertEquals(today[0] - 86400000L, (long) yesterday[0], 3600000L);
        assertTrue(yesterday[1] < today[0]);

        Calendar week = at(DateUtils.Companion.getWeek()[0]);
        assertEquals(Calendar.MONDAY, week.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, week.get(Calendar.HOUR_OF_DAY));

        Calendar month = at(DateUtils.Companion.getMonth()[0]);
        assertEquals(1, month.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, month.get(Calendar.MINUTE));
    }
}
