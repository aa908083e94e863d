/*
 * Binds the one-space recharge adapters and checks how each one marks its selected item and which
 * label it shows when a field is empty.
 */
package com.ld.sport.ui.recharge_withdrawal.recharge_onespace

import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport.rows
import com.ld.sport.http.Beans
import com.ld.sport.http.bean.ConnenctRechageBean.ConnenctRechageBeanListBean
import com.ld.sport.http.bean.ThreeDepositBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RechargeOnespaceTest {
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.bg(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    @Test
    fun channelTypesMarkSelected() {
        val a = RechargeTypeAdapter()
        val momo = Beans.jointDepositBean("Momo", "http://localhost/m.png")
        a.selest = momo
        // The selected bean comes second here, so the check shows that selection follows the
        // selest instance, not the first position.
        val r = rows(a, Beans.jointDepositBean("Bank", "http://localhost/b.png"), momo)
        assertEquals(listOf("Bank", "Momo"), r.map { it.text(R.id.tv_limit) })
        assertEquals(listOf(R.drawable.bg_f5f5f5_5_stork, R.drawable.bg_cb222f_5_stork), r.map { it.bg(R.id.rl_type) })
        assertEquals(listOf(View.GONE, View.VISIBLE), r.map { it.findViewById<View>(R.id.iv_select_type).visibility })
    }

    @Test
    fun discountsShowTextOrOptOutAndMarkSelectedById() {
        val a = SelectDiscountAdapter()
        a.selectConnenctRechage = ConnenctRechageBeanListBean(id = "7")
        // An item with an empty id renders the no-participation string. The last item counts as
        // selected because its id matches 7, even though it is a different instance from
        // selectConnenctRechage.
        val r = rows(a, ConnenctRechageBeanListBean(id = ""), ConnenctRechageBeanListBean(id = "7", showText = "5% bonus"))
        assertEquals(listOf(r[0].context.getString(R.string.rebate_noParticipation), "5% bonus"), r.map { it.text(R.id.tv_name) })
        assertEquals(listOf(R.drawable.corner_stroke_e4e4e4_bg, R.drawable.bg_cb222f_25_stork), r.map { it.bg(R.id.llyt_protocol) })
    }

    @Test
    fun protocolsShowNameElseBankName() {
        // An empty name falls back to the bank name, so the second row reads ERC20.
        val r = rows(SelectProtocolAdapter(), ThreeDepositBean("TRC20", "x"), ThreeDepositBean("", "ERC20"))
        assertEquals(listOf("TRC20", "ERC20"), r.map { it.text(R.id.tv_name) })
    }
}
