/*
 * Shows the card balances and enabled card types for a selected account, and links to account,
 * device and card management screens. Each resume reloads card info and device totals for
 * mAccountId. Picking a store in VehicleAreaDialog switches mAccountId, reloads the card types and
 * repeats that reload. Observers on CardInfoViewModel turn the responses into row visibility,
 * balance texts and a device total. The save action passes the balances of the visible rows to
 * CompanyAddActivity through a sticky EventBus event.
 */
package com.ww.track.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.wanway.utils.view.ProgressDialog;
import com.ww.track.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.bean.AccountStoresBean;
import com.ww.track.bean.CardInfoBean;
import com.ww.track.bean.CardTypeBean;
import com.ww.track.bean.DevAllBean;
import com.ww.track.bean.IEvent;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.viewmodel.CardInfoViewModel;
import com.ww.track.widget.VehicleAreaDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CompanyPermissionActivity extends BaseActivity {
    Toolbar mToolbar;
    TextView tvCompanyName;
    TextView tvCompanyValue;
    TextView tvExpand;
    TextView tvMonthCard;
    TextView tvYearCard;
    TextView tvLifeCard;
    TextView tvTotal;
    /**
     * Row visibility marks which card kinds apply: code 1 shows ll_mouth, 12 shows ll_year and 120
     * shows ll_life. tv_save reads the visibility back to choose which balances to send.
     */
    LinearLayout ll_mouth;
    LinearLayout ll_year;
    LinearLayout ll_life;
    private VehicleAreaDialog dialog;
    private ProgressDialog progressDialog;
    private boolean filterFlag = true;
    private CardInfoViewModel cardInfoViewModel;
    /**
     * Starts as a freshly constructed bean and is replaced by updateUi with each response;
     * moveToAdd reads account name and balances from it.
     */
    private CardInfoBean mCardInfoBean = new CardInfoBean();
    /**
     * Account whose data is shown. initView sets it from the cached id, and a store picked in the
     * dialog replaces it; later resumes keep using the picked store.
     */
    private int mAccountId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_permission;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager manager = new ToolBarManager(this, mToolbar);
        manager.showBackIcon(true);
        manager.setTitle(getStringRes(R.string.rs100451));
        dialog = new VehicleAreaDialog(this, R.style.vehicle_dialog_top);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTips("");
        dialog.setOnConfirmStoreListener(new VehicleAreaDialog.ConfirmStoreListener() {
            @Override
            public void confirmSubSotre(int storeId, String storeName) {
                //确认切换账号信息
                mAccountId = storeId;
                // Card types are fetched only when the store changes; card info and totals follow
                // in updateData.
                cardInfoViewModel.getCardTypeList(String.valueOf(storeId));
                tvCompanyValue.setText(storeName);
                updateData();
            }
        });
        initViewModel();//注册跟MODEL的映射关系
        // Nothing is loaded here; onResume calls updateData with this id.
        mAccountId = Acache.get().getInt("accountId");
    }

    private void updateData() {
        cardInfoViewModel.getCardInfo(String.valueOf(mAccountId));
        cardInfoViewModel.getDevAll(String.valueOf(mAccountId));
    }

    @Override
    public void hidDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    public void initViewModel() {
        cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
        cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressDialog.show();
                } else {
                    hidDialog();
                }
            }
        });
        cardInfoViewModel.cardTypeLiveData.observe(this, new Observer<CardTypeBean>() {
            @Override
            public void onChanged(CardTypeBean cardTypeBean) {

                // Rows are hidden with INVISIBLE, which keeps their space, then shown again for
                // each returned code, so an empty list leaves all three hidden. Because updateUi
                // only shows rows, the final set depends on which of the two responses arrives
                // last.
                ll_mouth.setVisibility(View.INVISIBLE);
                ll_year.setVisibility(View.INVISIBLE);
                ll_life.setVisibility(View.INVISIBLE);
                if (cardTypeBean.getData().size() > 0) {
                    for (CardTypeBean.DataBean dataBean : cardTypeBean.getData()) {
                        switch (dataBean.getCode()) {
                            case 1:
                                ll_mouth.setVisibility(View.VISIBLE);
                                break;
                            case 12:
                                ll_year.setVisibility(View.VISIBLE);
                                break;
                            case 120:
                                ll_life.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        });

        cardInfoViewModel.cardInfoLiveData.observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean cardInfoBean) {
                updateUi(cardInfoBean);
            }
        });
        cardInfoViewModel.accountStoresLiveData.observe(this, new Observer<AccountStoresBean>() {
            @Override
            public void onChanged(AccountStoresBean accountStoresBean) {
                dialog.show();
                dialog.setListView(accountStoresBean);

            }
        });
        cardInfoViewModel.devAllLiveData.observe(this, new Observer<DevAllBean>() { //总数
            @Override
            public void onChanged(DevAllBean devAllBean) {
                // Appends the record count from the response's page to a label followed by a
                // full-width colon.
                tvTotal.setText(getStringRes(R.string.rs100458) + "：" + devAllBean.getPage().getCount());

            }
        });

    }

    private void showDialog() {
        // Uses the cached account id, not mAccountId. With a non-zero id the store list is fetched
        // and the accountStores observer opens the dialog with it; otherwise the dialog opens
        // without fetching.
        int accountId = Acache.get().getInt("accountId");
        if (accountId != 0) {
            cardInfoViewModel.getStoresData(accountId);
        } else {
            dialog.show();
        }
    }

    private void updateUi(CardInfoBean cardInfoBean) {  //初始化更新页面
        // Only makes rows visible and never hides them, so rows shown by an earlier card-type
        // response stay shown.
        for (Integer permission : cardInfoBean.getData().getPermissions()) {
            switch (permission) {
                case 1:
                    ll_mouth.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    ll_year.setVisibility(View.VISIBLE);
                    break;
                case 120:
                    ll_life.setVisibility(View.VISIBLE);
                    break;

            }
        }


        mCardInfoBean = cardInfoBean;
        tvCompanyName.setText(cardInfoBean.getData().getAccountName());
        tvMonthCard.setText(cardInfoBean.getData().getOneMonthBalance() + "");
        tvYearCard.setText(cardInfoBean.getData().getOneYearBalance() + "");
        tvLifeCard.setText(cardInfoBean.getData().getLifelongBalance() + "");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a child screen refreshes balances and totals.
        updateData();
    }

    public void moveToAdd(View view) {
        // The bundle is built on every click but passed only to DeviceTransferActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("accountId", mAccountId);
        bundle.putString("monthNum", "" + mCardInfoBean.getData().getOneMonthBalance());
        bundle.putString("accountName", "" + mCardInfoBean.getData().getAccountName());
        bundle.putString("yearNum", "" + mCardInfoBean.getData().getOneYearBalance());
        bundle.putString("lifeNum", "" + mCardInfoBean.getData().getLifelongBalance());
        switch (view.getId()) {
            case R.id.rl_store_tree:
            case R.id.tv_company_value:
                showDialog();
                break;
            case R.id.fun_xjkh:
                moveTo(CreateCustomerActivity.class, false);
                break;
            case R.id.fun_khzy:
                moveTo(CustomerTransferActivity.class, false);
                break;
            case R.id.fun_plzy:
                moveTo(DeviceTransferActivity.class, false, bundle);
                break;
            case R.id.fun_plxf:
                moveTo(BatchRenewalActivity.class, false);
                break;
            case R.id.fun_czkzy:
                moveTo(CardTransferActivity.class, false);
                break;
            case R.id.fun_czkrz:
                moveTo(CardRechargeJournalActivity.class, false);
                break;
            case R.id.tv_save:
                // Sends the account id plus only the balances whose rows are visible, keyed as
                // monthNum, yearNum and lifeNum. The post is sticky, so a subscriber that
                // registers later still receives the last event of that type.
                Map<String, Object> map = new HashMap<>();
                map.put("accountId", mAccountId);
                if (ll_mouth.getVisibility() == View.VISIBLE) {
                    map.put("monthNum", "" + mCardInfoBean.getData().getOneMonthBalance());
                }
                if (ll_year.getVisibility() == View.VISIBLE) {
                    map.put("yearNum", "" + mCardInfoBean.getData().getOneYearBalance());
                }
                if (ll_life.getVisibility() == View.VISIBLE) {
                    map.put("lifeNum", "" + mCardInfoBean.getData().getLifelongBalance());
                }
                EventBus.getDefault().postSticky(new IEvent(255, map));
                moveTo(CompanyAddActivity.class, false);
                break;
        }
    }
}
