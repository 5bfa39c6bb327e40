/*
 * Tests CompanyPermissionActivity for account 12 against the test server. It covers the balances
 * and permission rows shown on load, switching to a store through VehicleAreaDialog, and the
 * action rows and save. setUp waits until both the total and the company name have loaded.
 * tearDown clears sticky EventBus events so a posted event cannot reach the next test.
 */
package com.ww.track.activity;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.wanway.utils.common.Acache;
import com.ww.track.R;
import com.ww.track.StandInServer;
import com.ww.track.bean.IEvent;
import com.ww.track.widget.VehicleAreaDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompanyPermissionActivityTest {

    @Rule
    public final StandInServer standIn = new StandInServer();
    private CompanyPermissionActivity a;

    private String text(int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the three visibility constants as text. For example, VISIBLE (0), VISIBLE (0) and
     * INVISIBLE (4) give "004".
     */
    private String rows() {
        return "" + a.ll_mouth.getVisibility() + a.ll_year.getVisibility() + a.ll_life.getVisibility();
    }

    @Before
    public void setUp() throws Exception {
        Acache.get().setCache("accountId", 12);
        a = Robolectric.buildActivity(CompanyPermissionActivity.class).setup().get();
        // Both texts are awaited together because they come from separate replies.
        await(() -> text(R.id.tv_total).equals("rs100458：6") && text(R.id.tv_company_name).equals("demo"));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void showsTheAccountAndReloadsForTheStoreChosenInTheDialog() throws Exception {
        // The month, year and life counts joined with "/".
        assertEquals("30/8/2", text(R.id.tv_month_card) + "/" + text(R.id.tv_year_card) + "/" + text(R.id.tv_life_card));
        // Permissions [1, 12]: month and year rows.
        assertEquals("" + View.VISIBLE + View.VISIBLE + View.INVISIBLE, rows());

        a.findViewById(R.id.tv_company_value).performClick();
        // Awaited because the dialog opens after the stores reply arrives.
        await(() -> ShadowDialog.getLatestDialog() instanceof VehicleAreaDialog && ShadowDialog.getLatestDialog().isShowing());
        VehicleAreaDialog dialog = (VehicleAreaDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.store_list);
        // The adapter holds the store names, with North store at position 1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("North store", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());

        // North store: card types [1, 120], permissions [1], two devices; three replies in any order.
        await(() -> text(R.id.tv_total).equals("rs100458：2") && rows().equals("" + View.VISIBLE + View.INVISIBLE + View.VISIBLE)
                && text(R.id.tv_company_name).equals("North store"));
        // The value field shows the chosen store's name.
        assertEquals("North store", text(R.id.tv_company_value));
        assertEquals("10/3/0", text(R.id.tv_month_card) + "/" + text(R.id.tv_year_card) + "/" + text(R.id.tv_life_card));
        // The support query uses the chosen store's id, 13, not the account's 12.
        assertEquals("13", standIn.server.last("/rest/dealer/device/recharge/type/support").query.get("accountId"));
    }

    @Test
    public void actionRowsOpenTheirScreensAndSavePostsTheVisibleBalances() {
        // Parallel arrays: a click on ids[i] must start screens[i]; the last entry is save.
        int[] ids = {R.id.fun_xjkh, R.id.fun_khzy, R.id.fun_plzy, R.id.fun_plxf, R.id.fun_czkzy, R.id.fun_czkrz, R.id.tv_save};
        Class<?>[] screens = {CreateCustomerActivity.class, CustomerTransferActivity.class, DeviceTransferActivity.class,
                BatchRenewalActivity.class, CardTransferActivity.class, CardRechargeJournalActivity.class, CompanyAddActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Idle so the click's start is processed; getNextStartedActivity then removes it, so
            // each pass sees only its own intent.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the batch transfer row is checked for extras: the account and the three
            // balances as strings.
            if (ids[i] == R.id.fun_plzy) {
                assertEquals(12, next.getIntExtra("accountId", 0));
                assertEquals("demo 30 8 2", next.getStringExtra("accountName") + " " + next.getStringExtra("monthNum")
                        + " " + next.getStringExtra("yearNum") + " " + next.getStringExtra("lifeNum"));
            }
        }
        // Save posts a sticky IEvent of type 255. Its map has accountId as an int and balances as
        // strings. lifeNum is absent, matching the INVISIBLE life row.
        IEvent event = EventBus.getDefault().getStickyEvent(IEvent.class);
        assertEquals(255, event.getType());
        Map<?, ?> map = event.getMap();
        assertEquals(12, map.get("accountId"));
        assertEquals("30", map.get("monthNum"));
        assertEquals("8", map.get("yearNum"));
        assertFalse(map.containsKey("lifeNum"));
    }
}
