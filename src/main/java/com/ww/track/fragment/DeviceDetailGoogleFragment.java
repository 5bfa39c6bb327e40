/*
 * Shows the live details of one tracked device on a Google map and refreshes them every ten
 * seconds while the fragment is resumed. The device IMEI comes from the fragment arguments, or
 * from a sticky IEvent of type 1 that also fills a placeholder bean, so the screen can render
 * before the first reply. request() fetches the device JSON and render() spreads it into the
 * views, the map marker and fields such as vin, course and status. Later taps on the action
 * buttons copy those fields into maps posted as sticky events before the next activity opens. A
 * separate address request runs once at start and again whenever the reported position changes.
 */
package com.ww.track.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.wanway.ui.dialog.AlertInputDialog;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.track.R;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.InstructionsActivity;
import com.ww.track.activity.PanoramaGoogleActivity;
import com.ww.track.activity.ReplayActivity;
import com.ww.track.activity.SettingActivity;
import com.ww.track.activity.TracingActivity;
import com.ww.track.activity.TravelActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.bean.DeviceBriefBean;
import com.ww.track.bean.DeviceDetailBean;
import com.ww.track.bean.DevicePermission;
import com.ww.track.bean.IEvent;
import com.ww.track.bean.MessageResult;
import com.ww.track.google.GoogleMapManager;
import com.ww.track.google.TravelPlay;
import com.ww.track.net.utils.BaseObserver;
import com.ww.track.net.utils.ProgDiagObserver;
import com.ww.track.net.utils.RetrofitUtil;
import com.ww.track.net.utils.RxHelper;
import com.ww.track.utils.LanguageUtil;
import com.ww.track.utils.MapUtil;
import com.ww.track.utils.TimeUtils;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.utils.UShareHelper;
import com.ww.track.widget.ShareLocationTimeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDetailGoogleFragment extends BaseFragment {


    /**
     * Set when the map-ready callback fires; the rest of the class reads the map through
     * helper.getGoogleMap() instead of this field.
     */
    GoogleMap mGoogleMap;
    @BindView(R.id.data_device_type)
    TextView dataDeviceType;
    @BindView(R.id.device_mode_tv)
    TextView deviceModeTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.device_add_tv)
    TextView deviceOwnerTv;
    @BindView(R.id.device_name_tv)
    TextView deviceNameTv;
    @BindView(R.id.device_record_name_tv)
    TextView deviceRecordNameTv;
    @BindView(R.id.device_code_tv)
    TextView deviceCodeTv;
    @BindView(R.id.device_active_time_tv)
    TextView deviceActiveTimeTv;
    @BindView(R.id.device_expire_time_tv)
    TextView deviceExpireTimeTv;
    @BindView(R.id.device_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.data_acc_status)
    TextView dataAccStatus;
    @BindView(R.id.data_electric)
    TextView dataElectric;
    @BindView(R.id.data_voltage)
    TextView dataVoltage;
    @BindView(R.id.data_sign_time)
    TextView dataSignTime;
    @BindView(R.id.data_location_time)
    TextView dataLocationTime;
    @BindView(R.id.data_temperate)
    TextView dataTemperate;
    @BindView(R.id.device_status_time_tv)
    TextView deviceStatusTimeTv;
    @BindView(R.id.device_location_tv)
    TextView deviceLocationTv;
    @BindView(R.id.device_location_iv)
    ImageView locationIv;
    @BindView(R.id.device_alarm_rl)
    RelativeLayout deviceAlarmRl;
    @BindView(R.id.view_line_bottom)
    View lineBottom;
    @BindView(R.id.modify_title_iv)
    View modify_title_iv;

    @BindView(R.id.device_obd_mileage_ll)
    LinearLayout device_obd_mileage_ll;
    @BindView(R.id.tv_obd_mileage)
    TextView tv_obd_mileage;
    @BindView(R.id.device_obd_oil_ll)
    LinearLayout device_obd_oil_ll;
    @BindView(R.id.tv_obd_oil)
    TextView tv_obd_oil;
    @BindView(R.id.device_obd_spend_ll)
    LinearLayout device_obd_spend_ll;
    @BindView(R.id.tv_obd_spend)
    TextView tv_obd_spend;
    @BindView(R.id.device_obd_air_ll)
    LinearLayout device_obd_air_ll;
    @BindView(R.id.tv_obd_air)
    TextView tv_obd_air;
    @BindView(R.id.device_obd_door_ll)
    LinearLayout device_obd_door_ll;
    @BindView(R.id.tv_obd_door)
    TextView tv_obd_door;
    @BindView(R.id.device_setting_rl)
    RelativeLayout deviceSettingRl;
    TextView deviceMileageTv;
    ImageView deviceTrafficIv;
    /**
     * Stays false until the first device-info reply has been parsed, so the playback, setting,
     * alarm, track and instruction buttons do nothing before vin, course, status and the other
     * fields they forward exist.
     */
    private boolean shouldNext = false;
    private TravelPlay travelPlay;
    private ToolBarManager toolBarManager;
    private String deviceImei = "";
    private String gpsDevName;
    private LatLng locationPoint;
    /**
     * preDevicePoint keeps the position from the previous render so render() can tell whether the
     * device moved and only then rotate the marker and refetch the address.
     */
    private LatLng devicePoint, preDevicePoint;
    private LatLng lastPoint;
    private int course;
    private String vin;
    private String carOwner;
    private String licenseNumber;
    private String deviceMobile;
    private String panoramaThumbnailTitle;
    private String panoramaThumbnail = "";
    /**
     * Taken from the raw JSON before Gson parsing, so the ACC row is shown only when the server
     * actually sent an accStatus key, not whenever the parsed flag is false.
     */
    private boolean hasAccStatus = false;
    private String devStatusStr = "";
    private String devAddress = "";
    /**
     * The GPS time, status text and address are kept only so they can be forwarded to the tracing
     * screen.
     */
    private Long devGpsTime = 0L;
    private int status;
    private int iconId;
    private boolean hasInstructionPermission = false;
    private boolean hasSendInstruction = false;
    /**
     * The poll runs on the main thread's handler, so request() and the later view updates stay on
     * the UI thread.
     */
    private Handler mLoopHandler = new Handler();
    /**
     * Re-posts itself every 10,000 ms even when the IMEI is empty; onResume starts the first run
     * after 10 s and onPause removes it, so polling happens only while the fragment is resumed.
     */
    private Runnable mLoopRun = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(deviceImei)) {
                request(deviceImei);
            }
            mLoopHandler.postDelayed(this, 10 * 1000);
        }
    };
    /**
     * The location marker is added once, on the first switch to the user position, and never moved
     * afterwards; the device marker is created on the first render after the map is ready and is
     * then only moved and re-iconed.
     */
    private Marker locationMarker, deviceMarker, bubbleMarker;
    private GoogleMapManager helper;
    /**
     * Placeholder built from a type 1 sticky event; initView renders it right away, so list data
     * shows before the network reply arrives.
     */
    private DeviceDetailBean preDevBean = null;
    private UShareHelper shareHelper;
    private ShareLocationTimeDialog shareDialog;
    /**
     * Makes request() fetch the address only on its first call; after that, render() fetches it
     * again only when the position changes.
     */
    private boolean isFirstGetAddress = true;

    /**
     * The arguments must hold a nested bundle under "data" with "imei" and "name"; initView
     * dereferences that bundle without a null check.
     */
    public static DeviceDetailGoogleFragment newInstances(Bundle args) {
        DeviceDetailGoogleFragment fragment = new DeviceDetailGoogleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A single click handler for all buttons; each navigation case posts a sticky IEvent carrying
     * a map before calling moveTo, so the target activity still receives the data if it registers
     * after the post.
     */
    @OnClick({R.id.refresh_iv, R.id.modify_title_iv, R.id.device_playback, R.id.device_name_copy, R.id.device_setting,
            R.id.device_alarm, R.id.data_sign_time, R.id.data_location_time, R.id.device_satellite_iv,
            R.id.device_traffic_iv, R.id.inst_iv, R.id.device_panorama_iv, R.id.device_mileage, R.id.device_track, R.id.device_location_iv, R.id.device_nav_iv})
    public void deviceClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_iv:
                // A manual refresh goes through request() as well, so it also sets shouldNext and
                // updates the marker.
                if (!TextUtils.isEmpty(deviceImei)) {
                    request(deviceImei);
                } else {
                    LogUtils.e("deviceImei can not null");
                }
                break;
            case R.id.modify_title_iv:
                // The dialog is pre-filled with the current name; an empty entry only shows a
                // toast and keeps the dialog open, while a non-empty one closes it and sends the
                // rename.
                new AlertInputDialog(getContext()).builder()
                        .setTitle(getStringRes(R.string.modify_device_name))
                        .setValue(gpsDevName)
                        .setHideMsg(true)
                        .setOnRightClickListener(new AlertInputDialog.OnRightClickListener() {
                            @Override
                            public void onClick(String content, Dialog dialog) {
                                if (TextUtils.isEmpty(content)) {
                                    Toasting(getStringRes(R.string.rs10021) + "！");
                                } else {
                                    dialog.dismiss();
                                    modifyDeviceName(content);
                                }
                            }
                        }).show();
                break;
            case R.id.device_playback:
                // Returns silently until the first device reply has arrived; the same guard is
                // used by the setting, alarm, track and instruction cases.
                if (!shouldNext) return;
                Map<String, Object> replayMap = new HashMap<>();
                replayMap.put("imei", deviceImei);
                replayMap.put("point", devicePoint);
                replayMap.put("gpsDevName", gpsDevName);
                replayMap.put("iconType", iconId);
                EventBus.getDefault().postSticky(new IEvent(22, replayMap));
                moveTo(ReplayActivity.class, false);
                break;
            case R.id.device_name_copy:
                if (!TextUtils.isEmpty(deviceImei)) {
                    copy(deviceImei);
                }
                // The "copied" toast is shown even when there was no IMEI to copy.
                Toasting(getString(R.string.copied));
                break;
            case R.id.device_setting:
                if (!shouldNext) return;
                Map<String, Object> settingMap = new HashMap<>();
                settingMap.put("imei", deviceImei);
                settingMap.put("vin", vin);
                settingMap.put("carOwner", carOwner);
                EventBus.getDefault().postSticky(new IEvent(2, settingMap));
                moveTo(SettingActivity.class, false);
                break;
            case R.id.device_alarm:
                if (!shouldNext) return;
                Map<String, Object> alarmMap = new HashMap<>();
                alarmMap.put("imei", deviceImei);
                alarmMap.put("gpsDevName", gpsDevName);
                EventBus.getDefault().postSticky(new IEvent(25, alarmMap));
                moveTo(AlarmActivity.class, false);
                break;
            // Sends the most fields of any case: position, icon, course, status, status text,
            // address and GPS time, all as last set by render().
            case R.id.device_track:
                if (!shouldNext) return;
                Map<String, Object> trackMap = new HashMap<>();
                trackMap.put("imei", deviceImei);
                trackMap.put("point", devicePoint);
                trackMap.put("gpsDevName", gpsDevName);
                trackMap.put("iconType", iconId);
                trackMap.put("iconCourse", course);
                trackMap.put("iconStatus", status);
                trackMap.put("devStatusStr", devStatusStr);
                trackMap.put("devAddress", devAddress);
                trackMap.put("devGpsTime", devGpsTime);
                EventBus.getDefault().postSticky(new IEvent(21, trackMap));
                moveTo(TracingActivity.class, false);
                break;
            case R.id.data_location_time:
                Toasting(getString(R.string.location_time));
                break;
            case R.id.data_sign_time:
                Toasting(getString(R.string.signal_time));
                break;
            case R.id.device_location_iv:
                // Map-dependent buttons ignore taps until the map is ready.
                if (helper.getGoogleMap() == null) return;
                // The activated state records which target is shown: activated centres on the
                // user's own position and deactivated centres back on the device; deviceLocation()
                // resets it to false on every render.
                boolean currentActive = !v.isActivated();
                v.setActivated(currentActive);
                LogUtils.e("currentActive = " + currentActive);
                if (currentActive) {
                    if (locationPoint != null) {
                        LogUtils.e("本地坐标 " + locationPoint.latitude + "-----------" + locationPoint.longitude);
                        helper.setCenterPoint(locationPoint);

                        if (locationMarker == null) {
                            locationMarker = helper.addMarker(locationPoint, R.drawable.ic_my_location);
                        }
                    }
                } else {
                    // The device marker is checked rather than devicePoint, so this branch does
                    // nothing until a marker has been drawn.
                    if (deviceMarker != null) {
                        helper.setCenterPoint(devicePoint);
                    }
                }
                break;
            case R.id.device_satellite_iv:
                if (helper.getGoogleMap() == null) return;
                helper.toggleMapType((ImageView) v);
                break;
            case R.id.device_traffic_iv:
                if (helper.getGoogleMap() == null) return;
                // The traffic layer follows the button's new activated state, which makes each tap
                // toggle it.
                v.setActivated(!v.isActivated());
                if (!v.isActivated()) {
                    helper.setTraffic(false);
                } else {
                    helper.setTraffic(true);
                }
                break;
            case R.id.device_panorama_iv:
                // Street view needs a device position; before the first render only the rs10068
                // toast is shown.
                if (devicePoint != null) {
                    Intent intent = new Intent(getActivity(), PanoramaGoogleActivity.class);
                    intent.putExtra("latitude", devicePoint.latitude);
                    intent.putExtra("longitude", devicePoint.longitude);
                    intent.putExtra("title", panoramaThumbnailTitle);
                    startActivity(intent);
                    return;
                }
                Toasting(getStringRes(R.string.rs10068));
                break;
            case R.id.device_mileage:
                // The mileage screen opens without a sticky event and without the shouldNext
                // guard.
                moveTo(TravelActivity.class, false);
                break;
            case R.id.inst_iv:
                if (!shouldNext) return;

                Map<String, Object> instMap = new HashMap<>();
                instMap.put("imei", deviceImei);
                // Forwards the send permission that requestPermission() stored; it stays false
                // when that request failed.
                instMap.put("isSend", hasSendInstruction);

                EventBus.getDefault().postSticky(new IEvent(3, instMap));
                moveTo(InstructionsActivity.class, false);

                break;
            case R.id.device_nav_iv:
                if (devicePoint != null) {
                    // Navigation is started only once a device position is known; the last fetched
                    // address goes with it.
                    MapUtil.openNav(getContext(), devicePoint.latitude, devicePoint.longitude, devAddress);
                }
                break;
        }
    }

    /**
     * The order of steps matters: the arguments are read first, then registering with EventBus at
     * once delivers any sticky type 1 event, which may replace the IMEI and name and build
     * preDevBean. The map helper is created before preDevBean is rendered, because render()
     * reaches the helper through deviceLocation().
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            Bundle bundle = getArguments().getBundle("data");
            deviceImei = bundle.getString("imei");
            gpsDevName = bundle.getString("name");
        }

        //注册 event
        EventBus.getDefault().register(this);

        // A device login hides the alarm and setting rows, and render() uses the same flag to
        // choose how the expiry date is shown.
        if (Acache.get().getBoolean("is_device_login")) {
            deviceAlarmRl.setVisibility(View.GONE);
            deviceSettingRl.setVisibility(View.GONE);
        } else {
            deviceAlarmRl.setVisibility(View.VISIBLE);
            deviceSettingRl.setVisibility(View.VISIBLE);
        }

        //设置标题
        toolBarManager = new ToolBarManager(getActivity(), mToolbar);
        toolBarManager.setTitle(getStringRes(R.string.device_detail));
        toolBarManager.setBackground(getColorRes(R.color.white));
        toolBarManager.showBackIcon(true);
        // The share button relies on shareDialog, which initShareModule() creates further down in
        // this method.
        toolBarManager.setRightImageView(R.drawable.ic_share, new ToolBarManager.OnClickListener() {
            @Override
            public void onClick() {
                shareDialog.setData(deviceImei, gpsDevName);
                shareDialog.show();
            }
        });

        // initMapView() already starts the first request; rendering preDevBean afterwards only
        // fills the views until that reply arrives.
        initMapView();
        if (preDevBean != null) {
            render(preDevBean);
        }

        ImageView instIv = (ImageView) findViewById(R.id.inst_iv);
        instIv.setVisibility(View.INVISIBLE);
        initShareModule();


        // The permission request chains into getDeviceInfo(), so the device-brief call runs only
        // after the account roles are known.
        requestPermission();

        // Account type 8 also hides name editing and settings; the try block keeps a failed cache
        // read from aborting initView.
        try {
            if (Acache.get().getInt("band_account_type") == 8) {
                modify_title_iv.setVisibility(View.GONE);
                deviceSettingRl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the account id from the cache and stores whether its roles allow sending instructions;
     * a null result stops the chain before the device-brief request.
     */
    private void requestPermission() {
        String appaccountId = Acache.get().getString("accountId");
        RetrofitUtil.getNetSrvice().getPermission(appaccountId)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new BaseObserver<DevicePermission>() {
            @Override
            public void onSuccess(DevicePermission result) {
                if (result != null) {
                    hasSendInstruction = result.hasSendInstruction(result.getRoles());
                    if (!TextUtils.isEmpty(deviceImei)) {
                        getDeviceInfo(deviceImei);
                    } else {
                        LogUtils.e("设备imei号不可为空！");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("getPermission ==>" + msg);
            }
        });
    }

    /**
     * Stores the instruction permission from the device brief; the instruction icon is kept
     * invisible either way.
     */
    private void getDeviceInfo(final String imei) {
        RetrofitUtil.getNetSrvice().getDeviceBrief(imei)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new BaseObserver<DeviceBriefBean>() {
            @Override
            public void onSuccess(DeviceBriefBean result) {
                if (result != null) {
                    hasInstructionPermission = result.hasInstructionPermission();
                    ImageView instIv = (ImageView) findViewById(R.id.inst_iv);
                    instIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("getDeviceBrief ==>" + msg);
            }
        });
    }

    /**
     * Returning true from the listener consumes every marker tap, so the map's default behaviour
     * of centring on the marker and opening its info window never runs.
     */
    public void setMarkerListener() {
        GoogleMap map = helper.getGoogleMap();
        if (map != null) {
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {

                    return true;
                }
            });
        }
    }

    /**
     * Share types 1, 2 and 3 each call a different share method of the helper with the same image,
     * text and device name; any other type is ignored.
     */
    private void initShareModule() {
        shareHelper = new UShareHelper(getActivity());
        shareDialog = new ShareLocationTimeDialog(getContext());
        shareDialog.setShareListener(new ShareLocationTimeDialog.ShareListener() {
            @Override
            public void onShare(int type, String shareUrl) {
                UMImage image = new UMImage(getContext(), "http://images.example/share_location.png");
                switch (type) {
                    case 1:
                        shareHelper.shareWxLink(gpsDevName, "Click the link to see my location", image, shareUrl);
                        break;
                    case 2:
                        shareHelper.shareQQLink(gpsDevName, "Click the link to see my location", image, shareUrl);

                        break;
                    case 3:
                        shareHelper.shareFacebook2(gpsDevName, "Click the link to see my location", image, shareUrl);
                        break;
                }
            }
        });
    }

    /**
     * The subscription is sticky, so it runs during register() for an already-posted event as well
     * as for later posts; type 8 only triggers a refresh when an IMEI is known.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            if (event.getType() == 1) {
                deviceImei = event.getString("imei");
                gpsDevName = event.getString("name");
                // The placeholder holds only what the list passed in: name, IMEI, optional
                // address, status, three timestamps, coordinates and the icon type.
                preDevBean = new DeviceDetailBean();
                preDevBean.setName(gpsDevName);
                preDevBean.setImei(deviceImei);
                if (!TextUtils.isEmpty(event.getString("gpsAddress"))) {
                    preDevBean.setGpsAddress(event.getString("gpsAddress"));
                }
                DeviceDetailBean.DeviceStatusBean statusBean = new DeviceDetailBean.DeviceStatusBean();
                // parseInt and parseLong throw NumberFormatException on null or non-numeric text,
                // so a type 1 event must carry the status and all three times as numeric strings.
                statusBean.setStatus(Integer.parseInt(event.getString("status")));
                statusBean.setStatusTime(Long.parseLong(event.getString("statusTime")));
                statusBean.setHeartTime(Long.parseLong(event.getString("heartTime")));
                statusBean.setGpsTime(Long.parseLong(event.getString("gpsTime")));
                statusBean.setLat(event.getString("lat"));
                statusBean.setLng(event.getString("lng"));
                preDevBean.setDeviceStatusBean(statusBean);
                DeviceDetailBean.DeviceTypeBean typeBean = new DeviceDetailBean.DeviceTypeBean();
                // iconType is optional; without it the type bean keeps its default id.
                if (event.getString("iconType") != null) {
                    typeBean.setDeviceTypeId(Integer.parseInt(event.getString("iconType")));
                }
                preDevBean.setDeviceTypeBean(typeBean);
            } else if (event.getType() == 8) {
                if (!TextUtils.isEmpty(deviceImei)) {
                    request(deviceImei);
                }
            }
        }
    }

    /**
     * Creates the map manager bound to the R.id.google_map container and triggers the first device
     * request. A successful location fix stores the user position, builds a TravelPlay on the
     * current map and installs the marker listener.
     */
    private void initMapView() {
        helper = new GoogleMapManager(getActivity(), getChildFragmentManager(), R.id.google_map, new GoogleMapManager.OnMapReadyListener() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                mGoogleMap = mMap;
            }
        });
        helper.setLocationListener(new GoogleMapManager.LocationListener() {
            @Override
            public void onSuccess(LatLng point) {
                locationPoint = point;
                travelPlay = new TravelPlay(helper.getGoogleMap()).setMode(3);
                setMarkerListener();
            }

            @Override
            public void onFailed() {
                LogUtils.e("定位失败！");
            }
        });

        // This request can return before the map is ready; deviceLocation() then skips the marker,
        // and a later poll draws it.
        if (!TextUtils.isEmpty(deviceImei)) {
            request(deviceImei);
        }
    }

    /**
     * Both night and day modes call setMapStyle(), leaving the helper to pick the style for the
     * new mode; an undefined night mode changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int nightModeFlags = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                helper.setMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                helper.setMapStyle();
                break;
        }
    }

    /**
     * Trims before copying; getContext() must be non-null, so this works only while the fragment
     * is attached.
     */
    public void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    /**
     * Parses the raw body by hand and updates the label and devAddress only for a non-empty
     * "gpsAddress", so a blank reply keeps the previous address. It uses the system language,
     * while request() sends only "zh" or "en".
     */
    private void requestAddress(String imei) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("lang", LanguageUtil.getSystemLanguage());
        RetrofitUtil.getNetSrvice().getDeviceAddress(params)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new ProgDiagObserver<ResponseBody>(getContext(), false) {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        if (result != null) {
                            try {
                                String jsonStr = result.string();
                                LogUtils.e("接口详情----:" + jsonStr);
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    JSONObject jobj = new JSONObject(jsonStr);
                                    if (jobj.has("gpsAddress")) {
                                        String address = jobj.getString("gpsAddress");
                                        if (!TextUtils.isEmpty(address)) {
                                            deviceLocationTv.setText(address);
                                            devAddress = address;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("getDeviceInfo ==>" + msg);
                    }
                });
    }

    /**
     * Each call builds a fresh parameter map; the language is "zh" inside the Chinese app and "en"
     * otherwise.
     */
    private void request(String imei) {
        if (isFirstGetAddress) {
            isFirstGetAddress = false;
            requestAddress(imei);
        }

        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("mapType", String.valueOf(0));
        params.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");

        RetrofitUtil.getNetSrvice().getDeviceInfo2(params)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new ProgDiagObserver<ResponseBody>(getContext(), false) {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        if (result != null) {
                            try {
                                String jsonStr = result.string();
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    JSONObject jobj = new JSONObject(jsonStr);
                                    // hasAccStatus has to be set before render(), which reads it
                                    // while filling the ACC row.
                                    if (jobj.has("deviceStatusBean")) {
                                        JSONObject statusJson = jobj.getJSONObject("deviceStatusBean");
                                        hasAccStatus = statusJson.has("accStatus");
                                        LogUtils.e("hasAccStatus = " + hasAccStatus);
                                    }
                                    DeviceDetailBean bean = new Gson().fromJson(jsonStr, DeviceDetailBean.class);
                                    if (bean != null) {
                                        render(bean);
                                    }
                                    // shouldNext is set after any non-empty body has been parsed,
                                    // even when Gson returned null; an IOException or
                                    // JSONException leaves it unchanged.
                                    shouldNext = true;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("getDeviceInfo ==>" + msg);
                    }
                });
    }

    /**
     * Sends the new name together with the other fields last loaded by render(). A null owner,
     * mobile or licence number becomes an empty string, while vin is put as is, and Gson leaves
     * out null map values by default.
     */
    private void modifyDeviceName(final String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("imei", deviceImei);
        params.put("carOwner", TextUtils.isEmpty(carOwner) ? "" : carOwner);
        params.put("deviceMobile", TextUtils.isEmpty(deviceMobile) ? "" : deviceMobile);
        params.put("licenseNumber", TextUtils.isEmpty(licenseNumber) ? "" : licenseNumber);
        params.put("vin", vin);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitUtil.getNetSrvice().modifyDeviceName("en", requestBody)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new ProgDiagObserver<MessageResult>(getContext()) {
                    @Override
                    public void onSuccess(MessageResult result) {
                        if (result != null) {
                            MessageResult.ResultBean bean = result.getResultBean();
                            if (bean != null) {
                                // Code 0 means success: only then are the label and gpsDevName
                                // updated; any other code shows the server's message.
                                if (bean.getCode() == 0) {
                                    Toasting(getStringRes(R.string.rs10038) + "！");
                                    deviceNameTv.setText(name);
                                    gpsDevName = name;
                                } else {
                                    Toasting(bean.getResult());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("setInstruction ==>" + msg);
                    }
                });
    }

    /**
     * Copies the reply into the fields other methods forward, then fills the OBD rows, status
     * line, power, ACC, times and temperature, moves the marker, and finally sets the device type,
     * owner, codes and expiry date.
     */
    private void render(DeviceDetailBean bean) {
        // An icon id of 0 falls back to 1, and the result is cached under "switch_icon" for other
        // screens.
        iconId = bean.getIconId() == 0 ? 1 : bean.getIconId();
        Acache.get().setCache("switch_icon", iconId);
        vin = bean.getVin();
        carOwner = bean.getCarOwner();
        licenseNumber = bean.getLicenseNumber();
        gpsDevName = bean.getName();
        deviceMobile = bean.getDeviceMobile();
        deviceNameTv.setText(bean.getName());
        int isWireless = bean.getIsWireless();

        float mileage = bean.getMileage();//里程
        float instantOil = bean.getInstantOil();//油耗
        float fuelLevel = bean.getFuelLevel();//油量
        LogUtils.e("-mileage:" + mileage + "--instantOil:" + instantOil + "--fuelLevel:" + fuelLevel);
        // hasMileage is only logged; visibility depends on the -1 checks below, so a mileage of 0
        // is still shown.
        boolean hasMileage = mileage != 0;
        LogUtils.e("--isTrue:" + hasMileage);
        boolean isLineVisible = false;
        // -1 marks a value the device did not report and hides that row; any other value shows the
        // row and turns on the divider.
        if (mileage != -1) {
            //有里程的车辆
            device_obd_mileage_ll.setVisibility(View.VISIBLE);
            tv_obd_mileage.setText(mileage + "");
            isLineVisible = true;
        } else {
            //没有里程的车辆
            device_obd_mileage_ll.setVisibility(View.GONE);
        }
        if (instantOil != -1) {
            device_obd_spend_ll.setVisibility(View.VISIBLE);
            tv_obd_spend.setText(instantOil + "");
            isLineVisible = true;
        } else {
            device_obd_spend_ll.setVisibility(View.GONE);
        }
        if (fuelLevel != -1) {
            device_obd_oil_ll.setVisibility(View.VISIBLE);
            tv_obd_oil.setText(fuelLevel + "");
            isLineVisible = true;
        } else {
            // When no fuel level is reported, the fuel volume string is shown in the same row if
            // present.
            if (TextUtils.isEmpty(bean.getFuelVolume())) {
                device_obd_oil_ll.setVisibility(View.GONE);
            } else {
                device_obd_oil_ll.setVisibility(View.VISIBLE);
                tv_obd_oil.setText(bean.getFuelVolume() + "");
                isLineVisible = true;
            }


        }
        // A null status hides the air-conditioning row; "1" shows rs10215 and any other value
        // rs10216; the door row below follows the same rule.
        if (bean.getAcStatus() != null) {
            if (TextUtils.equals(bean.getAcStatus(), "1")) {
                tv_obd_air.setText(getStringRes(R.string.rs10215));
            } else {
                tv_obd_air.setText(getStringRes(R.string.rs10216));
            }
            device_obd_air_ll.setVisibility(View.VISIBLE);
            isLineVisible = true;
        } else {
            device_obd_air_ll.setVisibility(View.GONE);
        }

        if (bean.getDoorStatus() != null) {
            if (TextUtils.equals(bean.getDoorStatus(), "1")) {
                tv_obd_door.setText(getStringRes(R.string.rs10215));
            } else {
                tv_obd_door.setText(getStringRes(R.string.rs10216));
            }
            device_obd_door_ll.setVisibility(View.VISIBLE);
            isLineVisible = true;
        } else {
            device_obd_door_ll.setVisibility(View.GONE);
        }

        // The divider is shown when at least one OBD row is visible.
        if (isLineVisible) {
            lineBottom.setVisibility(View.VISIBLE);
        } else {
            lineBottom.setVisibility(View.GONE);
        }

        DeviceDetailBean.DeviceStatusBean statusBean = bean.getDeviceStatusBean();
        if (statusBean != null) {
            course = statusBean.getCourse();
            status = statusBean.getStatus();
            // Latitude and longitude arrive as strings; parseDouble throws on null or non-numeric
            // text.
            devicePoint = new LatLng(Double.parseDouble(statusBean.getLat()), Double.parseDouble(statusBean.getLng()));
            // No rotation or address refresh happens on the first render, because preDevicePoint
            // is still null. Afterwards an exact change triggers both; for example, (22.5, 114.0)
            // to (22.6, 114.1) gives slope 1 and a rotation of 45.
            if (preDevicePoint != null) {
                if (devicePoint.latitude != preDevicePoint.latitude || devicePoint.longitude != preDevicePoint.longitude) {
                    checkDeviceCourse(preDevicePoint, devicePoint);
                    requestAddress(deviceImei);
                }
            }
            preDevicePoint = devicePoint;
            // For status 1 at speed 40, measured 3725 s after the status time, the label is the
            // status text plus " 40km/h·1" hour "2" minute, followed by the location type;
            // devStatusStr joins only status and time, with a space.
            String statusText = "" + getDeviceStatus(statusBean.getStatus(), statusBean.getSpeed());
            String statusTime = getDeviceTime(statusBean.getStatusTime());
            devStatusStr = statusText + " " + statusTime;
            devGpsTime = statusBean.getGpsTime();
            statusText = statusText + (TextUtils.isEmpty(statusTime) ? "" : "·" + statusTime);
            statusText += " " + getLocationType(statusBean.getLocationType());
            deviceStatusTimeTv.setText( statusText);
            // Wireless devices show a battery percentage, falling back to the charge percentage.
            // Wired ones show the external voltage, or the charge percentage divided by ten, so
            // 125 gives "12.5V".
            if (isWireless == 1) {
                dataElectric.setVisibility(View.VISIBLE);
                dataVoltage.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(statusBean.getBatteryPercentage())) {
                    dataElectric.setText(statusBean.getBatteryPercentage() + "%");
                } else {
                    dataElectric.setText(statusBean.getChargePercentage() + "%");
                }
            } else {
                dataElectric.setVisibility(View.GONE);
                dataVoltage.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(statusBean.getExternalVoltage())) {
                    dataVoltage.setText(statusBean.getExternalVoltage() + "V");
                } else {
                    dataVoltage.setText(statusBean.getChargePercentage() / 10f + "V");
                }

                // The ACC row exists only for wired devices; when ACC is on and the status is 10,
                // it shows the same text as when ACC is off.
                if (hasAccStatus) {
                    dataAccStatus.setVisibility(View.VISIBLE);

                    if (statusBean.isAccStatus()) {
                        if (status == 10) {
                            dataAccStatus.setText(getStringRes(R.string.rs10218));
                        } else {
                            dataAccStatus.setText(getStringRes(R.string.rs10217));
                        }
                    } else {
                        dataAccStatus.setText(getStringRes(R.string.rs10218));
                    }
                } else {
                    dataAccStatus.setVisibility(View.GONE);
                }
            }

            // Zero times leave the previous text in place rather than showing the epoch.
            if (statusBean.getHeartTime() != 0) {
                dataSignTime.setText(TimeUtils.getSimpleTime(statusBean.getHeartTime()));
            }

            if (statusBean.getGpsTime() != 0) {
                dataLocationTime.setText(TimeUtils.getSimpleTime(statusBean.getGpsTime()));
            }

            if (TextUtils.isEmpty(statusBean.getTemperature())) {
                dataTemperate.setVisibility(View.GONE);
            } else {
                dataTemperate.setText(statusBean.getTemperature() + "℃");
                dataTemperate.setVisibility(View.VISIBLE);
            }

            // The marker update comes last because deviceLocation() reads the course and iconId
            // set above.
            deviceLocation(statusBean.getStatus(), devicePoint);
        }

        DeviceDetailBean.DeviceTypeBean typeBean = bean.getDeviceTypeBean();
        if (typeBean != null) {
            deviceModeTv.setText(TextUtils.isEmpty(typeBean.getTypeName()) ? "" : typeBean.getTypeName());
            // The type line is the type name followed by the wired or wireless label, taken from
            // the type bean's own flag rather than isWireless.
            dataDeviceType.setText(typeBean.getTypeName() + "-" + getStringRes(typeBean.isWireless() ? R.string.wireless : R.string.wired));
        }

        if (bean != null) {
            deviceOwnerTv.setText(bean.getOwnerName());
        }

        deviceRecordNameTv.setText(bean.getLicenseNumber());
        deviceCodeTv.setText(TextUtils.isEmpty(bean.getImei()) ? "" : bean.getImei());
        // Activation, end and platform end times arrive in seconds and are multiplied by 1000 for
        // the millisecond formatter.
        if (bean.getActivateTime() != 0) {
            deviceActiveTimeTv.setText(TimeUtils.getSimpleTime2(bean.getActivateTime() * 1000L));
        }

        // For a device login, a non-dealer sees the device end time, and a dealer sees the
        // platform end time only when it is non-zero.
        if (Acache.get().getBoolean("is_device_login")) {
            if (bean.getIsDealer() == 0) {
                deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(bean.getEndTime() * 1000L));
            } else if (bean.getIsDealer() == 1 && bean.getPlatformEndtime() != 0) {
                // Adding 1 ms makes the test "at or after" the fixed timestamp; any platform end
                // time from that point on shows rs10141 instead of a date.
                if (TimeUtils.getTimestamp("2030-01-01") < bean.getPlatformEndtime() * 1000L + 1L) {
                    deviceExpireTimeTv.setText(getStringRes(R.string.rs10141));
                } else {
                    deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(bean.getPlatformEndtime() * 1000L));
                }
            }
        } else {
            // Account types not listed in the switch leave the expiry text unchanged.
            int accountType = Acache.get().getInt("band_account_type");
            switch (accountType) {
                // these account types show the device end time
                case 1:
                case 8:
                case 4:
                case 3:
                case 7:
                    deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(bean.getEndTime() * 1000L));
                    break;
                // these account types show the platform end time
                case 5:
                case 2:
                case 6:
                    if (bean.getPlatformEndtime() != 0) {
                        if (TimeUtils.getTimestamp("2030-01-01") < bean.getPlatformEndtime() * 1000L + 1L) {
                            deviceExpireTimeTv.setText(getStringRes(R.string.rs10141));
                        } else {
                            deviceExpireTimeTv.setText(TimeUtils.getSimpleTime2(bean.getPlatformEndtime() * 1000L));
                        }
                    }
                    break;
            }
        }

        // This local carOwner shadows the field but holds the same value, which was assigned
        // earlier in this method.
        String carOwner = bean.getCarOwner();
        userNameTv.setText(TextUtils.isEmpty(carOwner) ? "" : carOwner);
    }

    /**
     * Turns the movement between two points into a rotation; nothing happens until the device
     * marker exists.
     */
    private void checkDeviceCourse(LatLng startPoint, LatLng endPoint) {
        double angle = getAngle(startPoint, endPoint);

        if (deviceMarker != null) {
            deviceMarker.setRotation((float) angle);
        }
    }

    /**
     * Does nothing until the map is ready. The first call adds the marker with the current course
     * and centres and zooms on it; later calls move the marker, swap its icon for the new status
     * and re-centre without changing zoom.
     */
    private void deviceLocation(int deviceStatus, LatLng devicePoint) {
        if (helper.getGoogleMap() == null) return;
        //初始化定位btn
        locationIv.setActivated(false);
        if (bubbleMarker != null) bubbleMarker.setVisible(false);

        if (deviceMarker == null) {
            deviceMarker = helper.addMarker(devicePoint, helper.getDeviceMarker(deviceStatus, iconId), course);
            //设置地图中心，居中缩放
            helper.setCenterPointWithZoom(devicePoint);
        } else {
            LogUtils.e("course = " + course);
            LogUtils.e("lat = " + devicePoint.latitude + "-----" + "lng = " + devicePoint.longitude);
            deviceMarker.setPosition(devicePoint);
            deviceMarker.setIcon(helper.getFitBitmapDescriptor(helper.getDeviceMarker(deviceStatus, iconId)));
            helper.setCenterPoint(devicePoint);
        }

        // lastPoint is set only here, so it stays null until a marker has been placed.
        lastPoint = devicePoint;
    }

    /**
     * Uses exact coordinate equality, and lastPoint must already be non-null.
     */
    private boolean isChange(LatLng newLatLng) {
        return lastPoint.latitude != newLatLng.latitude || lastPoint.longitude != newLatLng.longitude;
    }

    /**
     * Maps the status codes 0, 1, 10, 20 and 30 to labels; only 1, which shows movement, appends
     * the speed, and any other code gives an empty string.
     */
    private String getDeviceStatus(int status, int speed) {
        String msg = "";
        switch (status) {
            case 0:
                msg = getStringRes(R.string.device_status_0);
                break;
            case 1:
                msg = getStringRes(R.string.device_status_1) + " " + speed + "km/h";
                break;
            case 10:
                msg = getStringRes(R.string.device_status_2);
                break;
            case 20:
                msg = getStringRes(R.string.device_status_3);
                break;
            case 30:
                msg = getStringRes(R.string.device_status_4);
                break;
        }
        return msg;
    }

    /**
     * Formats the time since the given millisecond timestamp using its two largest units. For
     * example, 3725 s gives 1 hour 2 minute, and 90000 s gives h = 25, so 1 day 1 hour. A
     * difference under one second, or a timestamp in the future, returns an empty string.
     */
    private String getDeviceTime(long timestamp) {
        String msg = "";
        timestamp = (System.currentTimeMillis() - timestamp) / 1000;
        if (timestamp == 0) return msg;
        // Whole hours are computed here; the minutes and seconds below work on the remainder after
        // those hours.
        long h = timestamp / 3600<1? 0:(int)(timestamp / 3600);
        long m = (timestamp - (h * 3600)) / 60;
        long s = (timestamp - (h * 3600)) % 60;
        if (timestamp > 0) {
            if (h > 0) {
                int days = (int)h / 24;
                if (days > 0) {
                    msg = days + getStringRes(R.string.day) + (int)h % 24 + getStringRes(R.string.hour);
                } else {
                    msg = h + getStringRes(R.string.hour) + m + getStringRes(R.string.minute);
                }
            } else if (m > 0) {
                msg = m + getStringRes(R.string.minute) + s + getStringRes(R.string.second);
            } else {
                msg = s + getStringRes(R.string.second);
            }
        }

        return msg;
    }

    /**
     * Maps location types 0, 1, 2 and 4 to labels; any other value gives an empty string, which
     * leaves only a trailing space in the status line.
     */
    private String getLocationType(int locationType) {
        String msg = "";
        switch (locationType) {
            case 0:
                msg = getStringRes(R.string.locationType_0);
                break;
            case 1:
                msg = getStringRes(R.string.locationType_1);
                break;
            case 2:
                msg = getStringRes(R.string.locationType_2);
                break;
            case 4:
                msg = getStringRes(R.string.locationType_4);
                break;
        }
        return msg;
    }

    /**
     * Returns the marker rotation in degrees clockwise from north, from the slope between the two
     * points. Points on the same longitude give 0 when heading to a higher latitude and 180
     * otherwise. Points on the same latitude give 90 when heading to a higher longitude and -90
     * otherwise. Other directions add 180 when the latitude change and the slope have opposite
     * signs, then add atan(slope) and subtract the sum from 90, so northeast gives 45.
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        // 计算斜率k0
        double k0 = getSlope(startPoint, endPoint);
        double angle = 0;
        if (k0 == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        } else if (k0 == 0) {
            if (endPoint.longitude > startPoint.longitude) {
                return 90;
            } else {
                return -90;
            }
        } else if ((endPoint.latitude - startPoint.latitude) * k0 < 0) {
            angle = 180;
        }
        angle += (Math.atan(k0) / Math.PI) * 180;
        return 90 - angle;
    }

    /**
     * Returns the change in latitude per unit of longitude in raw degrees. Equal longitudes return
     * Double.MAX_VALUE, which getAngle() treats as due north or south.
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        // 计算斜率k
        double k = Double.MAX_VALUE;
        if (endPoint.longitude != startPoint.longitude) {
            k = (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);
        }
        return k;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail_google;
    }

    /**
     * Stops the poll so no request runs while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mLoopHandler != null) {
            mLoopHandler.removeCallbacks(mLoopRun);
        }
    }

    /**
     * Each resume schedules the first poll 10 s later instead of requesting at once.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mLoopHandler != null) {
            mLoopHandler.postDelayed(mLoopRun, 10 * 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * The map manager is created in initView(), which must have run first; the lifecycle call goes
     * to the helper before the superclass.
     */
    @Override
    public void onStart() {
        helper.onStart();
        super.onStart();
    }


    @Override
    public void onStop() {
        helper.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
