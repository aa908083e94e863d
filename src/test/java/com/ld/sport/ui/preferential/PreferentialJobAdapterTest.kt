/*
 * Binds three PreferentialJobAdapter rows that differ only in status. It checks the default invite
 * template, then switches the adapter to type "4" with a finish amount and rebinds. The type and
 * the finish amount are adapter-wide, so notifyDataSetChanged and a layout pass are needed before
 * the new texts show.
 */
package com.ld.sport.ui.preferential

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferentialJobAdapterTest {
    private fun text(rv: RecyclerView, pos: Int, id: Int) = TestSupport.row(rv, pos).findViewById<TextView>(id).text.toString()

    @Test
    fun taskRowsFillTheirTemplateAndLabelTheButtonByStatus() {
        Constants.toFixed = 2
        Constants.overallColor = "#CB222F"
        val adapter = PreferentialJobAdapter()
        // Statuses "2", "3" and "4" produce the button labels Claim, Received and Share under the
        // default type.
        adapter.setNewInstance(listOf("2", "3", "4").map {
            Beans.PreparentJobBean(amount = "12.5", registerId = "6", status = it, used = "2", people = "5", recharge = "200")
        }.toMutableList())
        val rv = TestSupport.show(adapter)
        assertEquals("Invite friends to sign up and get 12.5", text(rv, 0, R.id.tv_title))
        // The progress reads used over people, here "2/5".
        assertEquals("2/5", text(rv, 0, R.id.tv_sign))
        assertEquals(listOf("Claim", "Received", "Share"), (0..2).map { text(rv, it, R.id.tv_commit) })
        // Type "4" switches the title to the weekly valid-bet wording built from recharge and
        // amount. The finish amount replaces used as the numerator, giving "50/200".
        adapter.setType("4")
        adapter.setFinishAmount("50")
        adapter.notifyDataSetChanged()
        TestSupport.layout(rv)
        assertEquals("Reach valid bets of 200 this week and get 12.5", text(rv, 0, R.id.tv_title))
        // Under type "4", the status-"4" row shows the "Weekly" tag and the button text "Go".
        assertEquals(listOf("Weekly", "50/200", "Go"), listOf(R.id.tv_jb, R.id.tv_sign, R.id.tv_commit).map { text(rv, 2, it) })
    }
}
