/*
 * Binds MineFragment's views and listeners from the inflated layout and clears them again on
 * unbind. The constructor casts and assigns the four fields, makes a long press on the name label
 * call openTestNet, and makes a debounced click on the quit button call quitLogin. It keeps the
 * two clickable views so unbind can remove their listeners.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.payangps.R;
import com.ww.track.widget.NiceImageView;

public class MineFragment_ViewBinding implements Unbinder {

    public MineFragment target;

    public View userNameView;

    public View quitButton;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View v = Utils.findRequiredView(source, R.id.mine_user_acc_tv, "field 'userName' and method 'test'");
        target.userName = Utils.castView(v, R.id.mine_user_acc_tv, "field 'userName'", TextView.class);
        userNameView = v;
        // Returning true consumes the long press, so no normal click follows it.
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                target.openTestNet();
                return true;
            }
        });

        target.userHead = Utils.findRequiredViewAsType(source, R.id.mine_user_head_iv, "field 'userHead'",
                NiceImageView.class);
        target.groupList1 = Utils.findRequiredViewAsType(source, R.id.list_group1, "field 'groupList1'", ListView.class);
        target.groupList2 = Utils.findRequiredViewAsType(source, R.id.list_group2, "field 'groupList2'", ListView.class);

        // DebouncingOnClickListener drops a tap that comes too soon after the last one, so rapid
        // taps do not open several logout dialogs.
        v = Utils.findRequiredView(source, R.id.quit_btn, "method 'quitLogin'");
        quitButton = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quitLogin();
            }
        });
    }

    /**
     * Can run only once: the first call nulls target, and a second call throws
     * IllegalStateException. The fragment's view fields are nulled so they no longer point at the
     * released views.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.userHead = null;
        target.groupList1 = null;
        target.groupList2 = null;

        userNameView.setOnLongClickListener(null);
        userNameView = null;

        quitButton.setOnClickListener(null);
        quitButton = null;
    }
}
