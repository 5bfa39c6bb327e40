/*
 * Stand-in for the jzxiang time picker library (com.jzxiang.pickerview), which is not served:
 * the fields a picker shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL,
    YEAR_MONTH_DAY
}
