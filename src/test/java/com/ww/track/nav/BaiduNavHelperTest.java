/*
 * Exercises BaiduNavHelper against the Baidu navigation SDK's engine. init() creates a navigation
 * directory on external storage and requests base permissions from the activity with request code
 * 1. The engine starts only when that result, forwarded to the helper, is fully granted. Location
 * permission is asked through a separate PermissionUtils.RequestActivity; once it is granted, the
 * helper listens for fixes, uses the latest one as the route start and unregisters in onDestroy.
 * Tests empty the package's declared permission list before init() and restore it before granting.
 */
package com.ww.track.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.ww.track.utils.PermissionUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaiduNavHelperTest {

    /**
     * The engine is a process-wide singleton that keeps its private inited flag between tests, so
     * reflection resets it and each test can see init start it.
     */
    @Before
    public void stopTheEngine() throws Exception {
        Field inited = BaiduNaviManagerFactory.NaviManager.class.getDeclaredField("inited");
        inited.setAccessible(true);
        inited.set(BaiduNaviManagerFactory.getBaiduNaviManager(), false);
    }

    @Test
    public void initWaitsForPermissionsStartsTheEngineOnceAndFollowsTheLocation() throws Exception {
        // Storage is marked mounted so that init() can create the directory asserted below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduNaviManagerFactory.NaviManager engine = (BaiduNaviManagerFactory.NaviManager) BaiduNaviManagerFactory.getBaiduNaviManager();
        ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // Kept to restore the declared permissions later.
        String[] declared = info.requestedPermissions;
        info.requestedPermissions = new String[0];

        BaiduNavHelper helper = new BaiduNavHelper(activity);
        helper.init();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "wanway_nav").isDirectory());
        assertFalse(engine.isInited());
        // The base request uses code 1, the same code the test later passes to
        // onRequestPermissionsResult.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // No location listener is registered yet, because location permission has not been
        // granted.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        String[] base = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        // A single denied entry (-1, here fine location) shows the missing-permission toast and
        // leaves the engine stopped.
        helper.onRequestPermissionsResult(1, base, new int[]{0, -1});
        assertEquals("缺少导航基本的权限!", ShadowToast.getTextOfLatestToast());
        assertFalse(engine.isInited());
        info.requestedPermissions = declared;
        shadowOf(activity.getApplication()).grantPermissions(base);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With every entry 0 (PERMISSION_GRANTED) the engine starts.
        helper.onRequestPermissionsResult(1, base, new int[]{0, 0});
        assertTrue(engine.isInited());

        // A second helper on the same activity, now with every permission granted, registers for
        // location during init.
        BaiduNavHelper second = new BaiduNavHelper(activity);
        second.init();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.1);
        locations.simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the listener before startNav reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        // startNav takes the last fix as the private startPoint; a longitude of 114.1 rather than
        // the destination's 113 shows that the fix became the start.
        second.startNav(new LatLng(23, 113));
        Field start = BaiduNavHelper.class.getDeclaredField("startPoint");
        start.setAccessible(true);
        assertEquals(114.1, ((LatLng) start.get(second)).longitude, 0);
        // onDestroy has to remove the location listener.
        second.onDestroy();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationAsksFromItsOwnActivityBesideTheBaseRequestAndShowsARefusal() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        String[] declared = info.requestedPermissions;
        info.requestedPermissions = new String[0];
        BaiduNavHelper helper = new BaiduNavHelper(activity);
        helper.init();
        // The base request stays pending on the activity while location is asked from a separate
        // RequestActivity that the helper started.
        ShadowActivity.PermissionsRequest base = shadowOf(activity).getLastRequestedPermission();
        Activity asking = requestActivity(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // Coarse is asked before fine, and no toast appears before the answer.
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), List.of(request.requestedPermissions));
        assertNull(ShadowToast.getLatestToast());

        info.requestedPermissions = declared;
        shadowOf(activity.getApplication()).grantPermissions(declared);
        // Granting both location permissions registers exactly one listener and finishes the
        // request activity; the engine still waits for the base result.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(1, locations.getLocationUpdateListeners().size());
        assertTrue(asking.isFinishing());
        helper.onRequestPermissionsResult(1, base.requestedPermissions, new int[]{0, 0});
        assertTrue(((BaiduNaviManagerFactory.NaviManager) BaiduNaviManagerFactory.getBaiduNaviManager()).isInited());

        FragmentActivity refusing = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With fine location denied, a refusal in the request activity shows rs10098.
        shadowOf(refusing.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new BaiduNavHelper(refusing).init();
        asking = requestActivity(refusing);
        request = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        assertEquals("rs10098", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the RequestActivity that caller started from the recorded intent, so the test can
     * answer its permission request.
     */
    private static Activity requestActivity(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PermissionUtils.RequestActivity.class, intent).setup().get();
    }
}
