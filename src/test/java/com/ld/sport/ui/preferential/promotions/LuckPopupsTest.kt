/*
 * Shows the lucky-draw popups in a host activity and checks their texts and what their close
 * control does. The show() helper opens a popup and lays out its content, so views have their text
 * before they are read. Depending on the popup, close() dismisses it, starts an activity, or posts
 * an OpenESEventMessage. The test class itself subscribes on EventBus and records the last such
 * message in event.
 */
package com.ld.sport.ui.preferential.promotions

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.http.core.BaseResponse
import com.ld.sport.http.eventbus.OpenESEventMessage
import com.ld.sport.ui.me.invite.CustomerServiceActivity
import com.ld.sport.ui.recharge_withdrawal.RechargeListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import razerdp.basepopup.BasePopupWindow

@RunWith(RobolectricTestRunner::class)
class LuckPopupsTest {
    /**
     * This is filled by onEvent. It stays null unless the test is registered when the message is
     * posted.
     */
    private var event: OpenESEventMessage? = null

    @Subscribe
    fun onEvent(e: OpenESEventMessage) {
        event = e
    }

    /**
     * The layout pass runs right after showPopupWindow so that later findViewById reads see bound
     * content.
     */
    private fun <T : BasePopupWindow> show(p: T) = p.apply { showPopupWindow(); TestSupport.layout(contentView) }
    private fun text(p: BasePopupWindow, id: Int) = p.findViewById<TextView>(id).text.toString()
    private fun close(p: BasePopupWindow) = p.findViewById<View>(R.id.tv_close).performClick().also { TestSupport.layout(p.contentView) }
    /**
     * This throws if nothing was started, so each call also checks that the close tap did start an
     * activity.
     */
    private fun started(host: Activity) = shadowOf(host).nextStartedActivity.component!!.className

    @Test
    fun noWinTellsDrawsLeftOrSendsToDeposit() {
        val host = TestSupport.host()
        // A count of 3 gives "2 spins left", so the text reports the count minus one.
        val left = show(LuckNewMenberPopupwindow(host, 3))
        assertEquals("No prize this time", text(left, R.id.tv_title))
        assertEquals("Better luck next time. You have 2 spins left.", text(left, R.id.tv_content))
        assertEquals("Spin again", text(left, R.id.tv_close))
        close(left)
        assertFalse(left.isShowing)
        // A count of 1 means no spins remain, and the close control becomes "Deposit now" and
        // opens RechargeListActivity.
        val last = show(LuckNewMenberPopupwindow(host, 1))
        assertEquals("No spins left. Deposit to get more spins.", text(last, R.id.tv_content))
        assertEquals("Deposit now", text(last, R.id.tv_close))
        close(last)
        assertEquals(RechargeListActivity::class.java.name, started(host))
        assertFalse(last.isShowing)
    }

    @Test
    fun cashWinShowsPrizeAndPostsEventOnClose() {
        Constant.CURRENCY_TYPE = "USDT"
        val item = BaseResponse<Any>().apply { amount = "88"; flowMultiple = "3"; gameName = "Slots"; serviceType = "1" }
        val p = show(LuckNewMenberWinCashPopupwindow(TestSupport.host(), item))
        // The flow multiple gets " times" appended, so "3" reads "3 times".
        assertEquals(listOf("88", "3 times", "Slots"), listOf(R.id.tvDepositAmount, R.id.tv_flowMultiple, R.id.tv_game_name).map { text(p, it) })
        assertEquals(View.GONE, p.findViewById<View>(R.id.kong).visibility)
        // The test registers only around the close tap, so a non-null event shows that closing
        // posted the message.
        EventBus.getDefault().register(this)
        close(p)
        EventBus.getDefault().unregister(this)
        assertNotNull(event)
        assertFalse(p.isShowing)
    }

    @Test
    fun giftWinShowsRemarkAndOpensCustomerService() {
        val host = TestSupport.host()
        // The third argument is an image path. The check covers only the remark, which is shown
        // after the fixed congratulation text.
        val p = show(LuckNewMenberWinGiftPopupwindow(host, BaseResponse<Any>().apply { remark = "iPhone" }, "img/gift.png"))
        assertEquals("Congratulations! You won iPhone", text(p, R.id.tv_content))
        close(p)
        assertEquals(CustomerServiceActivity::class.java.name, started(host))
    }

    @Test
    fun rouletteResultNamesThePrizeOnAWin() {
        val host = TestSupport.host()
        val win = show(LuckRoulettePopupwindow(host, true, "iPhone"))
        assertEquals("Congratulations, you won iPhone", text(win, R.id.tv_title))
        assertEquals("Congratulations! You won iPhone", text(win, R.id.tv_content))
        // With false, both title and content use the fixed no-prize wording, and the prize name is
        // not shown.
        val lose = show(LuckRoulettePopupwindow(host, false, "iPhone"))
        assertEquals(listOf("No prize this time", "Sorry, you did not win a prize."), listOf(R.id.tv_title, R.id.tv_content).map { text(lose, it) })
        close(lose)
        assertFalse(lose.isShowing)
    }
}
