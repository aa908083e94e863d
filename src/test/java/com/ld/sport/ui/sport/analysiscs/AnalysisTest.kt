/*
 * Covers the match analysis screens. These are the lineup cards and player rows, and
 * PointListFragment, the standings fragment, with its backend ranking calls, filter tabs, legend
 * colours, empty season and timer reload. They also include the standings card adapter's per-item
 * collapse state and the live text rows. ranking mounts a fragment into the shared host activity,
 * and cards waits for its list and lays it out, so tests can read rows by position after both.
 */
package com.ld.sport.ui.sport.analysiscs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.http.bean.fb.FbLiveTextBean
import com.ld.sport.http.bean.fb.LineUpBean
import com.ld.sport.http.bean.fb.PointTablesDataBean
import com.ld.sport.ui.language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalysisTest {
    private fun t(v: View, vararg ids: Int) = ids.map { v.findViewById<TextView>(it).text.toString() }

    private fun shown(v: View, vararg ids: Int) = ids.map { v.findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Glide keeps the pending request on this tag, and its string form includes the model being
     * loaded.
     */
    private fun model(v: View, id: Int) = v.findViewById<View>(id).getTag(R.id.glide_custom_view_target_tag).toString()

    private fun players() = mutableListOf(LineUpBean("10", "Saka", "FW", "7.png"))

    /**
     * Each card gets one home player and one away player, with the formations 4-3-3 and 4-4-2 set
     * on the adapter.
     */
    private fun lineups(n: Int) = LineupAdapter().apply {
        homeArray = "4-3-3"
        awayArray = "4-4-2"
        setNewInstance(MutableList(n) { LineUpBean.LineUpBeanTwo(players(), players()) })
    }

    /**
     * Sets the language to en_US before the fragment is created, and commitNow attaches the
     * fragment at once, so requireView is valid on return.
     */
    private fun ranking(season: String, f: PointListFragment = PointListFragment.newInstance(season, "", "FT", "", "", "", "", "", "", 2, 9)): View {
        Constant.LANGUAGE = "en_US"
        TestSupport.backend()
        TestSupport.host().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f.requireView()
    }

    /**
     * Waiting for more than one item ensures that both the table card at position 0 and the legend
     * card at position 1 have arrived.
     */
    private fun cards(v: View) = v.findViewById<RecyclerView>(R.id.rv_point_list).also { rv ->
        TestSupport.await { rv.adapter!!.itemCount > 1 }
        TestSupport.layout(rv)
    }

    /**
     * Only ranking requests are counted, so other calls to the backend do not disturb the reload
     * counts.
     */
    private fun rankings() = TestSupport.backend().requests().filter { it.path!!.startsWith("/sport/getRanking") }

    private fun bg(v: View, id: Int) = shadowOf(v.findViewById<View>(id).background).createdFromResId

    @Test
    fun lineupCardsAreTitledAndCollapse() {
        val rv = TestSupport.show(lineups(2))
        val card = TestSupport.row(rv, 0)
        // The first card is titled as the starting lineup and shows both formations; the second
        // card is titled as the reserves.
        val s = listOf(R.string.score_first_person, R.string.score_reserve_lineup).map { LanguageManager.getString(it) }
        assertEquals(listOf(s[0], "4-3-3", "4-4-2"), t(card, R.id.title, R.id.home_lineup, R.id.tv_guste_lineup))
        assertEquals(listOf(s[1]), t(TestSupport.row(rv, 1), R.id.title))
        // Tapping the header hides the content, and a second tap shows it again.
        card.findViewById<View>(R.id.ll_lineup).performClick()
        assertEquals(listOf(false), shown(card, R.id.ll_lineup_content))
        card.findViewById<View>(R.id.ll_lineup).performClick()
        assertEquals(listOf(true), shown(card, R.id.ll_lineup_content))
    }

    @Test
    fun lineupPlayerShowsNumberNamePositionAndPhoto() {
        val left = TestSupport.row(TestSupport.show(lineups(1)), 0).findViewById<RecyclerView>(R.id.rlv_left)
        val row = TestSupport.row(left, 0)
        assertEquals(listOf("10", "Saka", "FW"), t(row, R.id.tv_num, R.id.tv_name, R.id.tv_position))
        // The photo model is the player's file 7.png appended to a fixed football player image
        // base, followed by the comma that Glide's request string puts after the model.
        assertTrue(model(row, R.id.iv_logo).contains("model=http://cdn.sportnanoapi.com/football/player/7.png,"))
    }

    @Test
    fun standingsLoadSeasonTablesAndReloadEveryTenSeconds() {
        val v = ranking("2026")
        val rv = cards(v)
        val url = rankings().last().requestUrl!!
        // The season passed to newInstance and FT are sent as the seasonId and ballId query
        // parameters.
        assertEquals(listOf("2026", "FT"), listOf("seasonId", "ballId").map { url.queryParameter(it) })
        assertEquals(listOf("Regular Season"), t(TestSupport.row(rv, 0), R.id.tv_point_title))
        val n = rankings().size
        // Advancing ten seconds fires the timer, which must issue another ranking request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        TestSupport.await { rankings().size > n }
    }

    @Test
    fun filterTabsResortRowsAndMarkTheSelectedTab() {
        val v = ranking("2026")
        val rv = cards(v)
        // The home tab re-sorts the rows by home standing with Liverpool first, and it takes the
        // red background and white text away from the All tab.
        v.findViewById<View>(R.id.tv_home_team).performClick()
        TestSupport.layout(rv)
        val rows = TestSupport.row(rv, 0).findViewById<RecyclerView>(R.id.dataList)
        assertEquals(listOf("1", "Liverpool", "2", "Arsenal"), (0..1).flatMap { t(TestSupport.row(rows, it), R.id.tv_rank, R.id.tv_team_name) })
        assertEquals(listOf(R.drawable.bg_cb222f_12, R.drawable.ffffff_10_bg), listOf(R.id.tv_home_team, R.id.tv_all).map { bg(v, it) })
        assertEquals(Color.WHITE, v.findViewById<TextView>(R.id.tv_home_team).currentTextColor)
    }

    @Test
    fun legendColoursRowsAndEmptySeasonHidesTabs() {
        val rv = cards(ranking("2026"))
        val legend = TestSupport.row(rv, 1).findViewById<RecyclerView>(R.id.dataList)
        assertEquals(listOf("Champions League"), t(TestSupport.row(legend, 0), R.id.tv_name))
        val row = TestSupport.row(TestSupport.row(rv, 0).findViewById(R.id.dataList), 0)
        // The first row's colour strip is a ColorDrawable whose colour is parsed from the
        // fixture's hex string.
        assertEquals(Color.parseColor("#2E7D32"), (row.findViewById<View>(R.id.view_color).background as ColorDrawable).color)
        // Season 404 comes back with no tables. The wait ends once the tabs are hidden, after
        // which only the empty view and its text remain visible.
        val v = ranking("404")
        TestSupport.await { !shown(v, R.id.tv_all)[0] }
        val ids = intArrayOf(R.id.empty_view, R.id.f_text_no_data, R.id.rv_point_list, R.id.tv_all, R.id.tv_home_team, R.id.tv_away_team)
        assertEquals(listOf(true, true, false, false, false, false), shown(v, *ids))
    }

    @Test
    fun standingsCardTitleFollowsLanguageAndCollapses() {
        val v = ranking("2026")
        // The language changes after the fragment was created but before the cards are read, and
        // the title follows the new language.
        Constant.LANGUAGE = "zh_CN"
        val rv = cards(v)
        val card = TestSupport.row(rv, 0)
        assertEquals(listOf("常规赛"), t(card, R.id.tv_point_title))
        // Collapsing hides the content and rotates the arrow to 90 degrees.
        card.findViewById<View>(R.id.fl_root).performClick()
        assertEquals(listOf(false), shown(card, R.id.rl_content))
        assertEquals(90f, card.findViewById<View>(R.id.ark).rotation)
        Constant.LANGUAGE = "en_US"
        // After switching back, the next timer reload rebinds the card with the English title;
        // layout runs inside the wait so that each poll sees a fresh bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        TestSupport.await { TestSupport.layout(rv); t(TestSupport.row(rv, 0), R.id.tv_point_title) == listOf("Regular Season") }
    }

    @Test
    fun eachLiveStandingsFragmentKeepsOneRefresh() {
        // Two fragments are mounted in the same container. f1 is then replaced and popped back,
        // which rebuilds its view and must not add a second timer.
        val (f1, f2) = List(2) { PointListFragment.newInstance("2026", "", "FT", "", "", "", "", "", "", 2, 9) }
        cards(ranking("2026", f1))
        cards(ranking("2026", f2))
        val fm = f1.parentFragmentManager
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        cards(f1.requireView())
        // Counts the ranking requests over one ten-second step; the 300 ms pauses let in-flight
        // requests land so that neither side of the count is cut short.
        fun reloads(): Int {
            Thread.sleep(300)
            val n = rankings().size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            TestSupport.await { rankings().size > n }
            Thread.sleep(300)
            return rankings().size - n
        }
        // Two live fragments give two reloads per step, and after f1 is removed only the reload
        // from f2 remains.
        assertEquals(2, reloads())
        fm.beginTransaction().remove(f1).commitNow()
        assertEquals(1, reloads())
    }

    @Test
    fun tablesWithoutNameAndReusedRowsShowTheirOwnState() {
        // Gson reads the single-quoted JSON with unquoted keys leniently, which gives tables with
        // only stageName_en set.
        val tables = listOf("{stageName_en:'Group A'}", "{stageName_en:'Group B'}").map { Gson().fromJson(it, PointTablesDataBean::class.java) }
        val a = PointListOutSideAdapter(R.layout.layout_point_bk_list_outside_adapter, tables.toMutableList(), TestSupport.host()).apply { setBallId("BK") }
        val rv = TestSupport.show(a)
        assertEquals(listOf("Group A"), t(TestSupport.row(rv, 0), R.id.tv_point_title))
        TestSupport.row(rv, 0).findViewById<View>(R.id.fl_root).performClick()
        val holder = rv.findViewHolderForAdapterPosition(0)!!
        val state = { listOf(t(holder.itemView, R.id.tv_point_title)[0], shown(holder.itemView, R.id.rl_content)[0], holder.itemView.findViewById<View>(R.id.ark).rotation) }
        // Rebinding the collapsed holder to item 1 shows Group B expanded with the arrow at 180.
        // Rebinding it to item 0 restores the collapsed state, so the open flag lives with the
        // item, not the view.
        a.bindViewHolder(holder as BaseViewHolder, 1)
        assertEquals(listOf<Any>("Group B", true, 180f), state())
        a.bindViewHolder(holder, 0)
        assertEquals(listOf<Any>("Group A", false, 90f), state())
    }

    @Test
    fun liveTextShowsTeamAndEventIcon() {
        val a = RealTimeZQAdapter().apply { setHomeName("Arsenal"); setGusteName("Chelsea") }
        // hwFlag 1 names the home team and 2 the away team. eventType 1 and 4 load the
        // image_jinqiu and image_hongpai drawables, while type 5 hides the icon and shows view
        // instead.
        a.setNewInstance(listOf("1" to "1", "2" to "4", "2" to "5").map { (side, type) ->
            Gson().fromJson("""{"hwFlag":"$side","data":"x$type","eventTime":"12'","eventType":"$type"}""", FbLiveTextBean::class.java)
        }.toMutableList())
        val rv = TestSupport.show(a)
        val rows = (0..2).map { TestSupport.row(rv, it) }
        assertEquals(listOf("Arsenal", "x1", "12'", "Chelsea"), t(rows[0], R.id.name, R.id.tv_itemcontent, R.id.tv_time) + t(rows[1], R.id.name))
        assertTrue(model(rows[0], R.id.content).contains("model=${R.drawable.image_jinqiu},"))
        assertTrue(model(rows[1], R.id.content).contains("model=${R.drawable.image_hongpai},"))
        assertEquals(listOf(true, false), shown(rows[0], R.id.content, R.id.view))
        assertEquals(listOf(false, true), shown(rows[2], R.id.content, R.id.view))
    }

    @Test
    fun compactPlayerRowShowsNumberAndName() {
        val a = RightLineupPersonAdapter().apply { setNewInstance(players()) }
        assertEquals(listOf("10", "Saka"), t(TestSupport.row(TestSupport.show(a), 0), R.id.tv_num, R.id.tv_name))
    }
}
