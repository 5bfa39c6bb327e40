/*
 * Stand-in for the jzxiang time picker library (com.jzxiang.pickerview), which is not served:
 * told the picked time when the picker is confirmed.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
