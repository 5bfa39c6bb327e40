/*
 * Connects a PersonalLoginFragment to its layout through Butter Knife. The constructor looks up
 * each view by id and stores the clickable ones in fields. It gives those views debouncing
 * listeners that call back into the fragment. unbind is the single teardown step: it clears the
 * fragment's view fields and the listeners, and the binding can't be used again afterwards.
 */
package com.ww.track.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.payangps.R;
import com.ww.track.widget.InputEditText;

/**
 * Assigns the fragment's two input fields and login button, and routes the login, forgotten
 * password and register clicks; unbind reverses all of it.
 */
public class PersonalLoginFragment_ViewBinding implements Unbinder {
  private PersonalLoginFragment target;

  private View viewLogin;

  private View viewForgetPwd;

  private View viewRegister;

  @UiThread
  public PersonalLoginFragment_ViewBinding(final PersonalLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view isn't an InputEditText, and
    // the quoted text names the field in that error.
    target.userAccEditText = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'userAccEditText'", InputEditText.class);
    target.userPwdEditText = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'userPwdEditText'", InputEditText.class);
    // One lookup serves both the loginBtn field and the login click, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.tv_login, "field 'loginBtn'", TextView.class);
    // The clickable views are kept so unbind can reach them after the fragment's own fields are
    // nulled.
    viewLogin = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    // Only a click method is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwdEvent'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwdEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'registerEvent'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalLoginFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure partway through still counts as
    // unbound.
    this.target = null;

    target.userAccEditText = null;
    target.userPwdEditText = null;
    target.loginBtn = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment, from views that
    // may outlive it.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
