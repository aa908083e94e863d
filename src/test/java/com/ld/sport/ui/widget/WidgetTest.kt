/*
 * Robolectric tests cover the side-panel coin and language lists and the RightSelectCoinView coin
 * picker. A row counts as marked when its ll_se background comes from bg_cb222f_2_stork. The
 * picker tests follow that mark through the adapter index, the selected-coin global,
 * setSelectCurrency and the all-mode calls. The tests depend on the Constants.seleceCoin,
 * Constant.CURRENCY_TYPE and Constant.LANGUAGE globals, which a test sets before binding. The test
 * object also listens on EventBus for posted CoinBean values.
 */
package com.ld.sport.ui.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.CoinBean
import com.ld.sport.ui.language.LanguageUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * Only the first two coins carry a display name, and BTC differs in its third field (4 instead
     * of 2).
     */
    private val coins = listOf(CoinBean("USDT", "12.50", 2, "Tether"), CoinBean("VND", "3000.00", 2, "Dong"), CoinBean("BTC", "0.5", 4))
    private var posted: CoinBean? = null

    @Subscribe
    fun onCoin(coin: CoinBean) {
        posted = coin
    }

    /**
     * Binds the items with setNewInstance and returns one row view per item.
     */
    private fun <T> rows(adapter: BaseQuickAdapter<T, *>, items: List<T>): List<View> {
        adapter.setNewInstance(items.toMutableList())
        val rv = TestSupport.show(adapter)
        return items.indices.map { TestSupport.row(rv, it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Gives the drawable resource id the background was created from, as the shadow records it.
     */
    private fun bg(v: View) = shadowOf(v.background).createdFromResId

    /**
     * Hosts a picker loaded with the three coins and lays it out, so its rows exist before the
     * test reads them.
     */
    private fun panel(): RightSelectCoinView {
        val a = TestSupport.host()
        val v = RightSelectCoinView(a)
        v.setCoinData(coins)
        a.setContentView(v)
        TestSupport.layout(v)
        return v
    }

    /**
     * Lays the view out again first, so the rows are rebound after an index change, notify call or
     * click before their marks are read.
     */
    private fun marks(v: RightSelectCoinView): List<Boolean> {
        TestSupport.layout(v)
        val rv = v.findViewById<RecyclerView>(R.id.rlv_coin_type)
        return coins.indices.map { bg(TestSupport.row(rv, it).findViewById(R.id.ll_se)) == R.drawable.bg_cb222f_2_stork }
    }

    private fun checkCoinPanel(adapter: BaseQuickAdapter<CoinBean, *>) {
        // The selected coin is a new object named "VND", so the highlight on row 1 comes from
        // matching by name, not by identity.
        Constants.seleceCoin = CoinBean("VND")
        val r = rows(adapter, coins.take(2))
        // Row 0 shows the display name, the code in brackets and the balance "12.50" as "12.5".
        assertEquals(listOf("Tether", "(USDT)", "12.5"), TestSupport.texts(r[0]))
        assertEquals(listOf(R.drawable.bg_121212_2_stork, R.drawable.bg_cb222f_2_stork), r.map { bg(it.findViewById(R.id.ll_se)) })
    }

    @Test
    fun chargeCashCoinsHighlightSelectedCoin() = checkCoinPanel(RightChargeChshCoinAdapter())

    @Test
    fun giftCoinsHighlightSelectedCoin() = checkCoinPanel(RightGiftCoinAdapter())

    @Test
    fun languagesShowNamesAndMarkCurrent() {
        // Only the fourth language gets the select icon for "vi_VN"; the expected list assumes
        // languageMap has exactly four keys with vi_VN last.
        Constant.LANGUAGE = "vi_VN"
        val r = rows(RightLanguagAdapter(), LanguageUtil.languageMap.keys.toList())
        assertEquals(LanguageUtil.languageMap.values.toList(), r.map { it.text(R.id.tv_chian) })
        val chose = r.map { shadowOf(it.findViewById<android.widget.ImageView>(R.id.chose).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_unselect, R.drawable.ic_unselect, R.drawable.ic_unselect, R.drawable.icon_setting_select2), chose)
    }

    @Test
    fun coinPickerHighlightsByIndexOrName() {
        val v = panel()
        // A fresh picker marks no row until an index or a selected coin is set.
        assertEquals(listOf(false, false, false), marks(v))
        v.mAdapter.index = 2
        v.notifyDataSetChanged()
        assertEquals(listOf(false, false, true), marks(v))
        Constants.seleceCoin = coins[1]
        // setNotAll marks the row whose coin is Constants.seleceCoin, here the second one;
        // setSelectCurrency then moves the mark to the first row by its code.
        v.setNotAll()
        assertEquals(listOf(false, true, false), marks(v))
        v.setSelectCurrency("USDT")
        assertEquals(listOf(true, false, false), marks(v))
        // The picker's rows hide the coin balance.
        assertEquals(View.GONE, v.findViewById<RecyclerView>(R.id.rlv_coin_type).getChildAt(0).findViewById<View>(R.id.tv_coin_balance).visibility)
    }

    @Test
    fun pickingCoinSetsGlobalsAndPostsIt() {
        EventBus.getDefault().register(this)
        var picked: CoinBean? = null
        val v = panel()
        v.setItemClickListener { picked = it }
        v.findViewById<RecyclerView>(R.id.rlv_coin_type).getChildAt(2).performClick()
        // The main looper is idled before unregistering, so any work the click queued there still
        // runs while this test listens.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)
        // A click on row 2 stores that same coin object as the selected coin, sets the currency
        // type to "BTC", calls the item listener and posts the coin.
        assertSame(coins[2], Constants.seleceCoin)
        assertEquals("BTC", Constant.CURRENCY_TYPE)
        assertSame(coins[2], picked)
        assertSame(coins[2], posted)
        assertEquals(-1, bg(v.findViewById(R.id.ll_se)))
        assertEquals(listOf(false, false, true), marks(v))
    }

    @Test
    fun allHeaderReturnsToAllModeAndApiTogglesIt() {
        val v = panel()
        var all = 0
        v.setOnAllListener { all++ }
        val header = v.findViewById<View>(R.id.ll_se)
        // setNotAll hides the "all" header, and setAll shows it again with no row marked.
        v.setNotAll()
        assertEquals(View.GONE, header.visibility)
        v.setAll()
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals(listOf(false, false, false), marks(v))
        v.findViewById<RecyclerView>(R.id.rlv_coin_type).getChildAt(1).performClick()
        assertEquals(listOf(false, true, false), marks(v))
        // Tapping the header calls the all listener exactly once, gives the header the red outline
        // and clears the mark set by the row click.
        header.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, all)
        assertEquals(R.drawable.bg_cb222f_2_stork, bg(header))
        assertEquals(listOf(false, false, false), marks(v))
    }
}
