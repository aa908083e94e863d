/*
 * Table-driven tests cover the string, number and date helpers of ui.utils. Each map pairs an
 * input with its expected result, and the input is passed as the assertion message so a failure
 * names its case. removeZero and removeSpacesInsideBraces are each checked both as a plain
 * function and as an extension.
 */
package com.ld.sport.ui.utils

import com.ld.sport.config.Constant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun removeZeroTrimsOnlyFractionZeros() {
        // Zeros are trimmed only after a decimal point, and a bare point goes too ("3.00" gives
        // "3"); "100", "1,000" and "" stay as they are.
        mapOf("12.500" to "12.5", "3.00" to "3", "10.0" to "10", "0.050" to "0.05", "100" to "100", "1,000" to "1,000", "" to "")
            .forEach { (s, r) ->
                assertEquals(s, r, removeZero(s))
                assertEquals(s, r, s.removeZero())
            }
    }

    @Test
    fun removeSpacesInsideBracesKeepsOtherSpaces() {
        mapOf(
            "{ count }" to "{count}", "[ amount ]" to "[amount]", "Win { a b } of [ x\ty ] now" to "Win {ab} of [xy] now",
            "{ a } and [ b ]{ c }" to "{a} and [b]{c}", "no { brace" to "no { brace", "plain text" to "plain text"
        ).forEach { (s, r) ->
            assertEquals(s, r, removeSpacesInsideBraces(s))
            assertEquals(s, r, s.removeSpacesInsideBraces())
        }
    }

    @Test
    fun dateFormatUtilsConvertServerTimeToZone() {
        val d = DateFormatUtils
        // With no zone argument, the zone set here in Constant.TimeZone is used.
        Constant.TimeZone = "GMT+8"
        // The expected values read server times as GMT-4: 10:00 there is 14:00 UTC, so 22:00 in
        // GMT+8 and 19:30 in GMT+5:30. GMT-4 itself gives the input back.
        assertEquals("2024-05-08 22:00:00", d.getTimeZoneTime("2024-05-08 10:00:00"))
        assertEquals("2024-05-08 19:30:00", d.getTimeZoneTime("2024-05-08 10:00:00", "GMT+5:30"))
        assertEquals("2024-05-08 20:00:00", d.getTimeZoneTime("2024-05-08 20:00:00", "GMT-4", false))
        // The true flag drops the seconds, so 20:00 becomes "2024-05-09 08:00" in GMT+8.
        assertEquals("2024-05-09 08:00", d.getTimeZoneTime("2024-05-08 20:00:00", "GMT+8", true))
        // A Long is epoch milliseconds, so 0 is midnight UTC and shows as 08:00 in GMT+8, or 20:00
        // the day before in GMT-4.
        assertEquals("1970-01-01 08:00:00", d.getTimeZoneTime(0L, "GMT+8", false))
        assertEquals("1969-12-31 20:00", d.getTimeZoneTime(0L, "GMT-4", true))
        assertEquals("2024-05-09", d.getTimeZoneTime("2024-05-08 20:00:00", "GMT+8", d.getSimpleDateFormat0to10()))
        assertEquals("2024-05-09 08:00", d.getTimeZoneTime("2024-05-08 20:00", "GMT+8", d.getSimpleDateFormat0to16(), "yyyy-MM-dd HH:mm"))
        // null gives an empty string, and text that is not a date comes back unchanged.
        assertEquals("", d.getTimeZoneTime(null, "GMT+8"))
        assertEquals("soon", d.getTimeZoneTime("soon", "GMT+8"))
    }

    @Test
    fun zeroToDoubleFallsBackToZero() {
        assertEquals(0.0, (null as String?).zeroToDouble(), 0.0)
        // Blank or non-numeric text gives 0.0, and surrounding spaces are trimmed before parsing
        // (" 7 " gives 7.0).
        mapOf("" to 0.0, "  " to 0.0, "abc" to 0.0, "12.5" to 12.5, " 7 " to 7.0, "-3" to -3.0)
            .forEach { (s, r) -> assertEquals(s, r, s.zeroToDouble(), 0.0) }
    }

    @Test
    fun isNumericAcceptsOnlyDigits() {
        // Only plain digits pass, leading zeros included; signs, points, spaces, letters and the
        // empty string fail.
        mapOf("123" to true, "0" to true, "007" to true, "" to false, "-1" to false, "1.5" to false, " 1" to false,
            "12a" to false, "/promotion/detail?id=3" to false)
            .forEach { (s, r) -> assertEquals(s, r, isNumeric(s)) }
    }
}
