/*
 * Binds the recharge and withdrawal list adapters through TestSupport.rows and checks the text,
 * background resource and visibility each row gets from its bean and from the adapter's selection
 * field. Every selection test passes the selected bean first, so checkChannels and the other list
 * assertions read as selected row, then unselected row.
 */
package com.ld.sport.ui.recharge_withdrawal

import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.TestSupport.rows
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans
import com.ld.sport.http.bean.AmountBean
import com.ld.sport.http.bean.ConnenctRechageBean
import com.ld.sport.http.bean.DrawCondition
import com.ld.sport.http.bean.ThreeDepositBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RechargeWithdrawalTest {
    private val label = R.id.tv_channel_name

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads which drawable resource the background was inflated from via the Robolectric shadow,
     * so states are told apart by resource id rather than by pixels.
     */
    private fun View.bg(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Expects exactly two rows with the first one selected: a red stroke background and a visible
     * tick, against a white background and a hidden tick on the second.
     */
    private fun checkChannels(r: List<View>, names: List<String>) {
        assertEquals(names, r.map { it.text(label) })
        assertEquals(listOf(R.drawable.bg_cb222f_5_stork, R.drawable.ffffff_5_bg), r.map { it.bg(label) })
        assertEquals(listOf(true, false), r.map { it.shown(R.id.iv_select) })
    }

    @Test
    fun dcChannelsShowNameOrBankAndMarkSelection() {
        val a = DCReachargeAdapter()
        val usdt = ThreeDepositBean("USDT-TRC20", "b1")
        a.selest = usdt
        // The second bean has a null name, so its row falls back to the bank field and shows Bank
        // B.
        checkChannels(rows(a, usdt, ThreeDepositBean(null, "Bank B")), listOf("USDT-TRC20", "Bank B"))
    }

    @Test
    fun otherPassagewaysShowNameAndMarkSelection() {
        val a = OtherPassagewayReachargeAdapter()
        val ali = ThreeDepositBean("Alipay")
        a.selest = ali
        checkChannels(rows(a, ali, ThreeDepositBean("WeChat")), listOf("Alipay", "WeChat"))
    }

    @Test
    fun amountsGetSuffixBadgeAndState() {
        Constant.CURRENCY_TYPE = "VND"
        val a = OtherReachargeAmountAdapter()
        a.showDecimalFormat = Constants.getShowDecimalFormat(2)
        a.selectConnenctRechage = ConnenctRechageBean.ConnenctRechageBeanListBean("5", "100", "500", "1")
        val r = rows(a, AmountBean("100", true), AmountBean("200.50"), AmountBean("1000", isClickable = false))
        // With CURRENCY_TYPE set to VND, amounts get a K suffix, and the two-decimal format drops
        // the trailing zero of 200.50 to give 200.5K.
        assertEquals(listOf("100K", "200.5K", "1000K"), r.map { it.text(label) })
        // The badge is visible on the first two rows and hidden on the one built with isClickable
        // false; the first badge reads 5%, matching the 5 carried by the bean set as
        // selectConnenctRechage.
        assertEquals(listOf(true, true, false), r.map { it.shown(R.id.tv_select_right) })
        assertEquals("5%", r[0].text(R.id.tv_select_right))
        // The backgrounds mark three states: the bean built with true gets the red stroke, the
        // plain one the grey stroke, and the unclickable one the solid grey fill.
        assertEquals(
            listOf(R.drawable.bg_cb222f_5_stork, R.drawable.bg_f5f5f5_5_stork, R.drawable.bg_cccccc_5),
            r.map { it.bg(label) })
    }

    @Test
    fun depositMethodsShowLabelAndDescription() {
        val r = rows(RechargeAdapter(), Beans.DepositBean("Bank transfer", "Arrives in 5 min", "http://localhost/p.png"))
        assertEquals("Bank transfer", r[0].text(R.id.tv_name))
        assertEquals("Arrives in 5 min", r[0].text(R.id.tv_describe))
    }

    @Test
    fun usdtOptionsLoadCoinIconByUpperCaseName() {
        Constants.coinIcon["USDT"] = "http://localhost/usdt.png"
        // The name is lower case while the coinIcon key is USDT, so the expected icon URL shows
        // that the adapter upper-cases the name before the lookup.
        val r = rows(RechargeUSDTAdapter(), Beans.UsdtDepositBean("usdt", "TRC20"))
        assertEquals("usdt", r[0].text(R.id.tv_name))
        assertEquals("TRC20", r[0].text(R.id.tv_describe))
        // Glide keeps its pending request in this view tag, and the request's string form names
        // the model URL it loads.
        val request = r[0].findViewById<View>(R.id.icon).getTag(R.id.glide_custom_view_target_tag)
        assertTrue(request.toString(), request.toString().contains("model=http://localhost/usdt.png"))
    }

    @Test
    fun boundBankCardsMaskType1Accounts() {
        val r = rows(SelectUserBindBankAdapter(),
            DrawCondition.DrawConditionBankCard(null, "ACB", "1", "1234"),
            DrawCondition.DrawConditionBankCard(null, "VCB", "2", "5678"))
        // The type 1 card shows its account as three masked groups followed by the last four
        // digits, while the type 2 card shows 5678 unchanged.
        assertEquals(listOf("ACB", "**** **** **** 1234", "VCB", "5678"), r.flatMap { TestSupport.texts(it) })
    }

    @Test
    fun boundDcAddressesShowFullAddress() {
        val r = rows(SelectUserBindDCLinkAdapter(), DrawCondition.DrawConditionBankCard(null, "TRC20", "1", "TXa1b2c3"))
        assertEquals(listOf("TRC20", "TXa1b2c3"), TestSupport.texts(r[0]))
    }

    @Test
    fun vndBanksShowNameWithoutWalletIcon() {
        val r = rows(SelectVdnBankAdapter(), Beans.VndBankBean("Vietcombank"))
        assertEquals("Vietcombank", r[0].text(R.id.tv_bank_name))
        assertEquals(View.GONE, r[0].findViewById<View>(R.id.iv_vdn_wallet_icon).visibility)
    }

    @Test
    fun withdrawalProgressOnlyOnSelectedRowWithUnmetTurnover() {
        val a = WIthdrawalListAdapter()
        val usdt = DrawCondition("USDT", "2", 12.5, 12.5, 50.0)
        a.select = usdt
        val r = rows(a, usdt, DrawCondition("VND", "0", 0.0, 0.0, 100.0))
        assertEquals(listOf(true, false), r.map { it.shown(R.id.rl_progress) })
        assertEquals(listOf("12.5", ""), r.map { it.text(R.id.tv_balance) })
        // The selected USDT row shows 12.5 as flow done and 50 as the total, and tv_flow holds the
        // remainder 50 - 12.5 = 37.50 with two decimals; the unselected VND row shows neither a
        // balance nor progress.
        assertEquals(listOf("12.5", "50", "37.50"), listOf(R.id.tv_cash_flow, R.id.tv_total_cash_flow, R.id.tv_flow).map { r[0].text(it) })
    }
}
