/*
 * Binds two NoRebateAdapter rows in a host activity. It checks that both cells of a row share one
 * background colour and that the colour alternates by position: the first row uses
 * color_f5f5f5_2c2c2c and the second uses color_ffffff_1f1f1f.
 */
package com.ld.sport.ui.me.vip

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.http.Beans
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipTest {

    @Test
    fun noRebateRowsAlternateBackgrounds() {
        val adapter = NoRebateAdapter()
        adapter.setNewInstance(mutableListOf(Beans.NoRebateGameBean("PG", "Fortune"), Beans.NoRebateGameBean("JDB", "Fish")))
        val a = TestSupport.host()
        val rv = TestSupport.show(adapter, a)
        // For a position, this returns the ColorDrawable colours of the platform cell and the
        // game-name cell.
        val bg = { p: Int -> listOf(R.id.tv_platform, R.id.tv_game_name).map { (TestSupport.row(rv, p).findViewById<View>(it).background as ColorDrawable).color } }
        assertEquals(listOf("PG", "Fortune"), TestSupport.texts(TestSupport.row(rv, 0)))
        assertEquals(List(2) { a.getColor(R.color.color_f5f5f5_2c2c2c) }, bg(0))
        assertEquals(List(2) { a.getColor(R.color.color_ffffff_1f1f1f) }, bg(1))
    }
}
