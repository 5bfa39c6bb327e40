/*
 * Shows a device's details by placing a DeviceDetailGoogleFragment in its container, with the
 * intent's extras nested under "data".
 */
package com.ww.track.activity;

import android.os.Bundle;

import com.ww.track.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.DeviceDetailGoogleFragment;

/**
 * Hosts the device detail; the intent's extras {imei, name} are its "data" bundle.
 */
public class DeviceDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initView() {
        // Adds the fragment only when none is there, so a recreated activity keeps its restored
        // fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.device_detail_container) == null) {
            Bundle args = new Bundle();
            // Falls back to an empty bundle, so the fragment always finds "data".
            args.putBundle("data", getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.device_detail_container, DeviceDetailGoogleFragment.newInstances(args)).commit();
        }
    }
}
