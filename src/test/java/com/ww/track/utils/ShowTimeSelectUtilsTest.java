/*
 * Tests the time-range popup of ShowTimeSelectUtils in a Robolectric FragmentActivity. Preset
 * radio buttons fill the start and end fields. Those fields open TimePickerDialog fragments whose
 * onDateSet writes the chosen time back. The confirm button checks the range: on a bad range it
 * shows a toast and keeps the popup open; otherwise it passes both times to the listener and
 * closes the popup.
 */
package com.ww.track.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.ww.track.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowTimeSelectUtilsTest {

    private static final long DAY = 86400000L;
    /**
     * Set only by the listener, so it stays null while the confirm button refuses.
     */
    private long[] replay;

    /**
     * Formats to the minute in the default time zone, the same form the fields show, so times are
     * compared as text.
     */
    private static String text(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void presetsPickersChecksAndConfirm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // blankj's ToastUtils shows a system toast where notifications are on.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        ShowTimeSelectUtils utils = new ShowTimeSelectUtils(activity, activity.getSupportFragmentManager());
        utils.setTimeSelectListener((start, end) -> replay = new long[]{start, end});
        utils.showAlarmTimeWindow(activity.findViewById(android.R.id.content));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        TextView start = root.findViewById(R.id.start_time), end = root.findViewById(R.id.end_time);
        // With no preset chosen, the start field shows the start of today.
        assertEquals(text(DateUtils.Companion.getToday()[0]), start.getText().toString());

        ((RadioGroup) root.findViewById(R.id.radio_gp)).check(R.id.yesterday);
        Long[] yesterday = DateUtils.Companion.getYesterday();
        assertEquals(text(yesterday[0]), start.getText().toString());
        assertEquals(text(yesterday[1]), end.getText().toString());

        long now = System.currentTimeMillis();
        start.performClick();
        end.performClick();
        // Running the main looper commits the dialog fragments so they can be found by their tags.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog startPicker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("start");
        TimePickerDialog endPicker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("end");
        // Setting the start picker's date changes only the start field.
        utils.onDateSet(startPicker, now - 40 * DAY);
        assertEquals(text(now - 40 * DAY), start.getText().toString());
        assertEquals(text(yesterday[1]), end.getText().toString());
        utils.onDateSet(endPicker, now);
        assertEquals(text(now), end.getText().toString());

        View sure = root.findViewById(R.id.sure);
        // A range from 40 days ago to now is refused with rs10219. A start one minute after now is
        // refused with rs10055.
        sure.performClick();
        assertEquals(activity.getString(R.string.rs10219), toast());
        utils.onDateSet(startPicker, now + 60000);
        sure.performClick();
        assertEquals(activity.getString(R.string.rs10055), toast());
        assertTrue(popup.isShowing());
        // Neither refusal closes the popup or reaches the listener.
        assertNull(replay);

        // A 31-day range is accepted, so the limit lies between 31 and 40 days. The listener gets
        // the exact millis set on the pickers.
        utils.onDateSet(startPicker, now - 31 * DAY);
        sure.performClick();
        assertFalse(popup.isShowing());
        assertEquals(now - 31 * DAY, replay[0]);
        assertEquals(now, replay[1]);
    }
}
