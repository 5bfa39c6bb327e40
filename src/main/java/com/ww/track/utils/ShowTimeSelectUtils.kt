/*
 * Drives a time-range popup. Preset radio buttons fill the range from DateUtils, two
 * TimePickerDialogs let the user set the start or end by hand, and a confirm button validates the
 * span and passes it to TimeSelectListener.startReplay. startDate and endDate are shared mutable
 * state: presets, picker callbacks and the confirm check all read or change the same Date objects
 * in place. currentCheckId carries the chosen preset between showings, and showAlarmTimeWindow
 * reapplies it each time the popup opens.
 */
package com.ww.track.utils

import android.content.Context
import android.support.v4.app.FragmentManager
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.ww.track.R
import com.ww.track.utils.popwindow.BasePopwindow
import java.text.SimpleDateFormat
import java.util.Date

class ShowTimeSelectUtils(var mContext: Context,var manager: FragmentManager) : OnDateSetListener {

    /**
     * 可选时间范围(3650天)
     */
    private val tenYears = 315360000000L
    private var popwindowShowTimeFilter: PopwindowShowTimeFilter? = PopwindowShowTimeFilter(mContext)

    private var startTimeTextView:TextView? = null
    private var endTimeTextView:TextView? = null

    /**
     * These are public and nullable. showAlarmTimeWindow resets both to today's range if either is
     * null, but every later method dereferences them with !!, so they must not be set to null
     * while the popup is in use.
     */
    var startDate: Date? = Date()
    var endDate: Date? = Date()

    private var mDialogStart: TimePickerDialog? = null
    private var mDialogEnd: TimePickerDialog? = null
    private var name: String? = null

    var timeSelectListener: TimeSelectListener? = null

    private var currentCheckId = R.id.today//默认选中今日

    init {
        // Both dialogs report back through this object's onDateSet. Their selectable range is
        // fixed when this object is built: from tenYears before construction up to the
        // construction moment.
        mDialogStart = TimePickerDialog.Builder()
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
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build()


        // This matches the start dialog except for its title. onDateSet tells the two dialogs
        // apart by comparing against these fields.
        mDialogEnd = TimePickerDialog.Builder()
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
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build()
        currentCheckId = R.id.today
    }

    fun showAlarmTimeWindow(view: View) {
        if (startDate == null || endDate == null) {//如果未初始化则给定默认值为今日
            val times = DateUtils.getToday()
            startDate = Date()
            endDate = Date()
            startDate?.time = times[0]
            endDate?.time = times[1]
        }
        val show: BasePopwindow.WindowUI? = popwindowShowTimeFilter?.showChoose(view)
        show?.let {
            startTimeTextView = it.rootView.findViewById<View>(R.id.start_time) as TextView?
            endTimeTextView = it.rootView.findViewById<View>(R.id.end_time) as TextView?
            val radioGroup = it.rootView.findViewById<View>(R.id.radio_gp) as RadioGroup

            // The preset is checked and applied directly before the change listener is attached.
            // The initial range therefore comes from this initCheckTime call, and the text views
            // show it at once. If the preset is one of the four handled ids, this replaces any
            // hand-picked times from an earlier showing.
            radioGroup.check(currentCheckId)
            initCheckTime(currentCheckId)
            showDate(startTimeTextView, endTimeTextView)
            // Switching presets records the new id for the next showing and overwrites both dates
            // in place.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                currentCheckId = checkedId
                initCheckTime(checkedId)
                showDate(startTimeTextView, endTimeTextView)
            }

            startTimeTextView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mDialogStart?.show(manager, "start")
                }
            })
            endTimeTextView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mDialogEnd?.show(manager, "end")
                }
            })


            // Confirm validates in a fixed order. A span above 2678400000 ms is refused first,
            // then an end before the start; an equal start and end passes. Only a valid range
            // closes the popup, and it is dismissed before startReplay is called.
            show.sure.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if((endDate!!.time-startDate!!.time)>2678400000L){
                        ToastUtils.showShort(mContext.getString(R.string.rs10219));
                        return;
                    }

                    if((endDate!!.time-startDate!!.time)<0){
                        ToastUtils.showShort(mContext.getString(R.string.rs10055));
                        return;
                    }


                    show.popupWindow.dismiss()
                    timeSelectListener?.startReplay(startDate!!.time, endDate!!.time)
                }
            })
        }
    }


    /**
     * Formats each date into its TextView. Passing null for a view skips it, which onDateSet uses
     * to refresh only the side that changed.
     */
    private fun showDate(startTime: TextView?, endTime: TextView?) {
        startTime?.let {
            it.text = com.blankj.utilcode.util.TimeUtils.millis2String(startDate!!.time,
                    SimpleDateFormat("yyyy-MM-dd HH:mm"))
        }
        endTime?.let {
            it.text = com.blankj.utilcode.util.TimeUtils.millis2String(endDate!!.time,
                    SimpleDateFormat("yyyy-MM-dd HH:mm"))
        }
    }

    /**
     * Maps a radio id to a DateUtils range. Any other id leaves times null, so both dates keep
     * their current values. Writes go through Date.time, so the existing Date objects are kept.
     */
    private fun initCheckTime(checkedId: Int) {
        var times: Array<Long>? = null
        when (checkedId) {
            R.id.today -> times = DateUtils.getToday()
            R.id.yesterday -> times = DateUtils.getYesterday()
            R.id.week -> times = DateUtils.getWeek()
            R.id.month -> times = DateUtils.getMonth()
        }
        if (times != null) {
            startDate!!.time = times[0]
            endDate!!.time = times[1]
        }
    }


    /**
     * Called by whichever picker was confirmed. The dialog is matched against the two fields, and
     * the epoch milliseconds go into the matching date. A picked time does not change
     * currentCheckId, so the radio selection may stop matching the shown range.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        when (timePickerView) {
            mDialogStart -> {
                startDate!!.time = millseconds
                showDate(startTimeTextView,null)
            }
            mDialogEnd -> {
                endDate!!.time = millseconds
                showDate(null,endTimeTextView)
            }
        }
    }

    /**
     * Receives the confirmed range as epoch milliseconds, start then end. When called from the
     * confirm button, start is never after end.
     */
    interface TimeSelectListener {
        fun startReplay(startTime: Long, endTime: Long)
    }
}
