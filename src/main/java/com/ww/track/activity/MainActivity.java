package com.ww.track.activity;

import com.ww.track.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.MineFragment;

/**
 * The launcher: hosts the mine screen, the hub that opens the other screens.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MineFragment()).commit();
        }
    }
}
