/*
 * Shows login by placing a PersonalLoginFragment in the container.
 */
package com.ww.track.activity;

import com.ww.track.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.fragment.PersonalLoginFragment;

/**
 * The login screen: hosts the personal login form.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // commitNow attaches the form before initView returns. replace drops any fragment restored
        // in that container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new PersonalLoginFragment())
                .commitNow();
    }
}
