/*
 * Tests CardInfoViewModel's requests against a server run by a JUnit rule, which records each
 * request's query, text and JSON body by path. Calls go through next, which waits until the
 * LiveData's value changes and loading ends. The tests check the bodies sent for import, renewal
 * and card transfer, and that later reads follow. They also cover customer and device moves, a
 * refused move that only shows a toast, and the role and card-type lists built locally.
 */
package com.ww.track.viewmodel;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ww.track.App;
import com.ww.track.R;
import com.ww.track.StandInServer;
import com.ww.track.bean.BaseBean;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardInfoViewModelTest {

    @Rule
    public final StandInServer standIn = new StandInServer();
    /**
     * A fresh view model is built for each test on the Robolectric application.
     */
    private CardInfoViewModel vm;

    @Before
    public void setUp() throws Exception {
        vm = new CardInfoViewModel(RuntimeEnvironment.getApplication());
    }

    /** Runs the call and waits for the LiveData to take the server's answer. */
    private <T> T next(MutableLiveData<T> live, Runnable call) throws InterruptedException {
        T before = live.getValue();
        call.run();
        // isLoading must already be true when the call returns.
        assertTrue(vm.isLoading.getValue());
        // The wait compares references, so an answer that leaves the same object in the LiveData
        // would never end it.
        await(() -> live.getValue() != before && !vm.isLoading.getValue());
        return live.getValue();
    }

    private JsonObject body(String path) {
        return standIn.server.last(path).json();
    }

    @Test
    public void importRenewalAndCardTransferSendTheirBodiesAndChangeLaterReads() throws Exception {
        assertEquals("X3 OBD", next(vm.devTypeLiveData, () -> vm.getDevListTypeList("12")).getData().get(1).getName());
        java.util.Map<String, String> q = standIn.server.last("/rest/dealer/device/type/support").query;
        // The three query values are joined so one assertion checks them all.
        assertEquals("12 1 en", q.get("accountId") + " " + q.get("importType") + " " + q.get("lang"));

        // 860000000000001 is known already, so only the new imei is imported.
        assertEquals(Arrays.asList("860000000000001"), next(vm.submitLiveData, () -> vm.submitData(1, 2,
                Arrays.asList("860000000000101", "860000000000001"), 12, "13", 0)).getData());
        JsonObject b = body("/rest/dealer/device/import/list");
        // Both imeis are sent, even though only the new one is imported.
        assertEquals("{\"dealerRechargeCardTypeCode\":1,\"deviceTypeId\":2,\"imeiSet\":[\"860000000000101\",\"860000000000001\"],"
                + "\"rechargeCardAccountId\":\"12\",\"targetAccountId\":\"13\",\"importType\":1}", sorted(b));
        assertEquals(10, standIn.server.last("/rest/dealer/device/import/list").query.get("v").length());

        // A year card for two years on a known and an unknown imei.
        assertEquals(Arrays.asList("1"), next(vm.submitLiveData, () -> vm.submitRenewData(12,
                Arrays.asList("860000000000004", "1"), 12, 2)).getData());
        // Card type and years go in as numbers and the account id as a string. The imeis are sent
        // as given, the unknown "1" included.
        assertEquals("{\"rechargeCardType\":12,\"rechargeCardYear\":2,\"rechargeCardAccountId\":\"12\",\"imeis\":[\"860000000000004\",\"1\"]}",
                sorted(body("/rest/dealer/device/recharge")));

        HashMap<String, String> transfer = new HashMap<>();
        transfer.put("rechargeCardAccountId", "12");
        transfer.put("targetAccountId", "14");
        transfer.put("rechargeCardType", "120");
        transfer.put("num", "2");
        assertEquals(0, next(vm.transferCardLiveData, () -> vm.transferCardInfo(transfer)).getCode());
        // num was put in as the string "2" and is sent as a JSON string, not a number.
        assertEquals("\"2\"", body("/rest/dealer/recharge/card/transfer").get("num").toString());

        next(vm.cardInfoLiveData, () -> vm.getCardInfo("12"));
        // getCardInfo puts one object into cardInfoLiveData and into the data field of
        // cardInfoLiveDataMore.
        assertSame(vm.cardInfoLiveData.getValue(), vm.cardInfoLiveDataMore.getValue().data);
        assertEquals(3, next(vm.devAllLiveData, () -> vm.getDevAll("13")).getPage().getCount());
    }

    /** The body's members in the order the test names them, so HashMap order does not matter. */
    private static String sorted(JsonObject b) {
        // Moves each listed member from b into a new object in the listed order, skipping absent
        // keys. This empties b, so any member not in the list stays behind and fails the size
        // check.
        JsonObject out = new JsonObject();
        for (String key : new String[]{"dealerRechargeCardTypeCode", "deviceTypeId", "imeiSet", "rechargeCardType", "rechargeCardYear",
                "rechargeCardAccountId", "targetAccountId", "imeis", "importType"}) {
            if (b.has(key)) {
                out.add(key, b.remove(key));
            }
        }
        assertEquals(0, b.size());
        return out.toString();
    }

    @Test
    public void customersAndDevicesMoveAndAFailureShowsItsToast() throws Exception {
        String json = "{\"parentId\":13,\"name\":\"Harbour\",\"type\":3}";
        // The new customer's id, taken from the answer, is used by the moves that follow.
        int id = next(vm.createCustomerLiveData, () -> vm.createCusomer(json)).getData().getId();
        // The JSON string is sent unchanged as the request body.
        assertEquals(json, standIn.server.last("/rest/account/client").text());
        next(vm.transferCustomerLiveData, () -> vm.transferCustomer("{\"accountId\":" + id + ",\"parentId\":14}"));
        assertEquals(13, standIn.server.last("/rest/account/transfer").query.get("v").length());
        next(vm.transferDevicesLiveData, () -> vm.transferDevices("{\"imeis\":[\"860000000000006\"],\"targetAccountId\":" + id + "}"));
        assertEquals("Harbour", next(vm.accountStoresLiveData, () -> vm.getStoresData(14)).getData().get(1).getName());
        assertEquals(1, next(vm.devAllLiveData, () -> vm.getDevAll(String.valueOf(id))).getPage().getCount());

        // South store can't move below its own customer: the server refuses.
        BaseBean<String> before = vm.transferCustomerLiveData.getValue();
        // Called directly rather than through next, because the refused request leaves the
        // LiveData unchanged and next would wait for a change.
        vm.transferCustomer("{\"accountId\":14,\"parentId\":" + id + "}");
        await(() -> !vm.isLoading.getValue());
        assertEquals(App.getStringRes(R.string.server_exception), ShadowToast.getTextOfLatestToast());
        assertSame(before, vm.transferCustomerLiveData.getValue());
    }

    @Test
    public void roleDataAndChargeCardTypeFollowRoleAndAccountType() {
        Context c = RuntimeEnvironment.getApplication();
        // Returns two rows: string resource names and their matching codes. Role 10 with account
        // type 1 gets all eight.
        String[][] all = vm.getRoleData(c, "10", "1");
        assertArrayEquals(new String[]{"rs10198", "rs10199", "rs10200", "rs10201", "rs10202", "rs10203", "rs10204", "rs102041"}, all[0]);
        assertArrayEquals(new String[]{"7", "6", "5", "4", "3", "2", "1", "8"}, all[1]);
        // Other roles and types get shorter lists of the same codes, each still ending with 8.
        assertArrayEquals(new String[]{"5", "4", "3", "2", "1", "8"}, vm.getRoleData(c, "1", "5")[1]);
        assertArrayEquals(new String[]{"4", "3", "2", "1", "8"}, vm.getRoleData(c, "1", "2")[1]);
        assertArrayEquals(new String[]{"4", "3", "1", "8"}, vm.getRoleData(c, "1", "3")[1]);
        // Of the types tried, only 2 shows the charge card type.
        assertTrue(vm.isShowChargeCardType("2"));
        assertFalse(vm.isShowChargeCardType("3"));
        assertFalse(vm.isShowChargeCardType("9"));
    }
}
