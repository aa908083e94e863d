/*
 * Tests the records screen LineRecordActivity and the date-range popup
 * BusinessAgencySelectTimePopupwindow. Popup tests collect each callback into got. Screen tests
 * run against TestSupport.backend() and decode each request whose path contains /member/change as
 * JSON, to check page, date range, status and account. sent() notes the request count, runs an
 * action, idles the looper until a newer request arrives and returns its body, so every action
 * expected to reach the server is wrapped in it.
 */
package com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.ui.language.LanguageManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.text.SimpleDateFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BusinessCooperationTest {
    /**
     * Parses in the default time zone; ms() turns a day into the epoch-millisecond string that the
     * popup callback reports.
     */
    private val fmt = SimpleDateFormat("yyyy-MM-dd")
    private val got = mutableListOf<List<Any>>()
    private val srv get() = TestSupport.backend()

    private fun ms(day: String) = fmt.parse(day)!!.time.toString()
    private fun s(id: Int) = LanguageManager.getString(id)
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Polls in 50 ms looper steps until the condition holds.
     */
    private fun until(done: () -> Boolean) = TestSupport.await { idle(50); done() }
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun popup(): BusinessAgencySelectTimePopupwindow {
        // The reference zone and time are set before the popup is built. Every expected range
        // below is relative to this mid-month time.
        Constant.TimeZone = "GMT+8"
        Constant.time = "2024-05-15 12:00:00"
        return BusinessAgencySelectTimePopupwindow(TestSupport.host(), 3) { a, b, i -> got += listOf(a, b, i) }.also { it.showPopupWindow(); idle(0); assertTrue(it.isShowing) }
    }

    private fun bodies() = srv.requests().filter { it.path!!.contains("/member/change") }
    /**
     * Reading an okio buffer consumes it, so a clone is read and the recorded body stays readable
     * for later calls.
     */
    private fun last() = JSONObject(bodies().last().body.clone().readUtf8())
    private fun range(b: JSONObject) = b.getString("startTime") + ".." + b.getString("endTime")
    /**
     * The count is taken before the action, so a request sent by the action itself is always newer
     * than it.
     */
    private fun sent(action: () -> Unit): JSONObject {
        val n = bodies().size
        action()
        until { bodies().size > n }
        return last()
    }

    private fun open(change: Boolean = false): LineRecordActivity {
        // Evaluated for its effect before the activity is built, ahead of the first request.
        srv
        val i = Intent(RuntimeEnvironment.getApplication(), LineRecordActivity::class.java)
        var a: LineRecordActivity? = null
        // The activity requests its first page during setup, so creating it is wrapped in sent.
        // isChangeLine switches between the two record modes.
        sent { a = Robolectric.buildActivity(LineRecordActivity::class.java, i.putExtra("title", "Records").putExtra("isChangeLine", change)).setup().get() }
        return a!!
    }

    private fun LineRecordActivity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun LineRecordActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun LineRecordActivity.rows() = (findViewById<RecyclerView>(R.id.recyclerView).adapter as RecordItemAdapter).data

    /**
     * Works on the latest dialog: sets its only DatePicker (the month is zero-based) and presses
     * the view labelled Confirm.
     */
    private fun pick(y: Int, m: Int, d: Int) {
        val views = all(ShadowDialog.getLatestDialog().window!!.decorView)
        views.filterIsInstance<DatePicker>().single().updateDate(y, m, d)
        views.first { it is TextView && it.text == "Confirm" }.performClick()
    }

    @Test
    fun presetsReportTheirRangeAtOnceAndClose() {
        // Each preset reports its range and option index. tv_today runs from the first of the
        // month to the day after the reference time (option 0). Last month covers the whole
        // previous month (1). rb_seven covers the seven days ending on that same next day (2).
        mapOf(
            R.id.tv_today to listOf(ms("2024-05-01"), ms("2024-05-16"), 0),
            R.id.tv_last_month to listOf(ms("2024-04-01"), ms("2024-04-30"), 1),
            R.id.rb_seven to listOf(ms("2024-05-10"), ms("2024-05-16"), 2)
        ).forEach { (id, expected) ->
            val p = popup()
            assertEquals(s(R.string.today), p.findViewById<TextView>(R.id.tv_today).text.toString())
            p.findViewById<View>(id).performClick()
            // A second of looper time is allowed for the popup to dismiss.
            idle(1000)
            assertEquals(expected, got.last())
            assertFalse(p.isShowing)
        }
    }

    @Test
    fun customRangeComesFromTheWheelsAndSureSendsOption3() {
        val p = popup()
        val wheel = { id: Int -> p.findViewById<ViewGroup>(id).getChildAt(0) as DatePicker }
        // The start wheel cannot go earlier than the first day of the month two months before the
        // reference time.
        assertEquals(ms("2024-03-01").toLong(), wheel(R.id.timepicker_start).minDate)
        wheel(R.id.timepicker_start).updateDate(2024, 2, 20)
        p.findViewById<View>(R.id.ll_end_time).performClick()
        // Reopening the start field hides the end wheel, so only one wheel is visible at a time.
        TestSupport.tap(p.contentView, p.findViewById(R.id.ll_start_time))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.timepicker_start, R.id.timepicker_end).map { p.findViewById<View>(it).visibility })
        p.findViewById<View>(R.id.ll_end_time).performClick()
        // Month arguments are zero-based, so 3 is April, while the label shows 04.
        wheel(R.id.timepicker_end).updateDate(2024, 3, 2)
        assertEquals("2024-03-20", p.findViewById<TextView>(R.id.tvStartTime).text.toString())
        assertEquals("2024-04-02", p.findViewById<TextView>(R.id.tvEndTime).text.toString())
        p.findViewById<View>(R.id.tvSure).performClick()
        idle(1000)
        // single() confirms that switching fields sent no callback; only Sure reports, with option
        // 3.
        assertEquals(listOf(ms("2024-03-20"), ms("2024-04-02"), 3), got.single())
        assertFalse(p.isShowing)
        val q = popup()
        // Closing dismisses the popup without any callback, so got still holds one entry.
        q.findViewById<View>(R.id.tvClose).performClick()
        idle(1000)
        assertFalse(q.isShowing)
        assertEquals(1, got.size)
    }

    private fun heads(a: LineRecordActivity) = listOf(R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4).map { a.text(it) }
    // a pull as a user makes it: the layout runs its animation, calls the activity, and must end again
    private fun pull(a: LineRecordActivity, up: Boolean): JSONObject {
        val l = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The auto pull must return true, meaning it started; the activity then requests the next
        // page or page 1.
        val b = sent { assertTrue(if (up) l.autoLoadMore() else l.autoRefresh()) }
        // Waits for the layout to return to idle, so the next pull starts after this one has
        // finished.
        until { l.state == RefreshState.None }
        return b
    }

    @Test
    fun headersFollowTheModeAndPullsLoadEachPageAndRefreshAgain() {
        listOf(false to listOf(R.string.business_username, R.string.business_application_time, R.string.business_new_grade, R.string.business_state),
            true to listOf(R.string.business_submission_time, R.string.business_username, R.string.business_audit_time, R.string.business_state)).forEach { (change, heads) ->
            val a = open(change)
            until { a.rows().size == 10 }
            assertTrue(bodies().last().path!!.endsWith(if (change) "changeLineRecordsList" else "changeLeveList"))
            assertEquals("Records", a.text(R.id.tv_title))
            assertEquals(heads.map(::s), heads(a))
            // page 3 is the short last one (its size follows the day of the month), page 4 is empty and ends load-more
            val up = (1..3).map { pull(a, true).getString("page") to a.rows().size }
            assertEquals(listOf("2", "3", "4"), up.map { it.first })
            // Page 2 doubles the list to 20 rows, page 3 adds between one and nine, and page 4
            // adds none.
            assertTrue(up[0].second == 20 && up[1].second in 21..29 && up[2].second == up[1].second)
            // After the empty page load-more is off, so another auto load-more is refused.
            assertFalse(a.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
            // Two refreshes each reset to page 1 with ten rows; then load-more works again and
            // fetches page 2.
            assertEquals(listOf("1" to 10, "1" to 10, "2" to 20), listOf(false, false, true).map { pull(a, it).getString("page") to a.rows().size })
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation.LineRecordActivity"])
    fun dateFilterSendsPresetAndCustomRanges() {
        // Moves the shadow clock to noon local time on the test day: 43,200,000 ms is twelve hours
        // past midnight, minus the uptime already elapsed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(fmt.parse("2024-05-09")!!.time + 43_200_000 - SystemClock.uptimeMillis()))
        val a = open()
        // The default filter spans the first of the month through today.
        assertEquals("2024-05-01..2024-05-09", range(last()))
        a.tap(R.id.tv_date)
        // Yesterday is a single-day range, and the dropdown must be opened again before each
        // option.
        assertEquals("2024-05-08..2024-05-08", range(sent { a.tap(R.id.tv_yesterday) }))
        a.tap(R.id.tv_date)
        assertEquals("2024-04-01..2024-04-30", range(sent { a.tap(R.id.tv_last_month) }))
        assertEquals(s(R.string.business_last_month), a.text(R.id.tv_date))
        a.tap(R.id.tv_date)
        // Picking only a start day switches the label to the select-date text; the end pick then
        // sends the custom range.
        a.tap(R.id.tv_start_time)
        pick(2024, 4, 2)
        assertEquals(s(R.string.business_select_date), a.text(R.id.tv_date))
        a.tap(R.id.tv_end_time)
        assertEquals("2024-05-02..2024-05-06", range(sent { pick(2024, 4, 6) }))
    }

    @Test
    fun statusFilterSendsIsHandleAndPointsTheArrowUpWhileOpen() {
        val a = open()
        // The right-hand compound drawable of the status label, identified by its resource id.
        val arrow = { shadowOf(a.findViewById<TextView>(R.id.tv_all).compoundDrawables[2]).createdFromResId }
        // Each status option with the is_handle value it sends; the all option sends an empty
        // string.
        mapOf(R.id.tv_all2 to "", R.id.tv_applying to "0", R.id.tv_success to "1", R.id.tv_refuse to "2").forEach { (id, state) ->
            a.tap(R.id.tv_all)
            assertEquals(R.drawable.arrow_up_filling1, arrow())
            assertEquals(state, sent { a.tap(id) }.getString("is_handle"))
            // The chosen option's text replaces the label, and the arrow turns back down.
            assertEquals(a.text(id), a.text(R.id.tv_all))
            assertEquals(R.drawable.arrow_down_filling, arrow())
        }
    }

    @Test
    fun searchSendsTheAccountFromPage1AfterLoadMore() {
        val a = open()
        until { a.rows().size == 10 }
        pull(a, true)
        // The padding spaces are trimmed, and a search starts again from page 1 even after a
        // load-more.
        a.findViewById<EditText>(R.id.et_search_for_member).setText(" player03 ")
        val b = sent { a.tap(R.id.search_iv) }
        assertEquals("player03", b.getString("account"))
        assertEquals("1", b.getString("page"))
    }
}
