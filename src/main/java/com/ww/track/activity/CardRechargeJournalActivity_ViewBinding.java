/*
 * Binds CardRechargeJournalActivity's toolbar, list and two date fields from a root view, and
 * routes clicks on both date fields and the search button to moveToAdd through debouncing
 * listeners. The constructor must run before the activity uses those fields. unbind reverses the
 * binding exactly once, clearing the fields and removing the listeners.
 */
package com.ww.track.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.track.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class CardRechargeJournalActivity_ViewBinding implements Unbinder {
  private CardRechargeJournalActivity target;

  private View view7f0902bb;

  private View view7f090101;

  private View view7f090280;

  @UiThread
  public CardRechargeJournalActivity_ViewBinding(CardRechargeJournalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRechargeJournalActivity_ViewBinding(final CardRechargeJournalActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    // One lookup serves both the field and the click handler; a missing view fails here with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'moveToAdd'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", EditText.class);
    view7f0902bb = view;
    // moveToAdd switches on the view id, so all three listeners can share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'moveToAdd'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", EditText.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'moveToAdd'");
    view7f090280 = view;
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
    CardRechargeJournalActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.startDate = null;
    target.endDate = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
  }
}
