/*
 * Opens DeviceDetailActivity with an imei extra against the test server and checks
 * DeviceDetailGoogleFragment. It covers the texts and rows for a wireless and a wired OBD device,
 * the marker and camera, polling only while resumed, renaming, and the share, navigation, map and
 * own-location buttons. It also checks the screens opened through sticky IEvents and a device
 * passed in by a sticky event. Tests change the server's seeded device JSON in place through
 * device(), so the next reply carries the change. setUp clears sticky events and grants fine
 * location. tearDown takes the controller through pause, stop and destroy.
 */
package com.ww.track.fragment;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.wanway.utils.common.Acache;
import com.ww.track.R;
import com.ww.track.StandInServer;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.DeviceDetailActivity;
import com.ww.track.activity.InstructionsActivity;
import com.ww.track.activity.ReplayActivity;
import com.ww.track.activity.SettingActivity;
import com.ww.track.activity.TracingActivity;
import com.ww.track.bean.DeviceDetailBean;
import com.ww.track.bean.IEvent;
import com.ww.track.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailGoogleFragmentTest {
    /**
     * Both imeis are keys of deviceDetails in the server's seed data.
     */
    private static final String WIRELESS = "868120000000001", WIRED = "868120000000002";
    @Rule
    public final StandInServer standIn = new StandInServer();
    private ActivityController<DeviceDetailActivity> controller;
    private DeviceDetailGoogleFragment fragment;

    @Before
    public void setUp() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        Acache.get().setCache("accountId", "12");
        // Granted so the own-location button can use the location simulated in the buttons test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private JsonObject device(String imei) {
        return standIn.server.data.getAsJsonObject("deviceDetails").getAsJsonObject(imei);
    }

    /**
     * Builds the activity through resume and finds the fragment in its container. When waiting, it
     * requires a map, exactly one marker and a non-empty address, so both the detail reply and the
     * address are shown.
     */
    private void open(String imei, boolean waitForDetail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                .putExtra("imei", imei).putExtra("name", "From list");
        controller = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup();
        fragment = (DeviceDetailGoogleFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.device_detail_container);
        if (waitForDetail) {
            await(() -> map() != null && map().getMarkers().size() == 1 && text(R.id.device_location_tv).length() > 0);
        }
    }

    /**
     * Counts every request to the path in the server log; last() returns only the newest.
     */
    private int requests(String path) {
        return (int) standIn.server.requests.stream().filter(r -> r.path.equals(path)).count();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    /** ButterKnife drops a click until the main looper has run after the previous one. */
    private void click(int id) {
        view(id).performClick();
        // Idles after each click so the next click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private GoogleMap map() {
        return fragment.mGoogleMap;
    }

    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void wirelessDeviceIsShownOnTheMapAndPolledWhileResumed() {
        Acache.get().setCache("band_account_type", 2);
        // Status time is set 3,730,000 ms ago, which is 3730 s or 1 h 2 min 10 s; the status text
        // shows "1h2min".
        device(WIRELESS).getAsJsonObject("deviceStatusBean").addProperty("statusTime", System.currentTimeMillis() - 3730_000L);
        open(WIRELESS, true);

        assertEquals("Wireless car", text(R.id.device_name_tv));
        assertEquals("Static·1h2min WIFI", text(R.id.device_status_time_tv));
        assertEquals("1 Harbour Road", text(R.id.device_location_tv));
        assertEquals("GT06-Wireless", text(R.id.data_device_type));
        // The OBD rows, the bottom line and the voltage are hidden for the wireless device.
        for (int id : new int[]{R.id.device_obd_mileage_ll, R.id.device_obd_spend_ll, R.id.device_obd_oil_ll,
                R.id.device_obd_air_ll, R.id.device_obd_door_ll, R.id.line_bottom, R.id.data_voltage}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        assertEquals("80%", text(R.id.data_electric));
        // Expected times use the same TimeUtils formatter, so the check holds in any time zone.
        assertEquals(TimeUtils.getSimpleTime(1767268800000L), text(R.id.data_sign_time));
        assertEquals(TimeUtils.getSimpleTime(1767265200000L), text(R.id.data_location_time));
        assertEquals("25.5℃", text(R.id.data_temperate));
        assertEquals("rs10141", text(R.id.device_expire_time_tv));
        // The device's only marker, at the seeded latitude with a 30 degree rotation; the camera
        // centres on it at zoom 16.
        Marker marker = map().getMarkers().get(0);
        assertEquals(22.5, marker.getPosition().latitude, 1e-9);
        assertEquals(30f, marker.getRotation(), 0.01f);
        assertEquals(113.9, map().getCameraPosition().target.longitude, 1e-9);
        assertEquals(16f, map().getCameraPosition().zoom, 0.01f);

        // Baseline after the load. Ten seconds of main-looper time brings exactly one more poll.
        // After pause, thirty more seconds bring none.
        int polls = requests("/rest/device/realtime/location");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> requests("/rest/device/realtime/location") == polls + 1);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(polls + 1, requests("/rest/device/realtime/location"));
    }

    @Test
    public void wiredObdDeviceShowsItsValuesAndFollowsAMove() {
        Acache.get().setCache("band_account_type", 1);
        open(WIRED, true);

        assertEquals("1234.5", text(R.id.tv_obd_mileage));
        assertEquals("0.0", text(R.id.tv_obd_spend));
        assertEquals("40L", text(R.id.tv_obd_oil));
        assertEquals("rs10215", text(R.id.tv_obd_air));
        assertEquals(View.GONE, view(R.id.device_obd_door_ll).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.line_bottom).getVisibility());
        assertEquals(View.GONE, view(R.id.data_electric).getVisibility());
        assertEquals("12.6V", text(R.id.data_voltage));
        assertEquals("rs10217", text(R.id.data_acc_status));
        assertEquals(View.GONE, view(R.id.data_temperate).getVisibility());
        // A pattern, because the time since the seeded status keeps growing; it is shown as days
        // and hours.
        assertTrue(text(R.id.device_status_time_tv), text(R.id.device_status_time_tv).matches("Moving 36km/h·\\d+d\\d+h GPS"));
        assertEquals(TimeUtils.getSimpleTime2(1811851200000L), text(R.id.device_expire_time_tv));

        // Edits the seed data before the refresh, so the next reply moves the device and changes
        // its address.
        JsonObject status = device(WIRED).getAsJsonObject("deviceStatusBean");
        status.addProperty("lat", "22.6");
        status.addProperty("lng", "114.0");
        device(WIRED).addProperty("gpsAddress", "9 New Road");
        click(R.id.refresh_iv);
        await(() -> text(R.id.device_location_tv).equals("9 New Road"));
        Marker marker = map().getMarkers().get(0);
        // Still one marker: the existing one moved, and no second one was added.
        assertEquals(1, map().getMarkers().size());
        assertEquals(114.0, marker.getPosition().longitude, 1e-9);
        assertEquals(45f, marker.getRotation(), 0.01f);
        assertEquals(22.6, map().getCameraPosition().target.latitude, 1e-9);
        // Two address lookups: the first load and the refresh.
        assertEquals(2, requests("/rest/device/street"));
    }

    @Test
    public void aDetailWithStatusTypeAndResultSerializes() throws Exception {
        // Passes if writeObject throws nothing, so the bean and its three nested beans must all be
        // Serializable.
        DeviceDetailBean bean = new DeviceDetailBean();
        bean.setDeviceStatusBean(new DeviceDetailBean.DeviceStatusBean());
        bean.setDeviceTypeBean(new DeviceDetailBean.DeviceTypeBean());
        bean.setResultBean(new DeviceDetailBean.ResultBean());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }

    @Test
    public void renameRefusesAnEmptyNameAndKeepsANewOne() {
        open(WIRELESS, true);
        click(R.id.modify_title_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rename field starts with the current name.
        EditText input = dialog.findViewById(android.R.id.edit);
        assertEquals("Wireless car", input.getText().toString());

        input.setText("");
        // button1 is the dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("rs10021！", ShadowToast.getTextOfLatestToast());
        // The empty name is refused with a toast, and the dialog stays open.
        assertTrue(dialog.isShowing());

        input.setText("Blue car");
        dialog.findViewById(android.R.id.button1).performClick();
        await(() -> text(R.id.device_name_tv).equals("Blue car"));
        assertEquals("rs10038！", ShadowToast.getTextOfLatestToast());
        // The rename request body also carries the vin.
        assertEquals("LSV00000000000001", standIn.server.last("/rest/device/brief").json().get("vin").getAsString());
        assertEquals("Blue car", device(WIRELESS).get("name").getAsString());
        // After a reload, the server's stored name keeps the new name on screen.
        int loads = requests("/rest/device/realtime/location");
        click(R.id.refresh_iv);
        await(() -> requests("/rest/device/realtime/location") > loads);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Blue car", text(R.id.device_name_tv));
    }

    @Test
    public void buttonsShareNavigateActOnTheMapAndOpenScreens() {
        open(WIRELESS, true);
        ImageView share = null;
        // Takes the toolbar child whose class is exactly ImageView; subclasses do not match, and
        // share stays null if none does.
        for (int i = 0; i < ((android.view.ViewGroup) view(R.id.toolbar)).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) view(R.id.toolbar)).getChildAt(i);
            if (child.getClass() == ImageView.class) share = (ImageView) child;
        }
        share.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The day option and then the QQ target: minutes=1440 is 24 × 60, one day.
        dialog.findViewById(R.id.share_time_day).performClick();
        dialog.findViewById(R.id.share_qq).performClick();
        // Peek does not remove the intent; nextStarted() then takes it.
        await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent sent = nextStarted();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/" + WIRELESS + "?minutes=1440"));
        assertEquals("Wireless car", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        click(R.id.device_nav_iv);
        Intent nav = nextStarted();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // A geo URI with the device's coordinates and the encoded address as its label.
        assertTrue(nav.getDataString().startsWith("geo:22.5,113.9?q=22.5,113.9(1%20Harbour%20Road)"));

        // Each click toggles between satellite and normal map types.
        click(R.id.device_satellite_iv);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map().getMapType());
        click(R.id.device_satellite_iv);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map().getMapType());
        click(R.id.device_traffic_iv);
        assertTrue(map().isTrafficEnabled());
        // A simulated own position for the location button below.
        Location own = new Location(LocationManager.GPS_PROVIDER);
        own.setLatitude(23.1);
        own.setLongitude(113.3);
        own.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(own);
        shadowOf(Looper.getMainLooper()).idle();
        // The first click centres on the own position and adds a second marker; the next click
        // returns to the device.
        click(R.id.device_location_iv);
        assertEquals(23.1, map().getCameraPosition().target.latitude, 1e-9);
        assertEquals(2, map().getMarkers().size());
        click(R.id.device_location_iv);
        assertEquals(22.5, map().getCameraPosition().target.latitude, 1e-9);

        // Each row gives the button, the expected sticky event type and the screen it starts.
        Object[][] screens = {{R.id.device_playback, 22, ReplayActivity.class}, {R.id.device_track, 21, TracingActivity.class},
                {R.id.device_alarm, 25, AlarmActivity.class}, {R.id.device_setting, 2, SettingActivity.class},
                {R.id.inst_iv, 3, InstructionsActivity.class}};
        for (Object[] screen : screens) {
            click((int) screen[0]);
            // Each click replaces the sticky IEvent, so it is read right after that click.
            IEvent event = EventBus.getDefault().getStickyEvent(IEvent.class);
            assertEquals(screen[1], event.getType());
            assertEquals(WIRELESS, event.getString("imei"));
            assertEquals(((Class<?>) screen[2]).getName(), nextStarted().getComponent().getClassName());
        }
        // The last event, from the instructions button, carries isSend set to true.
        assertEquals(true, EventBus.getDefault().getStickyEvent(IEvent.class).getBoolean("isSend"));
    }

    @Test
    public void stickyDeviceShowsBeforeAnyReplyAndTypeEightReloads() {
        Map<String, Object> passed = new HashMap<>();
        // The imei has a trailing space: the copied text is trimmed, while the request keeps the
        // space.
        passed.put("imei", "868120000000009 ");
        passed.put("name", "Passed car");
        passed.put("status", "10");
        // 150,000 ms is 2 min 30 s, shown as "Static·2min".
        passed.put("statusTime", String.valueOf(System.currentTimeMillis() - 150_000L));
        passed.put("heartTime", "0");
        passed.put("gpsTime", "0");
        passed.put("lat", "22.5");
        passed.put("lng", "113.9");
        EventBus.getDefault().postSticky(new IEvent(1, passed));
        // Opens without waiting, so the check sees the sticky data before any reply.
        open(WIRELESS, false);
        assertEquals("Passed car", text(R.id.device_name_tv));
        assertTrue(text(R.id.device_status_time_tv).startsWith("Static·2min"));

        // The server knows no such device: nothing loads, so the screens stay closed.
        await(() -> requests("/rest/device/realtime/location") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.device_playback);
        click(R.id.inst_iv);
        // Neither button started a screen, because no detail loaded.
        assertNull(nextStarted());
        click(R.id.device_name_copy);
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("868120000000009", clipboard.getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // A non-sticky type 8 event makes the fragment load again, giving the second request.
        EventBus.getDefault().post(new IEvent(8, new HashMap<>()));
        await(() -> requests("/rest/device/realtime/location") == 2);
        assertEquals("868120000000009 ", standIn.server.last("/rest/device/realtime/location").query.get("imei"));
    }
}
