/*
 * Drives CardRechargeJournalActivity against the test server for account 12. It checks the list
 * query, paging, pull-to-refresh and the date-range search. Each step reads the server's latest
 * request to LIST and counts the adapter's rows. The seeded journal yields a first page of 20 rows
 * and a second page of 3.
 */
package com.ww.track.activity;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.wanway.utils.common.Acache;
import com.ww.track.R;
import com.ww.track.StandInServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardRechargeJournalActivityTest {

    private static final String LIST = "/rest/dealer/recharge/card/list";
    /**
     * Uses the default time zone, the same zone the screen's date texts are formatted in.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    @Rule
    public final StandInServer standIn = new StandInServer();
    private CardRechargeJournalActivity a;

    @Before
    public void setUp() throws Exception {
        // Cached before the activity is built; the query's accountId is checked against it below.
        Acache.get().setCache("accountId", 12);
    }

    /**
     * Counts adapter items, which exist before any row is laid out.
     */
    private int rows() {
        return a.mRecyclerView.getAdapter().getItemCount();
    }

    private Map<String, String> lastQuery() {
        return standIn.server.last(LIST).query;
    }

    /** Opens the field's picker and sets the date a number of days back, at midnight. */
    private long pick(View field, int daysAgo) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both date fields open their picker under the same tag.
        TimePickerDialog picker = (TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("all");
        assertTrue(picker.getDialog().isShowing());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Calls the activity's callback directly instead of turning the picker's wheels, then
        // closes the picker itself.
        a.onDateSet(picker, c.getTimeInMillis());
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return c.getTimeInMillis();
    }

    @Test
    public void pagesTheLast30DaysAndReloadsOnRefreshPickersAndSearch() throws Exception {
        a = Robolectric.buildActivity(CardRechargeJournalActivity.class).setup().get();
        RecyclerView list = a.mRecyclerView;
        // Also waits for a laid-out child, because getChildAt(0) below needs a bound row view.
        await(() -> rows() == 20 && list.getChildCount() > 0);
        Map<String, String> q = lastQuery();
        // The four values are joined so one assert reports them all.
        assertEquals("12 1 20 1", q.get("accountId") + " " + q.get("currentPage") + " " + q.get("pageSize") + " " + q.get("isTakeSub"));
        long end = Long.parseLong(q.get("endTime"));
        // Times are in seconds: 86400 × 30 = 2,592,000 s, so start is exactly 30 days before end.
        assertEquals(end - 86400 * 30, Long.parseLong(q.get("startTime")));
        // end is in seconds, so it is multiplied by 1000 for Date.
        assertEquals(day.format(new Date()), day.format(new Date(end * 1000)));
        assertEquals(day.format(new Date()), a.endDate.getText().toString());
        assertEquals(day.format(new Date((end - 86400 * 30) * 1000)), a.startDate.getText().toString());
        // Newest first, for the account and its stores.
        View first = list.getChildAt(0);
        assertEquals("demo Month card +10", ((TextView) first.findViewById(R.id.journal_account)).getText() + " "
                + ((TextView) first.findViewById(R.id.journal_type)).getText() + " " + ((TextView) first.findViewById(R.id.journal_num)).getText());

        // A full page turns load-more on: scrolling to the end appends page 2 (3 rows), which turns it off.
        list.scrollBy(0, 100000);
        // 20 + 3 = 23 rows, and the second request asked for page 2.
        await(() -> rows() == 23);
        assertEquals("2", lastQuery().get("currentPage"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The request count after idling. Scrolling away and back must add none, because the short
        // page of 3 rows turned load-more off.
        int requests = standIn.server.requests.size();
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(requests, standIn.server.requests.size());

        // Pulling down at the top reloads page 1 in place of the list.
        list.scrollBy(0, -100000);
        // A down at y 10 and an up at y 400 50 ms later make a 390 px pull at the top of the list.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 400, 0));
        // 20 rather than 43 rows shows the page replaced the list instead of being appended.
        await(() -> rows() == 20);
        assertEquals("1", lastQuery().get("currentPage"));

        // A search after load more starts again from page 1 of the new range.
        list.scrollBy(0, 100000);
        // Loads page 2 again, so the search below must reset the page to 1.
        await(() -> rows() == 23);
        // 45 to 20 days back holds the entries of 21, 22, 23 and 40 days ago.
        long start = pick(a.startDate, 45);
        long until = pick(a.endDate, 20);
        assertEquals(day.format(new Date(start)), a.startDate.getText().toString());
        assertEquals(day.format(new Date(until)), a.endDate.getText().toString());
        a.findViewById(R.id.search).performClick();
        // Four rows: the entries of 21, 22, 23 and 40 days ago.
        await(() -> rows() == 4);
        assertEquals("1", lastQuery().get("currentPage"));
        // The picked midnights in ms divided by 1000 give the query's seconds. endTime is the
        // picked midnight itself, not the end of that day.
        assertEquals(start / 1000 + " " + until / 1000, lastQuery().get("startTime") + " " + lastQuery().get("endTime"));
    }
}
