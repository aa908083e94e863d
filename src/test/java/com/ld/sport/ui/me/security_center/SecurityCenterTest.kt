/*
 * Exercises the security-center screens: the protocol-choice dialog, the card and wallet rows of
 * SafeCenterActivity, the password and phone rows, the unbind form and the wallet list. Tests that
 * change server data start their own BackendServer through fresh(). @After shuts that server down
 * and calls TestSupport.backend() again. Clicks go through tap(), which moves the Robolectric
 * clock forward by one second, clicks, and idles the main looper before reading the started
 * Intent. Rows whose target depends on asynchronously loaded bind state are opened with opens(),
 * which keeps tapping until the expected activity starts.
 */
package com.ld.sport.ui.me.security_center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.ConstantsUrls
import com.ld.sport.http.TicketControllerLoader
import com.ld.sport.http.bean.UnBindBankCardBean
import com.ld.sport.http.bean.UnbindRequestBean
import com.ld.sport.stub.BackendServer
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.login.BindOrVerifyPhoneActivity
import com.ld.sport.ui.utils.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SecurityCenterTest {
    /**
     * This holds the server started by fresh(). It stays null in tests that use the shared
     * backend, so stop() only shuts down a server that this test started.
     */
    private var own: BackendServer? = null

    /**
     * Sink collects every Bundle posted on the default EventBus while it is registered. The dialog
     * test registers it only around the row click, so it catches just that post.
     */
    class Sink {
        val got = mutableListOf<Bundle>()
        @Subscribe fun on(b: Bundle) { got += b }
    }

    @After
    fun stop() { own?.shutdown(); TestSupport.backend() }

    // unbinding changes the data: a backend of its own
    private fun fresh() = BackendServer.start().also { TestSupport.backend(); own = it; ConstantsUrls.baseUrl = it.url() }

    private fun s(id: Int) = LanguageManager.getString(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int): Intent? {
        // Moving the clock forward before each click lets every tap through. The phone test shows
        // that a second click with no clock advance starts nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
        // Idling the main looper runs the work the click posted, so any started activity is
        // already recorded when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }
    private fun Activity.opens(id: Int, target: Class<*>): Intent {
        var i: Intent? = null
        // Each retry moves the clock forward again, so repeated taps are not dropped. The loop
        // ends when the bind state has loaded and the row opens the target.
        TestSupport.await { i = tap(id); i?.component?.className == target.name }
        return i!!
    }
    private fun safeCenter() = Robolectric.buildActivity(SafeCenterActivity::class.java).setup()
    /**
     * The row counts as bound once tv_already_bind_tips is actually shown.
     */
    private fun bound(a: Activity) = TestSupport.await { a.findViewById<View>(R.id.tv_already_bind_tips).isShown }

    private fun unbind(id: String) {
        var done = false
        // The request goes straight through TicketControllerLoader with a fixed hashed trade
        // password. This removes a card or wallet without driving the unbind screen.
        val r = UnbindRequestBean().apply { setMemberBankAccountId(id); setTradePassword("e14fcd72fc01736928c70c08a0328de5") }
        // done only turns true when a value is emitted. An error never sets it, and the await does
        // not succeed.
        TicketControllerLoader.getInstance().unBundBank(r).subscribe { done = true }
        TestSupport.await { done }
    }

    @Test
    fun protocolDialogPostsTheChosenAccountAndCloses() {
        val srv = TestSupport.backend()
        val sub = Sink()
        EventBus.getDefault().register(sub)
        // Setting currencyType before show() makes the dialog query the accounts for that
        // currency, as the request path checked below shows.
        val d = ChooseProtocolDialog(TestSupport.host()).apply { currencyType = "USDT"; show() }
        val rv = d.findViewById<RecyclerView>(R.id.protocol_list)
        TestSupport.await { rv.adapter!!.itemCount == 2 }
        assertTrue(srv.requests().last().path!!.endsWith("queryMemberIfBind?currencyType=USDT"))
        TestSupport.layout(rv)
        // A click on the second row posts a Bundle holding that account under "VirtualCoinsBean"
        // and dismisses the dialog.
        TestSupport.row(rv, 1).performClick()
        EventBus.getDefault().unregister(sub)
        assertEquals("902", sub.got.single().getParcelable<UnBindBankCardBean>("VirtualCoinsBean")!!.id)
        assertFalse(d.isShowing)
        // When setList() supplies the accounts, the adapter takes them directly. One empty bean
        // gives one row.
        val e = ChooseProtocolDialog(TestSupport.host()).apply { setList(listOf(UnBindBankCardBean())); show() }
        assertEquals(1, e.findViewById<RecyclerView>(R.id.protocol_list).adapter!!.itemCount)
        e.findViewById<View>(R.id.delete_img).performClick()
        assertFalse(e.isShowing)
    }

    @Test
    fun cardRowsOpenManagersWhenBoundElseAddScreens() {
        // Unbinding changes the stubbed data, so this test needs a server of its own.
        fresh()
        val c = safeCenter()
        val a = c.get()
        val bank = a.opens(R.id.fl_bind_card_layout, BankCardManagerActivity::class.java)
        // BankCardManagerActivity serves both rows. The isBankManage flag and the title tell the
        // bank-card mode apart from the virtual-coin mode.
        assertTrue(bank.getBooleanExtra("isBankManage", false))
        assertEquals(s(R.string.bank_card_manage), bank.getStringExtra("title"))
        val coins = a.opens(R.id.fl_bind_virtual_coin_layout, BankCardManagerActivity::class.java)
        assertFalse(coins.getBooleanExtra("isBankManage", true))
        assertEquals(s(R.string.virtual_coins_manage), coins.getStringExtra("title"))
        // Once accounts "101" and "201" are unbound and the screen has gone through a restart,
        // both rows open their add screens instead of the managers.
        unbind("101")
        unbind("201")
        c.pause().stop().restart().start().resume()
        assertNotNull(a.opens(R.id.fl_bind_card_layout, AddBankActivity::class.java).getSerializableExtra("BankCardInfo"))
        a.opens(R.id.fl_bind_virtual_coin_layout, BindDCLinkActivity::class.java)
    }

    @Test
    fun passwordRowsOpenModifyScreenAndLabelFollowsIsTrPW() {
        TestSupport.backend()
        val a = safeCenter().get()
        // The tests wait until the trade-password label switches to the "modify" wording, so the
        // bind state has loaded before the rows are tapped.
        TestSupport.await { a.text(R.id.tv_set_trade_password) == s(R.string.universal_modifyFundPass) }
        assertTrue(a.opens(R.id.fl_set_login_pw_layout, ModifyPwActivity::class.java).getBooleanExtra("isModifyLoginPw", false))
        val fund = a.opens(R.id.fl_set_funds_pw_layout, ModifyPwActivity::class.java)
        assertFalse(fund.getBooleanExtra("isModifyLoginPw", true))
        // The fund-password row reuses ModifyPwActivity with isModifyLoginPw false and
        // isModifyTradePassword true.
        assertTrue(fund.getBooleanExtra("isModifyTradePassword", false))
    }

    @Test
    fun phoneRowOpensBindingOnceUntilAPhoneIsBound() {
        TestSupport.backend()
        // The base URL points at a port that nothing listens on, so the bind request fails and the
        // phone row stays unbound.
        ConstantsUrls.baseUrl = "http://127.0.0.1:1/"
        val u = safeCenter().get()
        assertEquals(s(R.string.user_setting), u.text(R.id.tv_title))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // There are two clicks after one clock advance. The assertions below show that only the
        // first click starts BindOrVerifyPhoneActivity.
        u.findViewById<View>(R.id.fl_set_phone_number_layout).run { performClick(); performClick() }
        assertEquals(BindOrVerifyPhoneActivity::class.java.name, shadowOf(u).nextStartedActivity.component!!.className)
        assertNull(shadowOf(u).nextStartedActivity)
        // The shared backend is restored, so the second screen loads a bound phone.
        TestSupport.backend()
        val a = safeCenter().get()
        bound(a)
        // A bound row shows the label, a newline, and then the number. The guide arrow is hidden
        // and the row is no longer clickable.
        assertEquals(s(R.string.user_security_setPhoneNum) + "\n13800138000", a.text(R.id.tv_set_phone))
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_guide_arrows).visibility)
        assertFalse(a.findViewById<View>(R.id.fl_set_phone_number_layout).isClickable)
    }

    @Test
    fun alreadyBindPhoneEventReloadsThePhoneRow() {
        TestSupport.backend()
        val a = safeCenter().get()
        bound(a)
        // The text is cleared first, so the await below can only pass if the event really makes
        // the row reload.
        a.findViewById<TextView>(R.id.tv_set_phone).text = ""
        // A Bundle whose AlreadyBindPhone flag is true, posted on the default bus, triggers the
        // reload.
        EventBus.getDefault().post(Bundle().apply { putBoolean("AlreadyBindPhone", true) })
        TestSupport.await { a.text(R.id.tv_set_phone).endsWith("13800138000") }
    }

    @Test
    fun unbindSendsMd5PasswordAndClosesOnlyWhenAccepted() {
        val srv = fresh()
        val i = Intent(RuntimeEnvironment.getApplication(), UnbindBankCardActivity::class.java)
        // The activity reads the account to unbind from BankId. isUnBindBankCard is passed as the
        // string "1".
        val a = Robolectric.buildActivity(UnbindBankCardActivity::class.java, i.putExtra("BankId", "101").putExtra("isUnBindBankCard", "1")).setup().get()
        val confirm = a.findViewById<View>(R.id.confirm)
        val pw = a.findViewById<EditText>(R.id.et_input_pw)
        assertEquals(s(R.string.user_bank_unbind), a.text(R.id.tv_title))
        TestSupport.toastsAgain()
        confirm.performClick()
        // With an empty password, confirm only shows a toast asking for the asset password.
        assertEquals(s(R.string.user_withdraw_inputAssetPass), ShadowToast.getTextOfLatestToast())
        pw.setText("111111")
        // Once text is entered, the confirm button uses the corner_opacity_ca222f_bg drawable.
        assertEquals(R.drawable.corner_opacity_ca222f_bg, shadowOf(confirm.background).createdFromResId)
        confirm.performClick()
        TestSupport.await { ShadowToast.getTextOfLatestToast() == "Incorrect fund password" }
        // The recorded body buffer is cloned before it is read, so reading it does not drain the
        // recorded request.
        val body = JSONObject(srv.requests().last().body.clone().readUtf8())
        assertEquals("101", body.getString("memberBankAccountId"))
        // The server gets a 32-character hex digest of the typed password, never the digits
        // themselves.
        assertEquals("96244031016f096de0d8ceff486d16f7", body.getString("tradePassword"))
        // After a rejected password the screen stays open. It only finishes on the accepted
        // attempt below.
        assertFalse(a.isFinishing)
        pw.setText("123456")
        TestSupport.toastsAgain()
        confirm.performClick()
        TestSupport.await { a.isFinishing }
        assertEquals("Unbound successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun walletListShowsFourCardsAndAnAddItemWith10dpGaps() {
        val a = Robolectric.buildActivity(VirtualCoinsManageActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recycler)
        TestSupport.layout(rv)
        val ad = rv.adapter!!
        // The adapter reports four items of one view type, then one item of another type as the
        // last position.
        assertEquals(listOf(444444, 444444, 444444, 444444, 333333), (0 until ad.itemCount).map(ad::getItemViewType))
        assertEquals(listOf("TRC20", "ERC20", "USD11", "CHG41").map { listOf(it, "**** **** **** 3856") }, (0..3).map { TestSupport.texts(TestSupport.row(rv, it)) })
        // The item decoration gives the last item a bottom gap equal to 10dp converted to pixels.
        assertEquals(SizeUtils.dp2px(a, 10f), rv.layoutManager!!.getBottomDecorationHeight(TestSupport.row(rv, 4)))
    }
}
