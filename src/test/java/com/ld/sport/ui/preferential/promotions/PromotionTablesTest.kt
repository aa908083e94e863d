/*
 * Binds each promotion table adapter in a RecyclerView and checks texts, striping and tints per
 * row. The show() helper sets Constants.overallColor, loads the given items and shows the adapter
 * through TestSupport, so every test sees the same accent colour. Several adapters reformat values
 * on binding: they trim trailing zeros, add prefixes or suffixes, or join two fields. The expected
 * strings below show the exact result for each input.
 */
package com.ld.sport.ui.preferential.promotions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.ActiveTreasureReceiveRecordBean.ActiveTreasureReceiveRecordListBean
import com.ld.sport.http.bean.ChuckActBean
import com.ld.sport.http.bean.DaySignBean
import com.ld.sport.http.bean.HelpActBean
import com.ld.sport.http.bean.HighBonusBean
import com.ld.sport.http.bean.MonthWeekBean.MonthCardDTO.SignListDTO
import com.ld.sport.http.bean.OutrightPromotionBean
import com.ld.sport.http.bean.ParlayPromotionBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionTablesTest {
    private fun <T> show(adapter: BaseQuickAdapter<T, *>, vararg items: T): RecyclerView {
        // The colour is set before binding, because some adapters tint views with it while
        // binding.
        Constants.overallColor = "#CB222F"
        adapter.setNewInstance(items.toMutableList())
        return TestSupport.show(adapter)
    }

    private fun texts(rv: RecyclerView, pos: Int) = TestSupport.texts(TestSupport.row(rv, pos))
    private fun view(rv: RecyclerView, pos: Int, id: Int) = TestSupport.row(rv, pos).findViewById<View>(id)
    private fun text(rv: RecyclerView, pos: Int, id: Int) = (view(rv, pos, id) as TextView).text.toString()
    private fun bg(rv: RecyclerView, pos: Int, id: Int) = (view(rv, pos, id).background as ColorDrawable).color

    @Test
    fun chuckActTiersAreStriped() {
        val rv = show(ChuckActAdapter(), ChuckActBean.ListDTO("100", "10", "3"), ChuckActBean.ListDTO("500", "60", "5"))
        // Rows alternate their background: even positions use color_f7f7f7_1f1f1f and odd
        // positions use color_ffffff_2c2c2c.
        assertEquals(rv.context.getColor(R.color.color_f7f7f7_1f1f1f), bg(rv, 0, R.id.ll_item))
        assertEquals(rv.context.getColor(R.color.color_ffffff_2c2c2c), bg(rv, 1, R.id.ll_item))
        assertEquals(listOf("500", "60", "5"), texts(rv, 1))
    }

    @Test
    fun daySignTableTintsTheLastRow() {
        val rv = show(DaySignAdapter(), DaySignBean("Day 1", first = "1", second = "2"), DaySignBean("Day 7", first = "8", second = "10"))
        assertEquals(listOf("Day 7", "8", "10"), texts(rv, 1))
        // Only the last row's second column is drawn in overallColor. Earlier rows keep
        // color_333333_ffffff.
        assertEquals(Color.parseColor("#CB222F"), (view(rv, 1, R.id.tv_second) as TextView).currentTextColor)
        assertEquals(rv.context.getColor(R.color.color_333333_ffffff), (view(rv, 0, R.id.tv_second) as TextView).currentTextColor)
    }

    @Test
    fun daySignStripShowsAmountsAndDaySevenOnItsOwnLayout() {
        // Days 1–6 carry an amount and itemType 1. Day 7 has a null amount and itemType 2.
        val days = (1..7).map { DaySignBean("Day $it", amount = if (it < 7) "$it" else null, itemType = if (it < 7) 1 else 2) }
        val rv = show(DaySignTopAdapter(), *days.toTypedArray())
        assertEquals(listOf("Day 1", "+1"), texts(rv, 0))
        // The null amount of day 7 still shows as "+0". The view types confirm that day 7 is bound
        // with its own layout.
        assertEquals(listOf("Day 7", "+0"), texts(rv, 6))
        assertEquals(listOf(1, 2), listOf(0, 6).map { rv.findViewHolderForAdapterPosition(it)!!.itemViewType })
    }

    @Test
    fun receiveRecordsTrimDepositAndValidBet() {
        val rv = show(EfficientAcctionAdapter(), ActiveTreasureReceiveRecordListBean("First deposit", "100.50", "20.00"))
        // Trailing zeros are trimmed, so "100.50" becomes "100.5" and "20.00" becomes "20".
        assertEquals(listOf("First deposit", "100.5", "20"), texts(rv, 0))
    }

    @Test
    fun rescueLevelsShowRangeAndRate() {
        val rv = show(HelpActLevelAdapter(), HelpActBean.VipListDTO("1", "3", "5", "888"))
        // The two level bounds are joined as "1-3", and the rate gets "%", giving "5%".
        assertEquals(listOf("1-3", "5%", "888"), texts(rv, 0))
    }

    @Test
    fun rescueMatchesPairHomeAndAway() {
        val rv = show(HelpFBAdapter(), HelpActBean.MatchListDTO("05-08 20:00", "Premier League", "Arsenal", "Chelsea"))
        // Home and away are joined with " VS ".
        assertEquals(listOf("05-08 20:00", "Premier League", "Arsenal VS Chelsea"), texts(rv, 0))
    }

    @Test
    fun highBonusAmountsOnePerRow() {
        val rv = show(HighBonusAmountAdapter(), HighBonusBean("100", "10"), HighBonusBean("500", "60"))
        assertEquals(listOf("100", "500"), (0..1).map { text(rv, it, R.id.tvHighAmount) })
    }

    @Test
    fun highBonusTablePairsDepositWithBonus() {
        val rv = show(HighBonusPromotionsAdapter(), HighBonusBean("100", "10"))
        assertEquals(listOf("100", "10"), listOf(R.id.tv_low, R.id.tvContent).map { text(rv, 0, it) })
    }

    @Test
    fun monthCardTableAddsTimesToTheMultiple() {
        val rv = show(MonthVipAdapter(), SignListDTO("2024-05-08", "5", "Slots", "3"))
        // The multiple gets " times" appended, so "3" becomes "3 times".
        assertEquals(listOf("2024-05-08", "5", "Slots", "3 times"), texts(rv, 0))
    }

    @Test
    fun monthCardCalendarMarksEachSignState() {
        // isSign takes the values "1", "2" and "3". Only "1" keeps the day number visible, while
        // "2" and "3" show iv1 instead.
        val rv = show(MonthVipSignAdapter(), *listOf("1", "2", "3").map { SignListDTO("0$it", "5", isSign = it) }.toTypedArray())
        val shown = { id: Int -> (0..2).map { view(rv, it, id).visibility == View.VISIBLE } }
        assertEquals(listOf(true, false, false), shown(R.id.day))
        assertEquals(listOf(false, true, true), shown(R.id.iv1))
        // The first cell's background is the accent "#CB222F" with 0x30 placed in front as its
        // alpha.
        assertEquals(Color.parseColor("#30CB222F"), bg(rv, 0, R.id.llItem))
        // The amount is shown with "+" in front, and the day keeps its leading zero.
        assertEquals(listOf("+5", "01"), texts(rv, 0))
    }

    @Test
    fun monthWeekHolderFindsItsSixTexts() {
        // The layout is inflated with no parent, and the holder finds its six text views by id.
        val h = MonthWeekHolder(LayoutInflater.from(TestSupport.host()).inflate(R.layout.item_month_week, null))
        assertEquals(
            listOf(R.id.tv_card, R.id.tv_currency, R.id.tv_amount, R.id.tv_day, R.id.tv_day_mine, R.id.tv_buy_vip_term),
            listOf(h.tv_card, h.tv_currency, h.tv_amount, h.tv_day, h.tv_day_mine, h.tv_buy_vip_term).map { it.id })
    }

    @Test
    fun outrightMatchesShowNameAndTime() {
        val rv = show(OutrightActMatchAdapter(), OutrightPromotionBean.MatchListDTO("Arsenal vs Chelsea", "2024-05-08 20:00"))
        assertEquals(listOf("Arsenal vs Chelsea", "2024-05-08 20:00"), texts(rv, 0))
    }

    @Test
    fun outrightTiersPrefixThresholds() {
        val rv = show(OutrightActPromotionsAdapter(), OutrightPromotionBean.ListDTO("100", "5", "50", "2"))
        // The first and third values get the "≥" prefix. The other two are shown as given.
        assertEquals(listOf("\u2265100", "5", "\u226550", "2"), texts(rv, 0))
    }

    @Test
    fun parlayTableShowsLevelAndRate() {
        val rv = show(ParlayPromotionsAdapter(), ParlayPromotionBean.ListDTO("3 legs", "8%"))
        assertEquals(listOf("3 legs", "8%"), texts(rv, 0))
    }
}
