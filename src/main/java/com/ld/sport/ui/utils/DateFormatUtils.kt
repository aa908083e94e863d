package com.ld.sport.ui.utils

import com.ld.sport.config.Constant
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Server times are "yyyy-MM-dd HH:mm:ss" wall-clock times of [SERVER_TIME_ZONE]; these functions
 * show them in the user's zone. Text that does not parse is returned as it is, null as "".
 */
object DateFormatUtils {
    private const val SERVER_TIME_ZONE = "GMT-4"
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** "yyyy-MM-dd" */
    fun getSimpleDateFormat0to10(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** "yyyy-MM-dd HH:mm" */
    fun getSimpleDateFormat0to16(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    /** The server time in [Constant.TimeZone], "yyyy-MM-dd HH:mm:ss". */
    fun getTimeZoneTime(time: String?): String {
        return getTimeZoneTime(time, Constant.TimeZone)
    }

    /** The server time in [timeZone], "yyyy-MM-dd HH:mm:ss". */
    fun getTimeZoneTime(time: String?, timeZone: String): String {
        return getTimeZoneTime(time, timeZone, false)
    }

    /** The server time in [timeZone]: "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd HH:mm" when [isShort]. */
    fun getTimeZoneTime(time: String?, timeZone: String, isShort: Boolean): String {
        return getTimeZoneTime(time, timeZone, outFormat(isShort))
    }

    /** The instant (epoch ms) in [timeZone]: "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd HH:mm" when [isShort]. */
    fun getTimeZoneTime(time: Long, timeZone: String, isShort: Boolean): String {
        val format = outFormat(isShort)
        format.timeZone = TimeZone.getTimeZone(timeZone)
        return format.format(Date(time))
    }

    /** The server time ("yyyy-MM-dd HH:mm:ss") in [timeZone], written with [format]. */
    fun getTimeZoneTime(time: String?, timeZone: String, format: SimpleDateFormat): String {
        return getTimeZoneTime(time, timeZone, format, DEFAULT_PATTERN)
    }

    /** The server time, written in [pattern], in [timeZone], written with [format]. */
    fun getTimeZoneTime(time: String?, timeZone: String, format: SimpleDateFormat, pattern: String): String {
        if (time.isNullOrEmpty()) {
            return ""
        }
        val serverFormat = SimpleDateFormat(pattern, Locale.US)
        serverFormat.timeZone = TimeZone.getTimeZone(SERVER_TIME_ZONE)
        val date = try {
            serverFormat.parse(time)
        } catch (e: ParseException) {
            null
        } ?: return time
        val outFormat = format.clone() as SimpleDateFormat
        outFormat.timeZone = TimeZone.getTimeZone(timeZone)
        return outFormat.format(date)
    }

    private fun outFormat(isShort: Boolean): SimpleDateFormat {
        return if (isShort) getSimpleDateFormat0to16() else SimpleDateFormat(DEFAULT_PATTERN, Locale.US)
    }
}
