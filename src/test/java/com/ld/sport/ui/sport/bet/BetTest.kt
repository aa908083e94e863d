/*
 * Robolectric tests check that both bet-slip adapters open the stake keypad on one row at a time.
 * selectRow2 is the shared first step. It expects the keypad on row 0 only, taps row 2's stake
 * field and expects the keypad and red outline to move there. Then it types 1, point, 5 on row 2's
 * own keys and expects "1.5" in that row alone. Each test then checks what its adapter shows
 * afterwards.
 */
package com.ld.sport.ui.sport.bet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BetTest {
    /**
     * Reads the view's visibility in rows 0 to 2, so every assertion here assumes a list of
     * exactly three rows.
     */
    private fun vis(rv: RecyclerView, id: Int) = (0..2).map { TestSupport.row(rv, it).findViewById<View>(id).visibility }
    /**
     * Gives the drawable resource that the row's ll_edit background was created from, through
     * Robolectric's shadow, so a row's outline can be compared with a resource id.
     */
    private fun bg(rv: RecyclerView, pos: Int) = shadowOf(TestSupport.row(rv, pos).findViewById<View>(R.id.ll_edit).background).createdFromResId

    private fun selectRow2(rv: RecyclerView) {
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), vis(rv, R.id.ll_keyboard))
        // a tap in the middle of row 2's stake field, where the field swallows touches for itself
        TestSupport.tap(rv, TestSupport.row(rv, 2).findViewById(R.id.et_bet_number))
        TestSupport.layout(rv)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), vis(rv, R.id.ll_keyboard))
        assertEquals(R.drawable.bg_cb222f_5_stork, bg(rv, 2))
        assertEquals(R.drawable.bg_f5f5f5_5_stork, bg(rv, 0))
        val keys = TestSupport.row(rv, 2).findViewById<ViewGroup>(R.id.keyboard_view)
        // Each key is found by its text inside row 2's keyboard_view; single() fails the test if
        // no key, or more than one, shows that text.
        listOf("1", ".", "5").forEach { k -> TestSupport.tap(rv, ArrayList<View>().also { keys.findViewsWithText(it, k, View.FIND_VIEWS_WITH_TEXT) }.single()) }
        assertEquals(listOf("", "", "1.5"), (0..2).map { TestSupport.row(rv, it).findViewById<TextView>(R.id.et_bet_number).text.toString() })
    }

    @Test
    fun singleSlipKeypadOnSelectedRowOnly() {
        val a = Sport188BetAdapter().apply { setList(listOf("a", "b", "c")) }
        val rv = TestSupport.show(a)
        selectRow2(rv)
        // The single adapter is switched out of parlay mode only after a row was selected; once
        // rebound, the keypad, edit box and handicap label must be GONE in every row.
        a.isParlay = false
        a.notifyDataSetChanged()
        TestSupport.layout(rv)
        listOf(R.id.ll_keyboard, R.id.ll_edit, R.id.tv_handicap).forEach { assertEquals(List(3) { View.GONE }, vis(rv, it)) }
    }

    @Test
    fun parlaySlipKeypadOnSelectedRowOnly() {
        // The parlay adapter is given isParlay = false before it is shown, yet the keypad still
        // follows the tap and the edit box stays visible on all three rows.
        val a = Sport188BetParlayAdapter().apply { setList(listOf("a", "b", "c")); isParlay = false }
        val rv = TestSupport.show(a)
        selectRow2(rv)
        assertEquals(List(3) { View.VISIBLE }, vis(rv, R.id.ll_edit))
    }
}
