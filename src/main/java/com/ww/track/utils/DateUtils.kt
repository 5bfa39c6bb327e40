/*
 * Computes fixed reporting ranges using the default calendar and time zone: today, yesterday, the
 * current Monday-based week and the current month. Each method returns a two-element array of
 * epoch milliseconds, start first and end second. Every range except yesterday ends at the moment
 * of the call.
 */
package com.ww.track.utils

import java.util.Calendar
import java.util.Date

class DateUtils {

    companion object {

        /**
         * 获取本周一0点到当前时间
         */
        fun getWeek(): Array<Long> {
            // 生成时间
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date

            val c = Calendar.getInstance()
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one gives Monday=1 and
            // Sunday=0. Sunday is remapped to 7 so that the week starts on Monday. For example,
            // Wednesday gives 3, and the add below moves back 2 days to Monday.
            var day = c.get(Calendar.DAY_OF_WEEK) - 1
            if (day == 0) {
                day = 7
            }
            //当前周的第一天
            c.add(Calendar.DATE, -day + 1)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            return arrayOf(c.timeInMillis, calendar.timeInMillis);
        }

        //获取系统时间前一天的0点和23点59分59秒
        fun getYesterday(): Array<Long> {
            // 生成时间
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            // Stepping back one second from today's midnight gives yesterday at 23:59:59.
            // Milliseconds are cleared afterwards, so the end is exactly that second.
            calendar.add(Calendar.SECOND,-1)
            calendar.set(Calendar.MILLISECOND, 0)

            val c = Calendar.getInstance()
            c.timeInMillis = date.getTime()
            c.add(Calendar.DATE, -1);
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            return arrayOf(c.timeInMillis,calendar.timeInMillis);
        }

        /**
         * 获取系统时间的当天0点到当前时间
         */
        fun getToday(): Array<Long> {
            // 生成时间
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date


            val c = Calendar.getInstance()
            c.timeInMillis = date.getTime()
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            return arrayOf(c.timeInMillis,calendar.timeInMillis);
        }

        /**
         * 获取系统时间的当月1日0点到当前时间
         */
        fun getMonth():Array<Long>{
            // 生成时间
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date

            val c = Calendar.getInstance()
            c.timeInMillis = date.getTime()
            // Setting day-of-month to 1 and clearing the time gives the first instant of the
            // current month.
            c.set(Calendar.DATE, 1)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            return arrayOf(c.timeInMillis,calendar.timeInMillis)
        }

    }
}
