/*
 * Binds two TransactionRecordBean rows through TransactionListAdapter in a host activity and
 * checks how each field renders. The rendering depends on Constants.toFixed for decimals and on
 * Constant.TimeZone for the bet time, so both are set before binding. The first record, with a
 * positive amount and an order number, gives the "+ " prefix, default colour, a visible type
 * description and copy-on-tap. The second, with a negative amount and no order number, gives the
 * teal colour and a hidden description.
 */
package com.ld.sport.ui.me.transactions

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.TransactionRecordBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionsTest {

    @Test
    fun amountSignColourAndOrderRowFollowTheRecord() {
        // With two decimals, a tradeAmount of "12.5" shows as "12.50" and "-3" as "-3.00".
        Constants.toFixed = 2
        // Under this zone, a stored time of 10:00:00 is shown as 22:00:00.
        Constant.TimeZone = "GMT+8"
        val adapter = TransactionListAdapter(R.layout.item_transaction_list)
        adapter.setNewInstance(mutableListOf(
            TransactionRecordBean("usdt", "2024-05-08 10:00:00", amountAfter = "20", tradeAmount = "12.5", orderNo = "A1"),
            TransactionRecordBean("usdt", tradeAmount = "-3")))
        val a = TestSupport.host()
        val rv = TestSupport.show(adapter, a)
        val (r0, r1) = listOf(0, 1).map { TestSupport.row(rv, it) }
        val text = { r: View, id: Int -> r.findViewById<TextView>(id).text.toString() }
        val colour = { r: View -> r.findViewById<TextView>(R.id.tv_transaction_amount).currentTextColor }
        // A positive amount gets "+ " with a space before the number. tv_transaction_type shows
        // the order number.
        assertEquals(listOf("+ 12.50", "2024-05-08 22:00:00", "20.00", "A1"), listOf(R.id.tv_transaction_amount, R.id.tv_bet_time, R.id.tv_underway, R.id.tv_transaction_type).map { text(r0, it) })
        assertEquals(a.getColor(R.color.color_333333_ffffff), colour(r0))
        assertEquals("-3.00", text(r1, R.id.tv_transaction_amount))
        // A negative amount keeps its minus sign, gets no prefix, and uses teal_200 instead of the
        // default text colour.
        assertEquals(a.getColor(R.color.teal_200), colour(r1))
        assertEquals(View.VISIBLE, r0.findViewById<View>(R.id.tv_transaction_type_desc).visibility)
        assertEquals(View.GONE, r1.findViewById<View>(R.id.tv_transaction_type_desc).visibility)
        // Tapping the order number copies "A1" to the system clipboard.
        r0.findViewById<View>(R.id.tv_transaction_type).performClick()
        assertEquals("A1", a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }
}
