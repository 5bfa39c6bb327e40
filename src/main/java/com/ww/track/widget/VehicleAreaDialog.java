/*
 * Shows the account's stores as a full-width list at the top of the window. setListView replaces
 * the rows, and a tap on a row sends that store's id and name to the listener, then closes the
 * dialog. The stores list and the adapter's names are filled in the same order, so a row position
 * also indexes its store.
 */
package com.ww.track.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ww.track.R;
import com.ww.track.bean.AccountStoresBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account's stores at the top of the screen; a tap reports the store and closes it.
 */
public class VehicleAreaDialog extends Dialog {

    /**
     * Holds one bean per adapter row at the same index; the click handler depends on the two
     * staying in the same order.
     */
    private final List<AccountStoresBean.DataBean> stores = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private ConfirmStoreListener listener;

    public VehicleAreaDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_vehicle_area);
        // Set after setContentView so that the window exists and the full-width, top-aligned
        // layout applies to the inflated content.
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.store_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AccountStoresBean.DataBean store = stores.get(position);
            // The listener is optional: with none set, a tap only dismisses the dialog.
            if (listener != null) {
                listener.confirmSubSotre(store.getId(), store.getName());
            }
            dismiss();
        });
    }

    public void setListView(AccountStoresBean bean) {
        // Both lists are cleared, so a second call replaces the rows instead of appending. Null
        // data leaves the list empty.
        stores.clear();
        adapter.clear();
        if (bean.getData() != null) {
            stores.addAll(bean.getData());
        }
        for (AccountStoresBean.DataBean store : stores) {
            adapter.add(store.getName());
        }
    }

    public void setOnConfirmStoreListener(ConfirmStoreListener listener) {
        this.listener = listener;
    }

    public interface ConfirmStoreListener {
        void confirmSubSotre(int storeId, String storeName);
    }
}
