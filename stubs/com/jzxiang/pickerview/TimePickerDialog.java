/*
 * Stand-in for the jzxiang time picker library (com.jzxiang.pickerview), which is not served:
 * a small working replacement, a dialog with the platform's date (and, for Type.ALL, time)
 * pickers between the set bounds that hands the picked time to its OnDateSetListener.
 */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Shows the platform date picker, and a 24-hour time picker only for Type.ALL, where the library
 * draws its own scrolling wheels.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder builder;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(builder.current);
        datePicker = new DatePicker(getContext());
        datePicker.setMinDate(builder.min);
        datePicker.setMaxDate(builder.max);
        datePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        if (builder.type == Type.ALL) {
            timePicker = new TimePicker(getContext());
            timePicker.setIs24HourView(true);
            timePicker.setHour(current.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(current.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        return new AlertDialog.Builder(getContext())
                .setTitle(builder.title)
                .setView(layout)
                .setNegativeButton(builder.cancel, null)
                .setPositiveButton(builder.sure, (dialog, which) -> {
                    if (builder.callBack != null) {
                        builder.callBack.onDateSet(this, getCurrentMillSeconds());
                    }
                })
                .create();
    }

    /** The time the pickers show, in epoch milliseconds. */
    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar.getTimeInMillis();
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel;
        private String sure;
        private String title;
        private long min;
        private long max = Long.MAX_VALUE;
        private long current = System.currentTimeMillis();
        private Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        /**
         * Like the cyclic, theme colour and wheel text setters below, this ignores its argument
         * and only returns the builder, whereas the library applies these settings to its wheels.
         */
        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long min) {
            this.min = min;
            return this;
        }

        public Builder setMaxMillseconds(long max) {
            this.max = max;
            return this;
        }

        public Builder setCurrentMillseconds(long current) {
            this.current = current;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
