/*
 * Checks the decimal formats and pattern suffixes that Constants hands out, under a German default
 * locale, so the expected dot separators show that the formats do not follow the locale. The
 * locale and toFixed are restored in finally because both are static and shared with other tests.
 */
package com.ld.sport.config

import java.math.RoundingMode
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class ConstantsTest {
    /**
     * Formats [v] with the default format for [pattern], cutting extra digits instead of rounding
     * them.
     */
    private fun down(pattern: String, v: Double) =
        Constants.getDefaultDecimalFormat(pattern).apply { roundingMode = RoundingMode.DOWN }.format(v)

    @Test
    fun decimalFormatsFollowCurrencyDecimals() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("1234.50", Constants.getShowDecimalFormat(2).format(1234.5))
            assertEquals("12", Constants.getShowDecimalFormat(0).format(12.4))
            assertEquals("1.500", Constants.getShowDecimalFormat("0.000").format(1.5))
            assertEquals("7", Constants.getShowDecimalFormat("0").format(7.0))
            // With toFixed 0 the suffix is "0" and an unknown code follows it, while "usdt" keeps
            // two decimals.
            Constants.toFixed = 0
            assertEquals("0", Constants.getToFixed())
            assertEquals("0", Constants.getToFixed("XYZ"))
            assertEquals("0.00", Constants.getToFixed("usdt"))
            Constants.toFixed = 2
            assertEquals("0.00", Constants.getToFixed())
            assertEquals("0", Constants.getToFixed("VND"))
            // "#,##0.00" cuts 1234.567 to 1,234.56; with the "0" suffix for VND, 1234567.9 becomes
            // 1,234,567.
            assertEquals("1,234.56", down("#,##" + Constants.getToFixed(), 1234.567))
            assertEquals("1,234,567", down("#,##" + Constants.getToFixed("VND"), 1234567.9))
        } finally {
            Locale.setDefault(locale)
            Constants.toFixed = 2
        }
    }
}
