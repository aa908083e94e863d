/*
 * Checks the blockchain-game screens against the test backend: the live-bets and my-orders
 * fragments, the rank list, the game-list popup and the time chips. Fragments are opened with type
 * "1" in activities that are destroyed after each test, and each test waits until the backend's
 * answer has filled the list. The rows then follow EventBus posts and the "btc_increase_display"
 * preference, which decides whether bulls take the first colour or the second. calls() counts
 * backend requests per path, which is how polling and reloads are checked.
 */
package com.ld.sport.ui.blockchain_game

import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.CoinBean
import com.ld.sport.http.bean.blockchain.BtcRankBean
import com.ld.sport.http.bean.blockchain.CurrentTransactionBean
import com.ld.sport.http.bean.blockchain.UsdtSystemMaintaimMessageBus
import com.ld.sport.http.eventbus.BtcBetSuccessEventMessage
import com.ld.sport.http.eventbus.BtcSelectTimeEventMessage
import com.ld.sport.http.eventbus.BtcSwitchIncreaseDisplayEventMessage
import com.ld.sport.http.eventbus.PeriodNoChangeEventMessage
import com.ld.sport.ui.utils.AppSPUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlockchainGameTest {
    /**
     * Controllers of the activities made by host(), kept so that close() can destroy them.
     */
    private val hosts = mutableListOf<ActivityController<AppCompatActivity>>()

    /**
     * Destroys every host activity so its fragments and popups do not carry on into later tests.
     */
    @After
    fun close() = hosts.forEach { it.destroy() }

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { hosts += it }.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adds [f] with argument type "1" directly into the content view, waits until its list holds
     * [rows] items from the backend and lays the list out; the queries therefore carry type=1.
     */
    private fun open(f: Fragment, rows: Int): RecyclerView {
        TestSupport.backend()
        f.arguments = Bundle().apply { putString("type", "1") }
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rlv)
        TestSupport.await { rv.adapter!!.itemCount == rows }
        TestSupport.layout(rv)
        return rv
    }

    private fun calls(path: String) = TestSupport.backend().requests().count { it.path == path }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Describes a row's forecast as its text, its ARGB colour in hex and its icon resource, with 0
     * when the icon is hidden; for example "Flat ff333333 0".
     */
    private fun forecast(rv: RecyclerView, pos: Int): String {
        val row = TestSupport.row(rv, pos)
        val iv = row.findViewById<ImageView>(R.id.iv_forecast)
        val icon = if (iv.visibility == View.VISIBLE) shadowOf(iv.drawable).createdFromResId else 0
        return text(row, R.id.tv_forecast) + " " + Integer.toHexString(row.findViewById<TextView>(R.id.tv_forecast).currentTextColor) + " $icon"
    }

    /**
     * Shows the game-list popup at the top of a new host and waits until its four games have
     * loaded.
     */
    private fun popup(): Pair<BlockchainListPupupwindow, RecyclerView> {
        TestSupport.backend()
        val a = host()
        val p = BlockchainListPupupwindow(a)
        p.showAtLocation(a.window.decorView, Gravity.TOP, 0, 0)
        val rv = p.contentView.findViewById<RecyclerView>(R.id.rlv)
        TestSupport.await { rv.adapter!!.itemCount == 4 }
        TestSupport.layout(p.contentView)
        return p to rv
    }

    /**
     * Sends only an ACTION_UP at height [y], with no DOWN before it.
     */
    private fun release(v: View, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, y, 0))

    @Test
    fun liveBetsShowPredictionArrowAndColourByPreference() {
        // Runs once for each preference value, opening a new fragment each time so the value is
        // read afresh.
        for (up in listOf(true, false)) {
            AppSPUtils.getInstance().put("btc_increase_display", up)
            val rv = open(BTCCurrentTransactionFragment(), 4)
            // With the preference on, bulls take the first colour and bears the second; with it
            // off the two swap.
            val (bullColour, bearColour) = listOf("ff08ba98", "ffee3d57").let { if (up) it else it.reversed() }
            val (bull, bear) = if (up) R.drawable.ico_jt6 to R.drawable.ico_jt5 else R.drawable.ico_jt1 to R.drawable.ico_jt2
            // Flat never shows an icon and keeps ff333333 in both cases.
            assertEquals(listOf("Bull $bullColour $bull", "Flat ff333333 0", "Bear $bearColour $bear"), (0..2).map { forecast(rv, it) })
        }
    }

    @Test
    fun liveBetsLoadTypeWithDefaultWindowNewestOnTop() {
        // Counted before opening, so the assertion holds whatever earlier tests sent.
        val before = calls("/usdt/queryUsdtOrder?type=1&time=30")
        val rv = open(BTCCurrentTransactionFragment(), 4)
        assertEquals(before + 1, calls("/usdt/queryUsdtOrder?type=1&time=30"))
        // The nickname is shown masked.
        assertEquals("pl***01", text(TestSupport.row(rv, 0), R.id.tv_post_id))
        // Position 3 is drawn above position 0, so the newest entry is on top.
        assertTrue(TestSupport.row(rv, 3).top < TestSupport.row(rv, 0).top)
    }

    @Test
    fun liveBetsFollowEvents() {
        AppSPUtils.getInstance().put("btc_increase_display", true)
        val rv = open(BTCCurrentTransactionFragment(), 4)
        val bus = EventBus.getDefault()
        // A posted bet is added at once, with no wait: 4 rows become 5.
        bus.post(Gson().fromJson("{nickName:'x',betAmount:'1',betType:'1'}", CurrentTransactionBean::class.java))
        assertEquals(5, rv.adapter!!.itemCount)
        // A new period reloads the list from the backend, back to 4 rows.
        bus.post(PeriodNoChangeEventMessage())
        TestSupport.await { rv.adapter!!.itemCount == 4 }
        AppSPUtils.getInstance().put("btc_increase_display", false)
        // The rows reread the preference only when this event arrives; bulls then take the second
        // colour.
        bus.post(BtcSwitchIncreaseDisplayEventMessage())
        TestSupport.layout(rv)
        assertTrue(forecast(rv, 0).startsWith("Bull ffee3d57"))
        // A new time window reloads the list with time=60, which yields one row.
        bus.post(BtcSelectTimeEventMessage().apply { time = "60" })
        TestSupport.await { rv.adapter!!.itemCount == 1 }
        // A coin change empties the list at once and then reloads it.
        bus.post(CoinBean())
        assertEquals(0, rv.adapter!!.itemCount)
        TestSupport.await { rv.adapter!!.itemCount == 1 }
    }

    @Test
    fun myOrdersShowCurrencyAndProfitOrBlank() {
        val rv = open(BTCMyTransactionFragment(), 2)
        val row = TestSupport.row(rv, 0)
        // Row 0 shows the order id, currency, stake and a profit of "19.60".
        assertEquals(listOf("BTC261201", "USDT", "10", "19.60"), listOf(R.id.tv_post_id, R.id.tv_current_name, R.id.tv_bet_amount, R.id.tv_profit_loss).map { text(row, it) })
        // The second order shows an empty profit.
        assertEquals("", text(TestSupport.row(rv, 1), R.id.tv_profit_loss))
    }

    @Test
    fun myOrdersPollAndFollowEvents() {
        AppSPUtils.getInstance().put("btc_increase_display", true)
        val rv = open(BTCMyTransactionFragment(), 2)
        val q = "/usdt/queryMyUsdtOrder?type=1&time=30"
        val n = calls(q)
        val adapter = rv.adapter as BTCMyTransactionAdapter
        // Clears the adapter, runs [action] and waits until a new load has filled [rows] items, so
        // each step needs a fresh request.
        fun loads(rows: Int, action: () -> Unit) {
            adapter.setNewInstance(null)
            action()
            TestSupport.await { adapter.itemCount == rows }
        }
        // Three seconds of main-looper time bring exactly one more poll.
        loads(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
        assertEquals(n + 1, calls(q))
        // A successful bet triggers one more load.
        loads(2) { EventBus.getDefault().post(BtcBetSuccessEventMessage()) }
        assertEquals(n + 2, calls(q))
        loads(1) { EventBus.getDefault().post(BtcSelectTimeEventMessage().apply { time = "60" }) }
        TestSupport.layout(rv)
        // With the preference on, bears take ffee3d57; after it is switched off they take
        // ff08ba98.
        assertTrue(forecast(rv, 0).startsWith("Bear ffee3d57"))
        AppSPUtils.getInstance().put("btc_increase_display", false)
        EventBus.getDefault().post(BtcSwitchIncreaseDisplayEventMessage())
        TestSupport.layout(rv)
        assertTrue(forecast(rv, 0).startsWith("Bear ff08ba98"))
    }

    @Test
    fun fragmentsTakeTheirViewBackFromTheBackStackWithOnePollingLoop() {
        val q = "/usdt/queryMyUsdtOrder?type=1&time=30"
        listOf(BTCCurrentTransactionFragment() to 4, BTCMyTransactionFragment() to 2).forEach { (f, rows) ->
            val adapter = open(f, rows).adapter as BaseQuickAdapter<*, *>
            val fm = f.parentFragmentManager
            // Replacing the fragment with a back-stack entry destroys its view but keeps the
            // fragment.
            fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
            fm.executePendingTransactions()
            // Emptied so that the refill after popping shows a new load.
            adapter.setNewInstance(null)
            fm.popBackStackImmediate()
            TestSupport.await { adapter.itemCount == rows }
            // The recreated view must reuse the same adapter instance.
            assertTrue(f.requireView().findViewById<RecyclerView>(R.id.rlv).adapter === adapter)
        }
        val n = calls(q)
        // After both fragments have had their views recreated, three seconds of main-looper time
        // pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestSupport.await { calls(q) > n }
        // Gives a second poll, if one had been started, time to reach the backend before counting.
        Thread.sleep(300)
        // Exactly one more request means a single polling loop remains after the view was
        // recreated.
        assertEquals(n + 1, calls(q))
    }

    @Test
    fun rankNumbersRowsAndBlanksZeroWins() {
        Constants.toFixed = 2
        val adapter = BTCRankAdapter()
        adapter.setNewInstance(listOf("1200.50", "0").map { Gson().fromJson("{nickName:'n',winAmount:'$it'}", BtcRankBean::class.java) }.toMutableList())
        val rv = TestSupport.show(adapter)
        // 1200.50 is shown with grouping and without its trailing zero; rows are numbered from 1.
        assertEquals(listOf("1", "n", "1,200.5"), TestSupport.texts(TestSupport.row(rv, 0)))
        // A win of "0" is shown as an empty text.
        assertEquals(listOf("2", "n", ""), TestSupport.texts(TestSupport.row(rv, 1)))
    }

    @Test
    fun gameListSearchesAndClosesOnOutsideRelease() {
        val (p, rv) = popup()
        // Lowercase "bt" matches the two games whose names start with "BTC".
        p.et_search!!.setText("bt")
        TestSupport.layout(p.contentView)
        assertEquals(listOf("BTC 1 min", "BTC 3 min"), TestSupport.texts(rv))
        // Released inside the content, the popup stays open; released at 3990, near the bottom of
        // the 4000 px layout, it closes.
        release(p.contentView, 100f)
        assertTrue(p.isShowing)
        release(p.contentView, 3990f)
        idle()
        assertTrue(!p.isShowing)
    }

    @Test
    fun gameListOpensPickedGameOrClosesOnMaintenance() {
        val (p, rv) = popup()
        // Picking row 3 starts BlockchainLotteryActivity with that game's type, name and decimal
        // count, finishes the host activity and dismisses the popup.
        TestSupport.row(rv, 3).performClick()
        val a = p.mContext as AppCompatActivity
        val i = shadowOf(a).nextStartedActivity
        assertEquals(BlockchainLotteryActivity::class.java.name, i.component!!.className)
        assertEquals(listOf("4", "ETH 3 min", 4), listOf(i.getStringExtra("type"), i.getStringExtra("name"), i.getIntExtra("toFixed", 0)))
        assertTrue(a.isFinishing && !p.isShowing)
        val q = popup().first
        // Maintenance "0" leaves a fresh popup open, while "1" closes it.
        EventBus.getDefault().post(UsdtSystemMaintaimMessageBus("0"))
        assertTrue(q.isShowing)
        EventBus.getDefault().post(UsdtSystemMaintaimMessageBus("1"))
        assertTrue(!q.isShowing)
    }

    @Test
    fun timeChipHighlightsSelected() {
        val adapter = BlockchainTimeSelectAdapter()
        adapter.setNewInstance(mutableListOf("30S", "60S"))
        val rv = TestSupport.show(adapter)
        fun chip(pos: Int) = TestSupport.row(rv, pos).findViewById<TextView>(R.id.tv_min)
            .let { "${Integer.toHexString(it.currentTextColor)} ${it.background?.let { b -> shadowOf(b).createdFromResId }}" }
        val off = Integer.toHexString(rv.context.getColor(R.color.color_333333_919191)) + " null"
        // "30S" is selected at first, with white text on betting_10_bg; the other chip uses
        // color_333333_919191 and has no background.
        assertEquals(listOf("ffffffff ${R.drawable.betting_10_bg}", off), listOf(chip(0), chip(1)))
        // select holds the chosen label, so setting it and rebinding moves the highlight.
        adapter.select = "60S"
        adapter.notifyDataSetChanged()
        TestSupport.layout(rv)
        assertEquals(listOf(off, "ffffffff ${R.drawable.betting_10_bg}"), listOf(chip(0), chip(1)))
    }
}
