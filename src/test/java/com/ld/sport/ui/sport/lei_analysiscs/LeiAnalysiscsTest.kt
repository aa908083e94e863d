/*
 * Robolectric tests for the analysis-screen adapters cover football and basketball past-match
 * rows, a basketball lineup row and a goal-time row. Each test binds a list, takes a row from the
 * shown RecyclerView and checks its texts, text colours or backgrounds. res resolves a colour
 * resource through the test host so it can be compared with a TextView's currentTextColor.
 */
package com.ld.sport.ui.sport.lei_analysiscs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.http.bean.fb.AnalysisBean
import com.ld.sport.http.bean.fb.BKLineupBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeiAnalysiscsTest {
    private fun tv(v: View, id: Int) = v.findViewById<TextView>(id)
    private fun t(v: View, id: Int) = tv(v, id).text.toString()
    private fun color(v: View, id: Int) = tv(v, id).currentTextColor
    private fun res(id: Int) = TestSupport.host().getColor(id)

    /**
     * Every field but the handicap line rq is fixed, so the tests differ only in rq and the
     * adapter settings.
     */
    private fun game(rq: String) = AnalysisBean.GuestBean(
        "2024-05-01", "EPL", "1", "0", "2", "1", "Home", "Away", "h1", "5-3", "1", "0", rq, "1", "2.5"
    )

    @Test
    fun footballPastMatchesSplitQuarterLines() {
        val a = LeiAnalysiscsBattleAdapter().apply { leadTeamId = "h1"; type = "FT"; setList(listOf(game("0.75"))) }
        val r = TestSupport.row(TestSupport.show(a), 0)
        assertEquals("0.5/1\nPush", t(r, R.id.tv_rq))
        assertEquals(Color.parseColor("#67AFEA"), color(r, R.id.tv_rq))
        // Football wraps both the half-time and full-time scores in brackets with a dash, and
        // colours the full-time score red.
        assertEquals("(1-0)", t(r, R.id.tv_ht))
        assertEquals("(2-1)", t(r, R.id.tv_all))
        assertEquals(Color.parseColor("#EA606E"), color(r, R.id.tv_all))
        assertEquals("5-3", t(r, R.id.tv_hc))
        assertEquals("2.5\nOver", t(r, R.id.tv_dx))
        // With leadTeamId "h1" the home name gets the main text colour and the away name turns
        // grey.
        assertEquals(res(R.color.color_333333_ffffff), color(r, R.id.tv_team_name_zhu))
        assertEquals(res(R.color.color_999999), color(r, R.id.tv_team_name_ke))
    }

    @Test
    fun basketballPastMatchesSplitQuarterLines() {
        // Basketball with rqType "2": the line -3.25 is shown as "-3/3.5" with the result "Lost"
        // in green.
        val a = LeiBKAnalysiscsBattleAdapter().apply { leadTeamId = "x"; setList(listOf(game("-3.25").apply { rqType = "2" })) }
        val r = TestSupport.row(TestSupport.show(a), 0)
        assertEquals("-3/3.5\nLost", t(r, R.id.tv_rq))
        assertEquals(Color.parseColor("#75CF83"), color(r, R.id.tv_rq))
        // Basketball scores use a colon, and only the half-time score keeps its brackets.
        assertEquals("(1:0)", t(r, R.id.tv_ht))
        assertEquals("2:1", t(r, R.id.tv_all))
        // With leadTeamId "x" it is the away name that gets the main text colour.
        assertEquals(res(R.color.color_333333_ffffff), color(r, R.id.tv_team_name_ke))
    }

    @Test
    fun basketballLineupNumberBadge() {
        // The two players differ in their last two fields. Row 0 gets a white number on
        // icon_player_num1 and a visible type label. Row 1 gets a dark number on icon_player_num2
        // and an invisible label.
        val a = LeiBkLineupNameAdapter().apply {
            setList(listOf(BKLineupBean("Li", "7", "0", "0"), BKLineupBean("Wu", "9", "1", "1")))
        }
        val rv = TestSupport.show(a)
        val (r0, r1) = TestSupport.row(rv, 0) to TestSupport.row(rv, 1)
        assertEquals(listOf("Li", "7"), listOf(t(r0, R.id.tv_name), t(r0, R.id.tv_num)))
        assertEquals(Color.WHITE, color(r0, R.id.tv_num))
        assertEquals(res(R.color.color_333333), color(r1, R.id.tv_num))
        assertEquals(R.drawable.icon_player_num1, shadowOf(tv(r0, R.id.tv_num).background).createdFromResId)
        assertEquals(R.drawable.icon_player_num2, shadowOf(tv(r1, R.id.tv_num).background).createdFromResId)
        assertEquals(View.VISIBLE to View.INVISIBLE, r0.findViewById<View>(R.id.tv_type).visibility to r1.findViewById<View>(R.id.tv_type).visibility)
        // ll_root's background must be a ColorDrawable, or the cast fails; rows 0 and 1 get
        // different background colours.
        val bg = { r: View -> (r.findViewById<View>(R.id.ll_root).background as ColorDrawable).color }
        assertEquals(res(R.color.color_f5f5f5_2c2c2c) to res(R.color.color_ffffff_1f1f1f), bg(r0) to bg(r1))
    }

    @Test
    fun goalScatterRow() {
        val rv = TestSupport.show(LeiGoalScatterAdapter().apply { setList(listOf(AnalysisBean.ScoredBean("0-15", "2", "1"))) })
        val r = TestSupport.row(rv, 0)
        // The goal-time row shows the time span and both teams' counts exactly as given.
        assertEquals(listOf("0-15", "2", "1"), listOf(R.id.tv_time, R.id.tv_team_name_zhu, R.id.tv_team_name_ke).map { t(r, it) })
    }
}
