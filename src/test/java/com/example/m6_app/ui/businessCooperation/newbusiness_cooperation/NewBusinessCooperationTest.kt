/*
 * Checks, under Robolectric, how the business-cooperation adapters bind their rows: amount
 * trimming, time conversion, payout colours, the highlighted preset and the contact channels of
 * the cooperation banner. Most tests give one adapter its items through setNewInstance, lay it out
 * with TestSupport.show and read the bound views by id. The banner tests build a non-looping
 * Banner, move it to a position and read that page from ViewPager2's inner RecyclerView. setUp
 * fixes the shared decimal count and time zone first, because the expected strings depend on both.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import android.content.ClipboardManager
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.HttpBody
import com.ld.sport.ui.language.LanguageManager
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewBusinessCooperationTest {

    @Before
    fun setUp() {
        // Three decimals: a payout of "5" is expected as "5.000" in betDetailsColourPayoutBySign.
        Constants.toFixed = 3
        // The adapters convert server times into this zone; with it, 10:00:00 is expected to show
        // as 22:00:00.
        Constant.TimeZone = "GMT+8"
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Builds the cooperation banner in a fresh host activity with three channels, whose fields are
     * a name, an id used for the link or the copy, and the text shown.
     */
    private fun banner(): Banner<String, ApplyCooperationAdapter> {
        val adapter = ApplyCooperationAdapter(arrayListOf("first", "last"))
        adapter.commnicataionLists = arrayListOf(
            HttpBody.BusinessAgencyCommunicationDataBean("Telegram", "tg1", "@tg", R.drawable.ledong_icon),
            HttpBody.BusinessAgencyCommunicationDataBean("WhatsApp", "861", "+861"),
            HttpBody.BusinessAgencyCommunicationDataBean("WeChat", "wx1", "wx-1")
        )
        val host = TestSupport.host()
        val banner = Banner<String, ApplyCooperationAdapter>(host)
        host.setContentView(banner)
        // Without auto-loop the banner stays on the position page() sets, so the page read after
        // layout does not change under the test.
        banner.isAutoLoop(false)
        banner.setAdapter(adapter)
        return banner
    }

    /**
     * Moves to banner position [item] without animation, lays the banner out and returns the page
     * view at that adapter position; ViewPager2 keeps its pages in a RecyclerView, its first
     * child.
     */
    private fun page(banner: Banner<*, *>, item: Int): View {
        banner.setCurrentItem(item, false)
        TestSupport.layout(banner)
        return TestSupport.row(banner.viewPager2.getChildAt(0) as RecyclerView, item)
    }

    @Test
    fun bonusRecordsTrimAmountsAndConvertTimes() {
        val adapter = AmountHandselRecordAdapter()
        adapter.setNewInstance(mutableListOf(HttpBody.AgentBonusRecordBean(date = "2024-05-08 10:00:00", user = "ann", amount = "12.5", consume_need = "100")))
        val row = TestSupport.row(TestSupport.show(adapter), 0)
        // Amounts pass through unchanged here, while the time is shifted by the zone set in setUp.
        assertEquals("12.5", text(row, R.id.tv_amount))
        assertEquals("100", text(row, R.id.tv_running_water_requirement))
        assertEquals("2024-05-08 22:00:00", text(row, R.id.tv_time))
    }

    @Test
    fun cooperationPagesOpenOrCopyChannelsAndShowTips() {
        val banner = banner()
        val host = banner.context
        val rv = page(banner, 1).findViewById<RecyclerView>(R.id.rv_view)
        // All three channels are laid out, one row each.
        assertEquals(3, rv.childCount)
        // Telegram opens a link built from the id "tg1", not from the shown "@tg".
        TestSupport.row(rv, 0).performClick()
        assertEquals("https://t.me/tg1", shadowOf(host as android.app.Activity).nextStartedActivity.dataString)
        // WhatsApp opens a link whose phone is the id "861".
        TestSupport.row(rv, 1).performClick()
        assertEquals("https://api.whatsapp.com/send?phone=861", shadowOf(host).nextStartedActivity.dataString)
        // Resets ToastUtils' 1.5-second guard so the copy toast can show even right after another
        // toast.
        TestSupport.toastsAgain()
        // WeChat gets no link: its id is copied to the clipboard and a toast confirms it.
        TestSupport.row(rv, 2).performClick()
        assertEquals("wx1", host.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(LanguageManager.getString(R.string.copy_successfully), ShadowToast.getTextOfLatestToast())
        // Position 2 holds the tips page, whose title joins two tip strings with a newline.
        val tips = text(page(banner, 2), R.id.tv_title_tips)
        assertEquals(LanguageManager.getString(R.string.user_business_tip2) + "\n" + LanguageManager.getString(R.string.user_business_tip3), tips)
    }

    @Test
    fun contactRowsShowNumberAndActionLabel() {
        val rv = page(banner(), 1).findViewById<RecyclerView>(R.id.rv_view)
        val inquire = LanguageManager.getString(R.string.user_business_inquire)
        // Telegram and WhatsApp rows label their action as inquire and WeChat's as copy; tv_id
        // shows the third field, not the id.
        assertEquals(listOf(inquire, inquire, LanguageManager.getString(R.string.copy)), (0..2).map { text(TestSupport.row(rv, it), R.id.tv_copy) })
        assertEquals(listOf("@tg", "+861", "wx-1"), (0..2).map { text(TestSupport.row(rv, it), R.id.tv_id) })
    }

    @Test
    fun agencyGuideShowsIconAndName() {
        val adapter = BusinessAgencyHomeAdapter()
        adapter.setNewInstance(mutableListOf(HttpBody.BusinessAgencyHomeBean(R.drawable.ledong_icon, "Guide")))
        val row = TestSupport.row(TestSupport.show(adapter), 0)
        assertEquals("Guide", text(row, R.id.tv_name))
        // The icon is set after binding, so the test runs the main looper until a drawable appears
        // instead of checking at once.
        TestSupport.await { row.findViewById<ImageView>(R.id.iv_ico).drawable != null }
    }

    @Test
    fun depositRecordsTrimAmountAndShowStatus() {
        val adapter = DepositWithdawalRecordAdapter()
        adapter.setNewInstance(mutableListOf(HttpBody.UserFoundBean("ann", "12.50", "Success", "2024-05-08 10:00:00")))
        val row = TestSupport.row(TestSupport.show(adapter), 0)
        // "12.50" loses its trailing zero; account and status pass through, and the time is
        // shifted as in setUp.
        assertEquals(listOf("ann", "12.5", "Success", "2024-05-08 22:00:00"), listOf(R.id.tv_account, R.id.tv_amount, R.id.tv_order_status, R.id.tv_time).map { text(row, it) })
    }

    @Test
    fun betDetailsColourPayoutBySign() {
        val adapter = MemberBetDetailsAdapter()
        // Three payouts, positive, negative and zero, each with a vip_level of "99".
        adapter.setNewInstance(listOf("5", "-5", "0").map { HttpBody.GameReportDetailsBean(fundsn = "F$it", vip_level = "99", payout = it) }.toMutableList())
        val rv = TestSupport.show(adapter)
        val payouts = (0..2).map { TestSupport.row(rv, it).findViewById<TextView>(R.id.tv_payout) }
        // Positive payouts take the first colour, negative ones the second, and zero falls back to
        // color_222222.
        assertEquals(listOf(Color.parseColor("#08BA98"), Color.parseColor("#EE3D57"), rv.context.getColor(R.color.color_222222)), payouts.map { it.currentTextColor })
        assertEquals("5.000", payouts[0].text.toString())
        // A vip_level of "99" is expected to leave the level text empty.
        assertEquals("", text(TestSupport.row(rv, 0), R.id.tv_level))
    }

    @Test
    fun gameRecordsTrimAmounts() {
        val adapter = MemberGameRecordAdapter()
        adapter.setNewInstance(mutableListOf(HttpBody.GameReportBean("Slots", "8.100", "5", "-2.5", "7")))
        val row = TestSupport.row(TestSupport.show(adapter), 0)
        // "8.100" is trimmed to "8.1"; the fifth constructor argument, "7", is what
        // tv_people_amount shows.
        assertEquals("8.1", text(row, R.id.tv_bet_amount))
        assertEquals("7", text(row, R.id.tv_people_amount))
    }

    @Test
    fun selectedPresetAmountIsHighlighted() {
        val adapter = MemberHelpDepositChildPriceAdapter()
        adapter.setNewInstance(mutableListOf("50", "100"))
        val rv = TestSupport.show(adapter)
        // index holds the selected amount as a string; the rows are rebound and laid out again so
        // the change reaches the views.
        adapter.index = "100"
        adapter.notifyDataSetChanged()
        TestSupport.layout(rv)
        val (plain, chosen) = (0..1).map { TestSupport.row(rv, it).findViewById<TextView>(R.id.tv_amount) }
        assertEquals(rv.context.getColor(R.color.color_ca222f), chosen.currentTextColor)
        // Backgrounds are compared by the resource they were created from, which Robolectric's
        // drawable shadow records.
        assertEquals(R.drawable.bg_feb017_5, shadowOf(chosen.background).createdFromResId)
        assertEquals(rv.context.getColor(R.color.color_333333_919191), plain.currentTextColor)
        assertEquals(R.drawable.bg_f4f4f4_5_stork, shadowOf(plain.background).createdFromResId)
    }
}
