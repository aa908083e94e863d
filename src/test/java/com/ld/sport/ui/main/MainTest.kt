/*
 * Tests the navigation popup shown over the banner and its shortcut cell adapter: labels, count
 * badges, the screen each shortcut opens, the login gate and dismissal. The popup reads shared
 * settings (Constants.webStyle, redCut, redList, overallColor and the stored token), so each test
 * sets them before building it. nav() builds a fresh popup on every call because a successful tap
 * closes it.
 */
package com.ld.sport.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans.NavigationItemBean
import com.ld.sport.http.bean.InboxBean
import com.ld.sport.ui.utils.AppSPUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Runs everything queued on the main looper, so work posted by showing or tapping has finished
     * before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nav(webStyle: Boolean = false): Pair<OpenBannerNavigationPopupwindow, RecyclerView> {
        Constants.webStyle = webStyle
        val p = OpenBannerNavigationPopupwindow(TestSupport.host())
        p.showPopupWindow()
        idle()
        repeat(2) { TestSupport.layout(p.contentView) }
        return p to p.contentView.findViewById(R.id.rlv)
    }

    private fun cells(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { TestSupport.texts(TestSupport.row(rv, it)) }

    /**
     * Reports what a tap opened: the started activity's class or, if none started, the host's
     * first fragment. It also reports whether the popup stayed open.
     */
    private fun tap(p: OpenBannerNavigationPopupwindow, rv: RecyclerView, pos: Int): Pair<String?, Boolean> {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TestSupport.row(rv, pos).performClick()
        idle()
        val a = p.mContext as FragmentActivity
        val opened = shadowOf(a).nextStartedActivity?.component?.className
            ?: a.supportFragmentManager.fragments.firstOrNull()?.javaClass?.name
        return opened?.substringAfterLast('.') to p.isShowing
    }

    @Test
    fun shortcutsOpenTheirScreensAndCloseOnlyWhenAllowed() {
        AppSPUtils.getInstance().put("token", "")
        // Logged out, the first shortcut opens nothing, keeps the popup open and shows a login
        // toast.
        nav().let { (p, rv) -> assertEquals(null to true, tap(p, rv, 0)) }
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast())
        AppSPUtils.getInstance().put("token", "t")
        // Logged in, shortcuts 0 to 5 each open their own screen and close the popup.
        assertEquals(listOf("RechargeListActivity", "WithdrawalListActivity", "ShareQrCodeDialog", "PreferentialActivity",
            "FBBetOrderActivity", "CustomerServiceActivity").map { it to false }, (0..5).map { i -> nav().let { (p, rv) -> tap(p, rv, i) } })
        val (p, _) = nav()
        // Replacing the banner pages with a single red-packet page needs new layout passes and a
        // fresh lookup of the list before the tap.
        p.findViewById<Banner<List<NavigationItemBean>, NavigationBannerAdapter>>(R.id.banner)
            .setDatas(listOf(listOf(NavigationItemBean(R.drawable.icon_share_app, R.string.receiveRedPacket))))
        repeat(2) { TestSupport.layout(p.contentView) }
        val red = p.contentView.findViewById<RecyclerView>(R.id.rlv)
        assertEquals("RedPreferentialActivity" to false, tap(p, red, 0))
        // A second click right after, with no clock advance, starts nothing.
        TestSupport.row(red, 0).performClick()
        assertNull(shadowOf(p.mContext as Activity).nextStartedActivity)
    }

    @Test
    fun shortcutCellShowsCountOrRedCutBadge() {
        Constants.redCut = "8%"
        // num feeds the count badge on the showTv item, and Constants.redCut feeds the badge on
        // the showRed item. An empty redCut and a zero num hide both badges.
        val adapter = NavigationBannerItemAdapter().apply { num = 3 }
        adapter.setNewInstance(mutableListOf(NavigationItemBean(R.drawable.icon_share_app, R.string.receiveRedPacket, showRed = true),
            NavigationItemBean(R.drawable.icon_arcmenu_preferential, R.string.transaction_discount, showTv = true), NavigationItemBean(R.drawable.icon_withdrawal, R.string.withdraw)))
        val rv = TestSupport.show(adapter)
        assertEquals(listOf(listOf("8%", "Red packet"), listOf("3", "Promotions"), listOf("Withdraw")), cells(rv))
        Constants.redCut = ""
        adapter.num = 0
        adapter.notifyDataSetChanged()
        TestSupport.layout(rv)
        assertEquals(listOf(listOf("Red packet"), listOf("Promotions"), listOf("Withdraw")), cells(rv))
    }

    @Test
    fun popupListsShortcutsWithInboxCountAndClosesOnTap() {
        Constants.overallColor = "#123456"
        // With this inbox list the Promotions cell shows a count of 3.
        Constants.redList = listOf("1", "4", "5", "2", "8", "9", "3").map { InboxBean(it) }
        val (p, rv) = nav()
        assertEquals(listOf(listOf("Deposit"), listOf("Withdraw"), listOf("Share"), listOf("3", "Promotions"), listOf("Bet orders"),
            listOf("Customer service")), cells(rv))
        // The theme hex has no alpha, so the indicator color is expected to be fully opaque.
        assertEquals(0xff123456.toInt(), p.findViewById<CircleIndicator>(R.id.indicator).indicatorConfig.selectedColor)
        p.findViewById<View>(R.id.mainLayout).performClick()
        idle()
        assertTrue(!p.isShowing)
        // The web-style popup offers five shortcuts instead of six.
        assertEquals(5, cells(nav(webStyle = true).second).size)
    }
}
