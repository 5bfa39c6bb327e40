/*
 * Binds the views of a device-detail layout to fields of DeviceDetailGoogleFragment and sends
 * clicks on sixteen views to its deviceClick method; unbind undoes both. The constructor finds
 * each view by id in source and casts it to the field's type. If an id is missing or a widget has
 * the wrong type, it fails at once, and the quoted field description appears in the error. Views
 * with click handlers are also kept in private fields so unbind can detach their listeners. unbind
 * may be called once; it nulls the fragment's fields and removes the listeners, so neither side
 * keeps the other alive.
 */
package com.ww.track.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.track.R;

public class DeviceDetailGoogleFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings were already released.
   */
  private DeviceDetailGoogleFragment target;

  /**
   * These are kept only so unbind can remove their click listeners. The first seven also back
   * fragment fields; the last nine are click targets only.
   */
  private View deviceLocationIvView;
  private View deviceAlarmView;
  private View deviceSettingView;
  private View deviceTrafficIvView;
  private View modifyTitleIvView;
  private View dataSignTimeView;
  private View dataLocationTimeView;
  private View deviceSatelliteIvView;
  private View deviceNavIvView;
  private View deviceTrackView;
  private View devicePlaybackView;
  private View deviceMileageView;
  private View devicePanoramaIvView;
  private View refreshIvView;
  private View deviceNameCopyView;
  private View instIvView;

  /**
   * source is the root view searched for every id. target must expose the assigned fields with at
   * least package access, because they are written directly.
   */
  public DeviceDetailGoogleFragment_ViewBinding(final DeviceDetailGoogleFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // view is reused for each clickable lookup and holds the raw View until it is cast and stored.
    View view;
    // For views that are both fields and click targets, lookup and cast are split. The same View
    // instance then goes to the fragment field, the private tracking field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.device_location_iv, "field 'locationIv' and method 'deviceClick'");
    target.locationIv = Utils.castView(view, R.id.device_location_iv, "field 'locationIv'", ImageView.class);
    deviceLocationIvView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap reaches deviceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same deviceClick and passes the clicked view, so the fragment
        // must tell them apart by the view's id.
        target.deviceClick(p0);
      }
    });
    // Display-only views are bound without listeners and are not tracked privately, so unbind only
    // nulls their fields.
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceStatusTimeTv = Utils.findRequiredViewAsType(source, R.id.device_status_time_tv, "field 'deviceStatusTimeTv'", TextView.class);
    target.deviceLocationTv = Utils.findRequiredViewAsType(source, R.id.device_location_tv, "field 'deviceLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_alarm, "field 'deviceAlarmRl' and method 'deviceClick'");
    target.deviceAlarmRl = Utils.castView(view, R.id.device_alarm, "field 'deviceAlarmRl'", RelativeLayout.class);
    deviceAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting, "field 'deviceSettingRl' and method 'deviceClick'");
    target.deviceSettingRl = Utils.castView(view, R.id.device_setting, "field 'deviceSettingRl'", RelativeLayout.class);
    deviceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    target.deviceRecordNameTv = Utils.findRequiredViewAsType(source, R.id.device_record_name_tv, "field 'deviceRecordNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.deviceMileageTv = Utils.findRequiredViewAsType(source, R.id.device_mileage_tv, "field 'deviceMileageTv'", TextView.class);
    target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
    target.deviceModeTv = Utils.findRequiredViewAsType(source, R.id.device_mode_tv, "field 'deviceModeTv'", TextView.class);
    target.deviceOwnerTv = Utils.findRequiredViewAsType(source, R.id.device_active_owner_tv, "field 'deviceOwnerTv'", TextView.class);
    target.deviceActiveTimeTv = Utils.findRequiredViewAsType(source, R.id.device_active_time_tv, "field 'deviceActiveTimeTv'", TextView.class);
    target.deviceExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.device_expire_time_tv, "field 'deviceExpireTimeTv'", TextView.class);
    // Each OBD value TextView is bound as its own field, separate from the LinearLayout row that
    // contains it.
    target.tv_obd_mileage = Utils.findRequiredViewAsType(source, R.id.tv_obd_mileage, "field 'tv_obd_mileage'", TextView.class);
    target.device_obd_mileage_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_mileage_ll, "field 'device_obd_mileage_ll'", LinearLayout.class);
    target.tv_obd_spend = Utils.findRequiredViewAsType(source, R.id.tv_obd_spend, "field 'tv_obd_spend'", TextView.class);
    target.device_obd_spend_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_spend_ll, "field 'device_obd_spend_ll'", LinearLayout.class);
    target.tv_obd_oil = Utils.findRequiredViewAsType(source, R.id.tv_obd_oil, "field 'tv_obd_oil'", TextView.class);
    target.device_obd_oil_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_oil_ll, "field 'device_obd_oil_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.device_traffic_iv, "field 'deviceTrafficIv' and method 'deviceClick'");
    target.deviceTrafficIv = Utils.castView(view, R.id.device_traffic_iv, "field 'deviceTrafficIv'", ImageView.class);
    deviceTrafficIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    // modify_title_iv is stored as a plain View, so it gets no cast and no type check.
    view = Utils.findRequiredView(source, R.id.modify_title_iv, "field 'modify_title_iv' and method 'deviceClick'");
    target.modify_title_iv = view;
    modifyTitleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    target.tv_obd_air = Utils.findRequiredViewAsType(source, R.id.tv_obd_air, "field 'tv_obd_air'", TextView.class);
    target.device_obd_air_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_air_ll, "field 'device_obd_air_ll'", LinearLayout.class);
    target.tv_obd_door = Utils.findRequiredViewAsType(source, R.id.tv_obd_door, "field 'tv_obd_door'", TextView.class);
    target.device_obd_door_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_door_ll, "field 'device_obd_door_ll'", LinearLayout.class);
    // lineBottom is likewise kept as an untyped View.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = Utils.findRequiredView(source, R.id.data_sign_time, "field 'dataSignTime' and method 'deviceClick'");
    target.dataSignTime = Utils.castView(view, R.id.data_sign_time, "field 'dataSignTime'", TextView.class);
    dataSignTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_location_time, "field 'dataLocationTime' and method 'deviceClick'");
    target.dataLocationTime = Utils.castView(view, R.id.data_location_time, "field 'dataLocationTime'", TextView.class);
    dataLocationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    target.dataDeviceType = Utils.findRequiredViewAsType(source, R.id.data_device_type, "field 'dataDeviceType'", TextView.class);
    target.dataAccStatus = Utils.findRequiredViewAsType(source, R.id.data_acc_status, "field 'dataAccStatus'", TextView.class);
    target.dataVoltage = Utils.findRequiredViewAsType(source, R.id.data_voltage, "field 'dataVoltage'", TextView.class);
    target.dataElectric = Utils.findRequiredViewAsType(source, R.id.data_electric, "field 'dataElectric'", TextView.class);
    target.dataTemperate = Utils.findRequiredViewAsType(source, R.id.data_temperate, "field 'dataTemperate'", TextView.class);
    // From here on the views are click targets only. The description names just the method, and no
    // fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.device_satellite_iv, "method 'deviceClick'");
    deviceSatelliteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_nav_iv, "method 'deviceClick'");
    deviceNavIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_track, "method 'deviceClick'");
    deviceTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_playback, "method 'deviceClick'");
    devicePlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_mileage, "method 'deviceClick'");
    deviceMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_panorama_iv, "method 'deviceClick'");
    devicePanoramaIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'deviceClick'");
    refreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_name_copy, "method 'deviceClick'");
    deviceNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inst_iv, "method 'deviceClick'");
    instIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target.
   */
  @Override
  public void unbind() {
    DeviceDetailGoogleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any repeated call fail at the check
    // above, not partway through.
    this.target = null;

    // Only fields set in the constructor are nulled, in the same order; any field added to the
    // constructor needs a matching line here.
    target.mToolbar = null;
    target.locationIv = null;
    target.deviceNameTv = null;
    target.deviceStatusTimeTv = null;
    target.deviceLocationTv = null;
    target.deviceAlarmRl = null;
    target.deviceSettingRl = null;
    target.deviceRecordNameTv = null;
    target.userNameTv = null;
    target.deviceMileageTv = null;
    target.deviceCodeTv = null;
    target.deviceModeTv = null;
    target.deviceOwnerTv = null;
    target.deviceActiveTimeTv = null;
    target.deviceExpireTimeTv = null;
    target.tv_obd_mileage = null;
    target.device_obd_mileage_ll = null;
    target.tv_obd_spend = null;
    target.device_obd_spend_ll = null;
    target.tv_obd_oil = null;
    target.device_obd_oil_ll = null;
    target.deviceTrafficIv = null;
    target.modify_title_iv = null;
    target.tv_obd_air = null;
    target.device_obd_air_ll = null;
    target.tv_obd_door = null;
    target.device_obd_door_ll = null;
    target.lineBottom = null;
    target.dataSignTime = null;
    target.dataLocationTime = null;
    target.dataDeviceType = null;
    target.dataAccStatus = null;
    target.dataVoltage = null;
    target.dataElectric = null;
    target.dataTemperate = null;

    // Each anonymous listener captures target. Removing the listeners before dropping the view
    // references ensures the views no longer point back to the fragment and a late click cannot
    // call deviceClick.
    deviceLocationIvView.setOnClickListener(null);
    deviceLocationIvView = null;
    deviceAlarmView.setOnClickListener(null);
    deviceAlarmView = null;
    deviceSettingView.setOnClickListener(null);
    deviceSettingView = null;
    deviceTrafficIvView.setOnClickListener(null);
    deviceTrafficIvView = null;
    modifyTitleIvView.setOnClickListener(null);
    modifyTitleIvView = null;
    dataSignTimeView.setOnClickListener(null);
    dataSignTimeView = null;
    dataLocationTimeView.setOnClickListener(null);
    dataLocationTimeView = null;
    deviceSatelliteIvView.setOnClickListener(null);
    deviceSatelliteIvView = null;
    deviceNavIvView.setOnClickListener(null);
    deviceNavIvView = null;
    deviceTrackView.setOnClickListener(null);
    deviceTrackView = null;
    devicePlaybackView.setOnClickListener(null);
    devicePlaybackView = null;
    deviceMileageView.setOnClickListener(null);
    deviceMileageView = null;
    devicePanoramaIvView.setOnClickListener(null);
    devicePanoramaIvView = null;
    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
    deviceNameCopyView.setOnClickListener(null);
    deviceNameCopyView = null;
    // This is the last tracked view; after it the binding holds no view and no fragment reference.
    instIvView.setOnClickListener(null);
    instIvView = null;
  }
}
