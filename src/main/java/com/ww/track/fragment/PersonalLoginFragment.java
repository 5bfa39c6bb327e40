/*
 * Sets up a login form with account and password fields, where the login button is enabled and
 * styled as selected only while both fields hold text. initView attaches one shared listener to
 * both fields, and that listener re-reads both values on every change. The account value is stored
 * in the account field each time.
 */
package com.ww.track.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.payangps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.widget.InputEditText;

/**
 * account holds the last account text seen by the change listener, not a value confirmed by a
 * login.
 */
public class PersonalLoginFragment extends BaseFragment {

    @BindView(R.id.login_account_et)
    public InputEditText userAccEditText;
    @BindView(R.id.login_pwd_et)
    public InputEditText userPwdEditText;
    @BindView(R.id.tv_login)
    public TextView loginBtn;
    public String account;

    @OnClick(R.id.tv_login)
    public void login(View v) {


    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwdEvent() {
    }

    @OnClick(R.id.tv_register)
    public void registerEvent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_login;
    }

    @Override
    public void initView() {
        // Focus goes to the account field when the view opens.
        userAccEditText.requestInputFocus();
        // The button stays disabled until both fields hold text.
        loginBtn.setClickable(false);
        userAccEditText.requestInputFocus();
        // This check runs whenever either field changes.
        InputEditText.OnTextChangedListener check = text -> {
            // TextUtils.isEmpty checks only for null or zero length, so a field holding only
            // spaces counts as filled. For example, account "a" with password "" leaves the button
            // off, and adding "x" to the password turns it on.
            account = userAccEditText.getText();
            String pwd = userPwdEditText.getText();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                loginBtn.setClickable(false);
                loginBtn.setBackground(getResDrawable(R.drawable.app_shape_login_btn_unselected));
            } else {
                loginBtn.setClickable(true);
                loginBtn.setBackground(getResDrawable(R.drawable.app_shape_login_btn_selected));
            }
        };
        // The same listener is on both fields, so editing either one rechecks the pair. Before the
        // first edit the button keeps the unclickable state set above.
        userPwdEditText.setOnTextChanged(check);
        userAccEditText.setOnTextChanged(check);
    }
}
