/*
 * Checks two game-order adapters: the status label for each status code together with a missing
 * amount, and the per-platform summary row. Each test binds beans through TestSupport.show and
 * reads the texts of the row.
 */
package com.ld.sport.ui.betorder.gameorder

import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.http.bean.TicketOrderBean
import com.ld.sport.ui.language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameOrderTest {

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun gameOrdersShowStatusAndZeroForMissingAmount() {
        val adapter = GameBetInfoListAdapter(R.layout.item_game_bet_info_list)
        adapter.setNewInstance((1..4).map { TicketOrderBean(orderNo = "G$it", currencyType = "usdt", status = "$it") }.toMutableList())
        val rv = TestSupport.show(adapter)
        // Statuses "1" to "4" map, in that order, to these four labels.
        val statuses = listOf(R.string.game_unsettlement, R.string.settled, R.string.game_cancelled, R.string.rejected).map { LanguageManager.getString(it) }
        assertEquals(statuses, (0..3).map { text(TestSupport.row(rv, it), R.id.tv_order_status) })
        // A bean with no betAmount shows "0".
        assertEquals("0", text(TestSupport.row(rv, 0), R.id.tv_bet_amount))
    }

    @Test
    fun platformSummaryTruncatesStakeAndCountsBets() {
        val adapter = ThreeGameOrderAdapter()
        adapter.setNewInstance(mutableListOf(TicketOrderBean(currencyType = "USDT", betAmount = "1234.567", platformName = "PG", cnt = "4")))
        val row = TestSupport.row(TestSupport.show(adapter), 0)
        // The stake 1234.567 is cut, not rounded, to "1,234.56" and placed after the bet-amount
        // label.
        assertEquals(LanguageManager.getString(R.string.chat_order_betNum) + "1,234.56", text(row, R.id.order_m_user_name))
        // The bet count comes first, followed by the single-order label.
        assertEquals("4" + LanguageManager.getString(R.string.single_order), text(row, R.id.tv_status))
        assertEquals("PG", text(row, R.id.tv_m_title))
    }
}
