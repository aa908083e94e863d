/*
 * Opens the promotion record popups in a host activity and checks their list rows, empty views,
 * column alignment and close controls. Every popup goes through show(), which sets the time zone
 * before the popup is built, shows it and lays it out. list() and row() lay the content out again,
 * so rows bound after the first pass can be found. DaySignPopupwindow fetches its records from the
 * shared backend, so daySign() waits until the list has an adapter.
 */
package com.ld.sport.ui.preferential.promotions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.http.bean.ButtonTemplatebean
import com.ld.sport.http.bean.ChuckActBean
import com.ld.sport.http.bean.LuckyRuleBean
import com.ld.sport.http.bean.MonthWeekBean.MonthCardDTO.RecordListDTO
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import razerdp.basepopup.BasePopupWindow

@RunWith(RobolectricTestRunner::class)
class PromotionRecordPopupsTest {
    private fun <T : BasePopupWindow> show(make: (Activity) -> T): T {
        // The zone has to be set before make() runs, because the rows format their times with it.
        Constant.TimeZone = "GMT+8"
        val popup = make(TestSupport.host())
        popup.showPopupWindow()
        TestSupport.layout(popup.contentView)
        return popup
    }

    /**
     * The content is laid out again on every call, so rows added after show() can be reached by
     * position.
     */
    private fun list(p: BasePopupWindow) = p.findViewById<RecyclerView>(R.id.rv_list).also { TestSupport.layout(p.contentView) }
    private fun row(p: BasePopupWindow, pos: Int) = TestSupport.row(list(p), pos)
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    // a tap at the centre of the close control the popup wires
    private fun assertCloses(p: BasePopupWindow, id: Int) {
        TestSupport.tap(p.contentView, p.findViewById(id))
        TestSupport.layout(p.contentView)
        assertFalse(p.isShowing)
    }

    // each header cell stands over the row cell of its column (item_day_sign_record)
    private fun assertColumns(p: BasePopupWindow, heads: List<String>) {
        // The header is the parent group of the tv_amount in the popup's own content. Its children
        // are the header cells.
        val head = p.findViewById<View>(R.id.tv_amount).parent as ViewGroup
        val cells = { g: ViewGroup -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }
        // A cell's centre is its on-screen left edge plus half its width, so header and row cells
        // are compared in one coordinate space.
        val centre = { v: View -> IntArray(2).also(v::getLocationOnScreen)[0] + v.width / 2 }
        assertEquals(heads, cells(head).map { it.text.toString() })
        assertEquals(cells(row(p, 0) as ViewGroup).map(centre), cells(head).map(centre))
    }

    private fun daySign(): BasePopupWindow {
        TestSupport.backend()
        val p = show { DaySignPopupwindow(it) }
        TestSupport.await { p.findViewById<RecyclerView>(R.id.rv_list).adapter != null }
        return p
    }

    private fun template(vararg records: ButtonTemplatebean.ListDTO) = show { BottonTemplatePromotionsRecordPopupwindow(it, records.toList()) }
    /**
     * Every status gets the same record otherwise, so only the state label differs between rows.
     */
    private fun claims(vararg status: String) = show { OrderRecordPopupwindow(it, status.map { s -> ChuckActBean.RecordDTO("2024-05-08", "100", s, "USDT") }) }

    @Test
    fun buttonTemplateRecordsListOrShowEmptyViewAndClose() {
        val p = template(ButtonTemplatebean.ListDTO("2024-05-08", "a", "1"), ButtonTemplatebean.ListDTO("2024-05-09", "b", "2"))
        assertEquals(2, list(p).adapter!!.itemCount)
        assertEquals(listOf("No records"), TestSupport.texts(list(template())))
        assertCloses(p, R.id.iv_close)
    }

    @Test
    fun buttonTemplateRecordConvertsDayToZoneMinutes() {
        val p = template(ButtonTemplatebean.ListDTO("2024-05-08", "Weekly bonus", "12.50"))
        // A day-only value gains " 12:00" when shown, and an amount of "12.50" is trimmed to
        // "12.5".
        assertEquals(listOf("2024-05-08 12:00", "Weekly bonus", "12.5"), TestSupport.texts(row(p, 0)))
    }

    @Test
    fun claimRecordShowsReviewState() {
        val p = claims("1", "2", "3", "9")
        // Statuses "1", "2" and "3" map to the three review labels. An unknown status such as "9"
        // leaves the label empty.
        assertEquals(listOf("Pending review", "Approved", "Rejected", ""), (0..3).map { text(row(p, it), R.id.tv_state) })
    }

    @Test
    fun orderRecordsListClaimsAndClose() {
        val p = claims("1", "2")
        assertEquals(2, list(p).adapter!!.itemCount)
        assertCloses(p, R.id.tv_close)
    }

    @Test
    fun daySignRecordShowsZoneTimeRoundAndTrimmedAmount() {
        val r = row(daySign(), 1)
        // The stubbed record at position 1 is five days before today at 21:13:00 in the popup's
        // zone, and its amount is trimmed to "1.5".
        assertEquals("${LocalDate.now().minusDays(5)} 21:13:00", text(r, R.id.tv_time))
        assertEquals("2", text(r, R.id.tv_order_no))
        assertEquals("1.5", text(r, R.id.tv_amount))
    }

    @Test
    fun daySignPopupListsFetchedRecordsAndCloses() {
        val p = daySign()
        assertEquals(7, list(p).adapter!!.itemCount)
        // The third header cell has no text, yet it still has to sit over its row column.
        assertColumns(p, listOf("Time", "Round", "", "Amount"))
        // iv_close and tv_close are one "×": a tap on tv_close's place reaches the iv_close this popup wires
        assertCloses(p, R.id.tv_close)
    }

    @Test
    fun luckyRecordLineFillsTimeAndRemark() {
        val p = show { LuckyRecordPopupwindow(it, listOf(LuckyRuleBean.RecordDTO("2024-05-08 10:00:00", "iPhone"))) }
        // The line is the zone-shifted time, then " won ", then the remark. A stored 10:00:00
        // shows as 22:00:00.
        assertEquals("2024-05-08 22:00:00 won iPhone", text(row(p, 0), R.id.tv_sum))
    }

    @Test
    fun luckyRecordPopupListsDrawsAndCloses() {
        // This builds three records on consecutive days, one per index.
        val p = show { LuckyRecordPopupwindow(it, List(3) { i -> LuckyRuleBean.RecordDTO("2024-05-0${i + 1} 10:00:00", "x") }) }
        assertEquals(3, list(p).adapter!!.itemCount)
        assertCloses(p, R.id.tv_close)
    }

    @Test
    fun cardRecordShowsTrimmedAmountAndGame() {
        val r = row(show { MonthWeekRecordPopupwindow(it, listOf(RecordListDTO("2024-05-08", "12.50", "Slots"))) }, 0)
        assertEquals(listOf("12.5", "Slots"), listOf(R.id.tv_amount, R.id.tv_account).map { text(r, it) })
    }

    @Test
    fun cardRecordPopupNamesColumnsShowsEmptyViewAndCloses() {
        // With an empty list, the only text in the list is the "No records" empty view.
        assertEquals(listOf("No records"), TestSupport.texts(list(show { MonthWeekRecordPopupwindow(it, listOf()) })))
        val p = show { MonthWeekRecordPopupwindow(it, listOf(RecordListDTO("2024-05-08", "12.50", "Slots"))) }
        assertColumns(p, listOf("Time", "Round", "Available games", "Amount received"))
        assertCloses(p, R.id.iv_close)
    }
}
