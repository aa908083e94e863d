/*
 * Checks the bet-order screens: the copy icon of the order-number row, the currency totals of the
 * settled list and the date-range popup. The popup tests fix the current time and zone, open the
 * popup on a preset index and record each callback as a list of start, end and index. Clicking a
 * preset, or confirming a custom range, is expected to report the range and close the popup; ms()
 * turns the expected times into the same millisecond strings.
 */
package com.ld.sport.ui.betorder

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.webview.WheelTimePickerView
import java.text.SimpleDateFormat
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BetOrderTest {

    /**
     * Every popup callback, in order, as start, end and index.
     */
    private val calls = mutableListOf<List<Any>>()

    /**
     * Opens the popup with "now" fixed at 10:00 on a fixed day in GMT+8 and [index] as the preset
     * chosen at the start.
     */
    private fun popup(index: Int): Sport188OrderSelectTimePopupwindow {
        Constant.time = "2024-05-08 10:00:00"
        Constant.TimeZone = "GMT+8"
        val popup = Sport188OrderSelectTimePopupwindow(TestSupport.host(), index) { s, e, i -> calls += listOf(s, e, i) }
        popup.showPopupWindow()
        idle()
        assertTrue(popup.isShowing)
        return popup
    }

    /**
     * Runs the main-looper tasks due within the next second, including delayed ones that a plain
     * idle() would leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Parses in the JVM default zone and returns epoch milliseconds as a string, the form in which
     * the callback's bounds are compared.
     */
    private fun ms(time: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)!!.time.toString()

    private fun click(popup: Sport188OrderSelectTimePopupwindow, id: Int) {
        popup.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun onlyOrderNumberRowCopiesItsValue() {
        val adapter = BetOrderScoreAdapter()
        val label = LanguageManager.getString(R.string.user_betRecord_orderNo)
        adapter.setNewInstance(mutableListOf(Beans.BetOrderDetailsBean(label, "OD123"), Beans.BetOrderDetailsBean("Stake", "10")))
        val rv = TestSupport.show(adapter)
        // Only the row whose label equals the order-number string shows a copy icon.
        val (copy, none) = (0..1).map { TestSupport.row(rv, it).findViewById<View>(R.id.iv_copy) }
        assertEquals(View.VISIBLE, copy.visibility)
        assertEquals(View.GONE, none.visibility)
        copy.performClick()
        assertEquals("OD123", rv.context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun currencyTotalsUseCoinDecimals() {
        val adapter = SettledFromAdapter()
        adapter.setNewInstance(mutableListOf(Beans.UnsettledFromBean("USDT", 10.0, 5.5, "3")))
        val row = TestSupport.row(TestSupport.show(adapter), 0)
        // Both totals get two decimals for USDT: 10.0 becomes "10.00" and 5.5 becomes "5.50".
        assertEquals(listOf("USDT", "10.00", "5.50", "3"), TestSupport.texts(row))
        assertEquals(row.context.getColor(R.color.teal_200), row.findViewById<TextView>(R.id.tv_all_maybe_win_amount).currentTextColor)
    }

    @Test
    fun presetsReportDayBoundsAndClose() {
        val popup = popup(0)
        assertTrue(popup.findViewById<RadioButton>(R.id.rb_today).isChecked)
        click(popup, R.id.rb_yesterday)
        // Yesterday is the whole day before the fixed one, from 00:00:00 to 23:59:59, reported
        // with index 1, and the popup closes.
        assertEquals(listOf(ms("2024-05-07 00:00:00"), ms("2024-05-07 23:59:59"), 1), calls.last())
        assertFalse(popup.isShowing)
        // Clicked after the popup has closed, the seven-day preset still reports: six days back
        // through the end of today makes seven days.
        click(popup, R.id.rb_seven)
        assertEquals(listOf(ms("2024-05-02 00:00:00"), ms("2024-05-08 23:59:59"), 2), calls.last())
    }

    @Test
    fun customRangeDefaultsToLastThirtyDays() {
        val popup = popup(3)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.timepicker_start).visibility)
        // The custom range starts thirty days back, counting today: 22 days at the end of the
        // earlier 30-day month plus 8 days of the current one make 30.
        assertEquals("2024-04-09", popup.findViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("2024-05-08", popup.findViewById<TextView>(R.id.tv_end_time).text.toString())
        click(popup, R.id.ll_end_time)
        val end = popup.findViewById<WheelTimePickerView>(R.id.timepicker_end)
        assertEquals(View.VISIBLE, end.visibility)
        // The end picker cannot go earlier than the chosen start at midnight.
        assertEquals(ms("2024-04-09 00:00:00"), end.mPickerOptions.startDate.timeInMillis.toString())
        // A real touch on the start field switches back to the start picker and hides the end
        // picker.
        TestSupport.tap(popup.contentView, popup.findViewById(R.id.ll_start_time))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.timepicker_start, R.id.timepicker_end).map { popup.findViewById<View>(it).visibility })
        click(popup, R.id.btn_sure)
        // Confirming reports the custom range from the start of its first day to the end of its
        // last, with index 3.
        assertEquals(listOf(ms("2024-04-09 00:00:00"), ms("2024-05-08 23:59:59"), 3), calls.last())
        assertFalse(popup.isShowing)
        // A fresh popup is needed because the first one has closed; the close icon must dismiss
        // it.
        val other = popup(3)
        click(other, R.id.iv_close)
        assertFalse(other.isShowing)
    }
}
