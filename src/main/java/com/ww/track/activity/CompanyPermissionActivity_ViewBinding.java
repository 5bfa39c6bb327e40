/*
 * Binds CompanyPermissionActivity in the ButterKnife style. The constructor finds each required
 * view in the source view and stores it in an activity field, a private field or both. It then
 * attaches debounced click listeners. unbind may run only once, and afterwards this binding holds
 * neither the activity nor its views.
 */
package com.ww.track.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.track.R;

/**
 * Assigns the activity's view fields and routes the store, action and save views to moveToAdd;
 * unbind reverses all of it.
 */
public class CompanyPermissionActivity_ViewBinding implements Unbinder {
  private CompanyPermissionActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners, and each is assigned in
   * the constructor.
   */
  private View viewStoreTree;

  private View viewCompanyValue;

  private View viewXjkh;

  private View viewKhzy;

  private View viewPlzy;

  private View viewPlxf;

  private View viewCzkzy;

  private View viewCzkrz;

  private View viewSave;

  @UiThread
  public CompanyPermissionActivity_ViewBinding(CompanyPermissionActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, or the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPermissionActivity_ViewBinding(final CompanyPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view is not of the
    // given class. The string names the field or method in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // tvCompanyValue is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    viewCompanyValue = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next message, so a
    // quick double tap calls moveToAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // moveToAdd receives the clicked view, which is the only way it can tell these nine click
        // targets apart, by their ids.
        target.moveToAdd(p0);
      }
    });
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_month_card, "field 'tvMonthCard'", TextView.class);
    target.tvYearCard = Utils.findRequiredViewAsType(source, R.id.tv_year_card, "field 'tvYearCard'", TextView.class);
    target.tvLifeCard = Utils.findRequiredViewAsType(source, R.id.tv_life_card, "field 'tvLifeCard'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    // rl_store_tree has no activity field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_store_tree, "method 'moveToAdd'");
    viewStoreTree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    // The fun_ views are also click targets only, and all of them share moveToAdd.
    view = Utils.findRequiredView(source, R.id.fun_xjkh, "method 'moveToAdd'");
    viewXjkh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_khzy, "method 'moveToAdd'");
    viewKhzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_plzy, "method 'moveToAdd'");
    viewPlzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_plxf, "method 'moveToAdd'");
    viewPlxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_czkzy, "method 'moveToAdd'");
    viewCzkzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fun_czkrz, "method 'moveToAdd'");
    viewCzkrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    // Save also goes to moveToAdd rather than a method of its own.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target first, so a second unbind fails with IllegalStateException instead of clearing
    // again.
    CompanyPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from here on the binding no longer refers to the activity.
    this.target = null;

    // Drops every activity field the constructor set, so the activity stops holding its views.
    target.mToolbar = null;
    target.tvCompanyName = null;
    target.tvCompanyValue = null;
    target.tvExpand = null;
    target.tvMonthCard = null;
    target.tvYearCard = null;
    target.tvLifeCard = null;
    target.tvTotal = null;
    target.ll_mouth = null;
    target.ll_year = null;
    target.ll_life = null;

    // Detaches each listener, because these listeners refer to target, and then drops the view.
    viewStoreTree.setOnClickListener(null);
    viewStoreTree = null;
    viewCompanyValue.setOnClickListener(null);
    viewCompanyValue = null;
    viewXjkh.setOnClickListener(null);
    viewXjkh = null;
    viewKhzy.setOnClickListener(null);
    viewKhzy = null;
    viewPlzy.setOnClickListener(null);
    viewPlzy = null;
    viewPlxf.setOnClickListener(null);
    viewPlxf = null;
    viewCzkzy.setOnClickListener(null);
    viewCzkzy = null;
    viewCzkrz.setOnClickListener(null);
    viewCzkrz = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
