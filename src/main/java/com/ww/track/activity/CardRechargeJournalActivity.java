/*
 * Shows a paged list of card recharge journal entries for the cached account over a date range.
 * initView registers the view model observers and sets a default range that ends at the last
 * second of today and starts 30 days earlier. It then builds the two date pickers and the list,
 * which requests page 1. The pickers only change the stored range. The search button,
 * pull-to-refresh and load-more each call request with the current page, and the journal observer
 * either replaces or appends to the shared list depending on the page number.
 */
package com.ww.track.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.track.R;
import com.ww.track.adapter.ChargeJournalAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.bean.BaseBean;
import com.ww.track.bean.CardRechargeJournal;
import com.ww.track.bean.IEvent;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.viewmodel.CardInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardRechargeJournalActivity extends BaseActivity implements OnDateSetListener, OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {


    /**
     * Set by CardRechargeJournalActivity_ViewBinding from the layout and set back to null by its
     * unbind, as are startDate and endDate.
     */
    Toolbar mToolbar;
    LFRecyclerView mRecyclerView;


    private CardInfoViewModel cardInfoViewModel;
    private TimePickerDialog mDialogStart;
    private TimePickerDialog mDialogEnd;
    /**
     * Replaced in initData by the cached account id as text, and sent with every request.
     */
    private String targetAccountId = "";
    private boolean isLoadMore = true;
    private List<CardRechargeJournal> mJournalList = new ArrayList<>();
    private ChargeJournalAdapter journalAdapter;
    /**
     * Page number starting at 1. Search and refresh reset it to 1 and load-more increments it; the
     * observer reads it to decide whether to replace or append.
     */
    private int currentPage = 1;
    /**
     * Rows per page; a response with fewer rows than this turns load-more off.
     */
    private int pageSize = 20;
    EditText startDate;
    EditText endDate;
    /**
     * Range bounds in epoch seconds. initData overwrites both before the first request, and
     * onDateSet changes one of them after each pick.
     */
    private long startDateSeconds = System.currentTimeMillis() / 1000;
    private long endDateSeconds = System.currentTimeMillis() / 1000;
    /**
     * Three 365-day years in milliseconds, 24*3600*365*3*1000 = 94,608,000,000. Both pickers
     * subtract it from now to get the earliest day the user can pick.
     */
    private long threeYears = 24L * 3600L * 365L * 3L * 1000L;
    private long threeDays = 24L * 3600L * 3L * 1000L;
    /**
     * Formats millisecond times as year-month-day text for the two date fields.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_recharge_journal;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. The subscription is sticky, so the last
        // posted IEvent is delivered as soon as this activity registers.
        EventBus.getDefault().register(this);
        cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager manager = new ToolBarManager(this, mToolbar);
        manager.showBackIcon(true);
        manager.setTitle(getStringRes(R.string.rs10164));

        // Observers must exist before initRecyclerView issues the first request. initData must run
        // before it so that the request and the two date fields use the 30-day default rather than
        // the field initialisers.
        initViewModel();
        initData();
        initTimePickerDialog();
        initRecyclerView();
        startDate.setText(getDateToString(startDateSeconds * 1000));
        endDate.setText(getDateToString(endDateSeconds * 1000));
    }

    private static final int REQUEST_CODE_SCAN = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {

        }
    }

    private void initData() {
        // Kept as a string because request passes every argument as text.
        targetAccountId = String.valueOf(Acache.get().getInt("accountId"));
        // Example: if today ends at second T, the range runs from T - 2,592,000 (30 days of 86,400
        // s) to T.
        startDateSeconds = getTodayMills() / 1000 - 86400 * 30;
        endDateSeconds = getTodayMills() / 1000;
    }


    public void initViewModel() {
        cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showProgress();
                } else {
                    hidDialog();
                }
            }
        });

        // Page 1 replaces the list and later pages append to it. Load-more stays on only after a
        // full page, so 20 rows keep it on while 7 rows turn it off. A null result or null data
        // leaves the list as it was.
        cardInfoViewModel.cardRechargeJournalLiveData.observe(this, new Observer<BaseBean<List<CardRechargeJournal>>>() {
            @Override
            public void onChanged(BaseBean<List<CardRechargeJournal>> result) {
                if (result != null) {
                    List<CardRechargeJournal> mData = result.getData();
                    if (mData != null) {
                        if (currentPage == 1) {
                            mJournalList.clear();
                        }
                        mJournalList.addAll(mData);
                        journalAdapter.setList(mJournalList);
                        mRecyclerView.setLoadMore(mData.size() >= pageSize);
                        journalAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void moveToAdd(View view) {
        switch (view.getId()) {
            // Picking a date only updates the stored range; nothing is fetched until search is
            // pressed.
            case R.id.start_date:
                mDialogStart.show(getSupportFragmentManager(), "all");
                break;
            case R.id.end_date:
                mDialogEnd.show(getSupportFragmentManager(), "all");
                break;
            case R.id.search:
                // Search restarts from page 1 so the observer replaces the list instead of
                // appending.
                currentPage = 1;
                request();
                break;
        }

    }

    private void initRecyclerView() {
        // Load-more starts disabled; the observer enables it once a full page arrives.
        mRecyclerView.setLoadMore(false);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares mJournalList, which the observer clears and refills in place.
        journalAdapter = new ChargeJournalAdapter(mJournalList, true);
        mRecyclerView.setAdapter(journalAdapter);
        request();
    }

    private void request() {
        // Arguments go in this order: account id, page, page size, end seconds, start seconds and
        // a fixed "1", all as strings. Results come back through cardRechargeJournalLiveData.
        cardInfoViewModel.getCardChargeJournal(targetAccountId, String.valueOf(currentPage), String.valueOf(pageSize), String.valueOf(endDateSeconds), String.valueOf(startDateSeconds), "1");
    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onRecyclerViewScrollChange(View view, int i, int i1) {
    }

    private void initTimePickerDialog() {
        // Both pickers share every setting except the title: day precision, a window from three
        // years before now up to now, and now as the first selection. This activity is the
        // callback for both, and onDateSet tells them apart.
        mDialogStart = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(CommonUtils.getString(mContext, R.string.replay_time_cancel))
                .setSureStringId(CommonUtils.getString(mContext, R.string.replay_time_confirm))
                .setTitleStringId(CommonUtils.getString(mContext, R.string.title_start_time))
                .setYearText(CommonUtils.getString(mContext, R.string.picker_year))
                .setMonthText(CommonUtils.getString(mContext, R.string.picker_month))
                .setDayText(CommonUtils.getString(mContext, R.string.picker_day))
                .setHourText(CommonUtils.getString(mContext, R.string.picker_hour))
                .setMinuteText(CommonUtils.getString(mContext, R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - threeYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        mDialogEnd = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(CommonUtils.getString(mContext, R.string.replay_time_cancel))
                .setSureStringId(CommonUtils.getString(mContext, R.string.replay_time_confirm))
                .setTitleStringId(CommonUtils.getString(mContext, R.string.title_end_time))
                .setYearText(CommonUtils.getString(mContext, R.string.picker_year))
                .setMonthText(CommonUtils.getString(mContext, R.string.picker_month))
                .setDayText(CommonUtils.getString(mContext, R.string.picker_day))
                .setHourText(CommonUtils.getString(mContext, R.string.picker_hour))
                .setMinuteText(CommonUtils.getString(mContext, R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - threeYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Compares the dialog instance to decide which bound to set. The picked time is cut to
        // whole seconds, so 1,500,999 ms becomes 1,500 s.
        String text = getDateToString(millseconds);
        if (timePickerView.equals(mDialogStart)) {
            startDate.setText(text);
            startDateSeconds = millseconds / 1000;
        } else if (timePickerView.equals(mDialogEnd)) {
            endDate.setText(text);
            endDateSeconds = millseconds / 1000;
        }
    }

    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 and stops the spinner after a fixed 1 s, whenever the response arrives.
        // The null check covers the view having been cleared by unbind in the meantime.
        currentPage = 1;
        isLoadMore = false;
        request();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopRefresh(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Advances the page before requesting so the observer appends; the footer stops after a
        // fixed 1.5 s.
        currentPage++;
        request();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopLoadMore();
                }
            }
        }, 1500);
    }

    /**
     * Returns today at 23:59:59 in the device's default time zone. The millisecond field is not
     * reset and keeps the current value; initData drops it by dividing by 1000.
     */
    private long getTodayMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime().getTime();

    }
}
