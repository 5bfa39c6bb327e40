/*
 * Sets up the Baidu navigation SDK and a location feed for one Context. init prepares a folder on
 * external storage, then starts the navigation engine, which may first ask for runtime permissions
 * through the Activity. It then registers a network-provider location listener. The listener keeps
 * the newest position in currentLocationPoint, which startNav(LatLng) uses as its start point. The
 * host must forward onRequestPermissionsResult so initNavi can run again once permissions are
 * granted, and must call onDestroy to unregister the listener.
 */
package com.ww.track.nav;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ToastUtils;
import com.ww.track.R;
import com.ww.track.aop.annotation.JPermission;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;

import java.io.File;

public class BaiduNavHelper {
    private Context context;
    /**
     * Set true by initNavi when the SDK singleton is already initialised or when its init
     * succeeds; it stays false if init fails.
     */
    private boolean hasInitSuccess = false;

    static final String ROUTE_PLAN_NODE = "routePlanNode";

    private LocationManager mLocationManager;
    // 权限申请
    private final static int authBaseRequestCode = 1;
    /**
     * Both permissions must be granted before the SDK init runs; they are requested together under
     * authBaseRequestCode.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private BNRoutePlanNode mStartNode = null;
    private static final int NORMAL = 0;
    private static final int EXTERNAL = 1;
    private static final String APP_FOLDER_NAME = "wanway_nav";
    /**
     * External storage root filled in by initDirs and passed to the SDK init; stays null when
     * storage is not mounted, and then initNavi is never called.
     */
    private String mSDCardPath = null;

    // 当前经纬度
    private LatLng currentLocationPoint = null;
    private LatLng startPoint = null;
    private LatLng endPoint = null;

    public BaiduNavHelper(Context context){
        this.context = context;
    }

    /**
     * Directory setup must come first because the SDK init receives mSDCardPath; location setup
     * runs whatever the storage state.
     */
    public void init(){
        if (initDirs()) {
            initNavi();
        }
        initLocation();
    }

    /**
     * Runs on each location update and keeps only the latest one, so startNav(LatLng) passes a
     * null start until the first update arrives.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            currentLocationPoint = new LatLng(latitude, longitude);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    // 由 JPermission 切面在申请定位权限后执行
    @JPermission({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    private void initLocation() {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without the service the method returns quietly and no listener is registered.
        if (mLocationManager == null) {
            return;
        }
        boolean locationPermissionGranted = ActivityCompat
                .checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either fine or coarse permission is enough; with neither, nothing is registered and
        // currentLocationPoint stays null.
        if (!locationPermissionGranted) {
            return;
        }
        // Updates come from the network provider only, at most every 1000 ms and only after a move
        // of 1000 m.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000,
                1000, mLocationListener);
    }

    @PermissionDenied
    public void denied(DenyInfo denyInfo){
        // Denial and cancellation both show the same string resource.
        ToastUtils.show(context, context.getString(R.string.rs10098));
    }

    @PermissionCanceled
    public void cancel(CancelInfo cancelInfo){
        ToastUtils.show(context, context.getString(R.string.rs10098));
    }

    private void initNavi() {
        // 申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // If permissions are missing, the request goes out only when the context is an
            // Activity. Either way init stops here and resumes through onRequestPermissionsResult.
            // Below M, permissions are granted at install time, so this check is skipped.
            if (!hasBasePhoneAuth()) {

                if (context instanceof Activity) {
                    ((Activity) context).requestPermissions(authBaseArr, authBaseRequestCode);
                }

                return;

            }
        }
        // When the SDK is already initialised, for example by another instance of this helper,
        // success is recorded without calling init again.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            hasInitSuccess = true;
            return;
        }
        BaiduNaviManagerFactory.getBaiduNaviManager().init(context, mSDCardPath, APP_FOLDER_NAME, new IBaiduNaviManager.INaviInitListener() {

            @Override
            public void onAuthResult(int status, String msg) {
                String authResult;
                // Status 0 counts as a passed key check; any other status is logged together with
                // the SDK's message.
                if (0 == status) {
                    authResult = "key校验成功!";
                } else {
                    authResult = "key校验失败, " + msg;
                }
                LogUtils.e("key 校验 ", "result = " + authResult);
            }

            public void initStart() {
            }

            // SDK callback on success: records the flag, then turns on the SDK's log output.
            public void initSuccess() {
                hasInitSuccess = true;
                initTTS();
                BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true);
            }

            // The SDK status code is shown in the toast; hasInitSuccess stays false.
            public void initFailed(int status) {
                ToastUtils.show(context,
                        "百度导航引擎初始化失败 " + status);
            }
        });
    }

    /**
     * 检测该包名应用是否拥有 authBaseArr 中的全部权限
     *
     * @return 拥有 / 未拥有
     */
    private boolean hasBasePhoneAuth() {
        // Checks against this app's own package and returns false at the first permission not
        // granted.
        PackageManager pm = context.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        // A null path means storage is not mounted, so init skips the navigation engine.
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            // An exception while creating the folder returns false, and init then skips the
            // navigation engine.
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        // Compares case-insensitively with MEDIA_MOUNTED; a read-only mount reports a different
        // state and yields null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private void initTTS() {
    }

    public void startNav(LatLng endPoint){
        // Passes currentLocationPoint, which is null until the listener has received an update.
        startNav(currentLocationPoint, endPoint);
    }

    public void startNav(LatLng startPoint, LatLng endPoint){
        // Only records both points in fields.
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    private void calRoutePlanNode(int coType) {
    }

    private void routePlanToNavi(BNRoutePlanNode sNode, BNRoutePlanNode eNode, int coType) {
    }

    /**
     * The host Activity must forward its permission callback here; other request codes are
     * ignored. After all grants, initNavi checks permissions again and then runs the SDK init.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                // Any result other than PERMISSION_GRANTED aborts with a toast. An empty array
                // passes the loop, and initNavi then rechecks the permissions itself.
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(context,"缺少导航基本的权限!");
                    return;
                }
            }
            initNavi();
        }
    }

    public void onDestroy(){
        // Null when init was never called or the service was missing. Removing the listener stops
        // updates to an anonymous class that holds a reference to this helper.
        if(mLocationManager!=null){
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

}
