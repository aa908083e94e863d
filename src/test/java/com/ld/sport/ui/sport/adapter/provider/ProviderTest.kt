/*
 * Checks the row providers behind SportFBPopAdapter as rendered in FBSportWopupwindow or in a bare
 * RecyclerView. The tests cover match rows with scores, clock and kick-off time, odds strips that
 * scroll in step, bet taps, favourites, opening the details screen, and the league and root
 * headers with their per-sport column labels. Both pop and TestSupport.show store the list in rv,
 * which the v and t helpers read by adapter position.
 */
package com.ld.sport.ui.sport.adapter.provider

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.http.LeagueMatchBean
import com.ld.sport.http.MatchEventBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory
import com.ld.sport.ui.sport.FBSportMatchDetailsActivity
import com.ld.sport.ui.sport.FBSportWopupwindow
import com.ld.sport.ui.sport.adapter.SportFBPopAdapter
import com.ld.sport.ui.utils.AppSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ProviderTest {
    private lateinit var rv: RecyclerView

    private fun pop(sport: String, league: String, inplay: Boolean) {
        TestSupport.backend()
        val p = FBSportWopupwindow(TestSupport.host(), sport, league, inplay)
        p.showPopupWindow()
        TestSupport.await { p.mAdapter.data.isNotEmpty() }
        rv = p.findViewById(R.id.rv_sport)
        TestSupport.layout(rv)
    }

    private fun v(pos: Int, id: Int): View = TestSupport.row(rv, pos).findViewById(id)

    private fun t(pos: Int, vararg ids: Int) = ids.map { (v(pos, it) as TextView).text.toString() }

    /**
     * Resolves string ids through LanguageManager, so the expected labels match whatever language
     * the adapter renders in.
     */
    private fun s(vararg ids: Int) = ids.map { LanguageManager.getString(it) }

    @Test
    fun matchRowShowsScoresAndClockInPlayAndKickOffBefore() {
        Constant.TimeZone = "GMT+8"
        pop("1", "1001", false)
        val ids = intArrayOf(R.id.tv_home_score_total, R.id.tv_away_score_total, R.id.tv_status_time, R.id.tv_sports, R.id.tv_corner, R.id.tv_h_a_score, R.id.tv_home_yellow)
        // Row 2 is an in-play match; its totals, status, corners, half-time score and home yellow
        // cards are compared with the strings the fixture gives.
        assertEquals(listOf("1", "0", "1H", "32＋>", "3-1", "1-0", "1"), t(2, *ids))
        // Only the prefix of the running clock is checked, since its seconds move with time.
        assertTrue(t(2, R.id.tv_match_clock)[0].startsWith("40:3"))
        assertEquals(View.GONE, v(2, R.id.im_h).visibility)
        // Row 4 has not started, so its status shows the kick-off time in the GMT+8 zone set
        // above, the clock is empty, and the score gives way to im_h.
        assertEquals(listOf("12-23 14:26", ""), t(4, R.id.tv_status_time, R.id.tv_match_clock))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.tv_home_score_total, R.id.im_h).map { v(4, it).visibility })
    }

    @Test
    fun oddsStripsOfHeaderLeagueAndMatchRowsScrollTogether() {
        TestSupport.backend()
        val p = FBSportWopupwindow(TestSupport.host(), "1", "1001", false)
        p.showPopupWindow()
        TestSupport.await { p.mAdapter.data.isNotEmpty() }
        rv = p.findViewById(R.id.rv_sport)
        val header = p.findViewById<View>(R.id.mPrantHorizontal)
        // the popup's own layout (320 px wide): header and rows show 170 px of their 384 px strips
        val strips = { (listOf(header) + (1..4).map { v(it, R.id.horizontal) }).map { it.scrollX } }
        val arrows = { (2..4).map { v(it, R.id.im_gif).rotation } }
        // Dragging one row's strip by 150 px scrolls all five strips to 150 and turns the arrows
        // of rows 2 to 4 to 180 degrees.
        TestSupport.drag(v(3, R.id.horizontal), 150)
        assertEquals(List(5) { 150 }, strips())
        assertEquals(List(3) { 180f }, arrows())
        // Dragging the header back by 90 px leaves every strip at 150 - 90 = 60, and the arrows
        // return to 0.
        TestSupport.drag(header, -90)
        assertEquals(List(5) { 60 }, strips())
        assertEquals(List(3) { 0f }, arrows())
    }

    @Test
    fun oddsTapAddsBetOnlyWhenLoggedInAndOddsOpen() {
        // betDataList is reached through the factory's static member rather than the popup, so it
        // is cleared first to start from no bets.
        val bets = FBSportLeagueMatchBeanFactory.betDataList
        bets.clear()
        pop("1", "1001", false)
        AppSPUtils.getInstance().put("token", "")
        v(2, R.id.odds_rq_h).performClick()
        AppSPUtils.getInstance().put("token", "t")
        v(2, R.id.odds_h_dy_d).performClick()
        // Neither the tap without a token nor the tap on the odds_h_dy_d cell added a bet.
        assertTrue(bets.isEmpty())
        v(2, R.id.odds_rq_h).performClick()
        // With a token set, the odds_rq_h cell adds one bet for match 500101 at odds 1.92.
        assertEquals(listOf("500101", "1.92"), listOf(bets.single().matchId, bets.single().odds.odds))
        // the 10 s reload rebuilds every bean: the same cell stays one entry, another cell of the match adds one
        val old = (rv.adapter as SportFBPopAdapter).data
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        TestSupport.await { (rv.adapter as SportFBPopAdapter).data !== old }
        // The new data needs a fresh layout before its rows can be found and clicked by position.
        TestSupport.layout(rv)
        v(2, R.id.odds_rq_h).performClick()
        assertEquals(1, bets.size)
        TestSupport.layout(rv)
        v(2, R.id.odds_rq_a).performClick()
        assertEquals(listOf("500101", "500101"), bets.map { it.matchId })
    }

    @Test
    fun favouriteSwapsIconAndRowOpensDetails() {
        pop("1", "1001", false)
        val icon = { shadowOf((v(2, R.id.iv_collection) as ImageView).drawable).createdFromResId }
        assertEquals(R.drawable.icon_sport_collect1, icon())
        v(2, R.id.iv_collection).performClick()
        // The layout rebinds the row, so the icon reflects the toggled favourite.
        TestSupport.layout(rv)
        assertEquals(R.drawable.icon_sport_collect2, icon())
        v(2, R.id.root).performClick()
        // The row click starts FBSportMatchDetailsActivity with the match id and ball id as string
        // extras.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FBSportMatchDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("500101", "1"), listOf("matchId", "ballId").map { started.getStringExtra(it) })
    }

    @Test
    fun leagueHeaderNamesLeagueAndLabelsColumnsPerSport() {
        AppSPUtils.getInstance().put("isGamesSort", true)
        pop("", "", true)
        // Rows 1 and 6 are league headers of different sports, so the same column views carry
        // different labels.
        assertEquals(listOf("Spain La Liga") + s(R.string.sport_ah, R.string.universal_half_ah), t(1, R.id.tv_match_name, R.id.rq_tips, R.id.rv_ht_rq))
        assertEquals(s(R.string.universal_score, R.string.universal_half_handicap), t(6, R.id.rq_tips, R.id.rv_ht_rq))
        assertEquals(View.GONE, v(1, R.id.tv_num).visibility)
    }

    @Test
    fun pingPangHeaderLabelsPerSport() {
        // Builds two leagues for ball ids 5 and 13 directly, each with one match, and shows them
        // without the backend to check that each sport gets its own column labels.
        val leagues = listOf("5", "13").map { LeagueMatchBean(mutableListOf(), it, "L$it", listOf(MatchEventBean().apply { ballId = it }), true) }
        rv = TestSupport.show(SportFBPopAdapter().apply { setNewInstance(leagues.toMutableList<BaseNode>()) })
        assertEquals(listOf("L5") + s(R.string.sport_total_number_of_innings, R.string.universal_ju), t(0, R.id.tv_match_name, R.id.dx_tips, R.id.rq_tips))
        assertEquals(s(R.string.universal_sum, R.string.universal_score), t(1, R.id.dx_tips, R.id.rq_tips))
    }

    @Test
    fun rootHeaderShowsMarketOrBallAndActiveSort() {
        AppSPUtils.getInstance().put("isGamesSort", true)
        pop("", "", true)
        assertEquals(s(R.string.sport_rolling), t(0, R.id.tv_sport_type))
        // The league label takes the primary text colour and the sort label takes the grey one.
        val colors = listOf(R.id.tv_match_name, R.id.tv_sort_games).map { (v(0, it) as TextView).currentTextColor }
        assertEquals(listOf(R.color.color_333333_ffffff, R.color.color_999999).map { rv.context.getColor(it) }, colors)
        assertEquals(View.GONE, v(0, R.id.ll_lv1).visibility)
        // the bold label names the order the leagues come in, before and after a tap on it
        val adapter = rv.adapter as SportFBPopAdapter
        repeat(2) {
            val leagues = adapter.data.filterIsInstance<LeagueMatchBean>()
            val kickOffs = leagues.map { l -> l.list!!.minOf { it.matchTime.toLong() } }
            val names = leagues.map { it.d_name!! }
            // Time order is expected only when the earliest kick-offs rise while the names do not,
            // since only then do the two orders differ; in every other case the league label is
            // expected to be bold.
            val order = if (kickOffs == kickOffs.sorted() && names != names.sorted()) R.string.universal_time else R.string.universal_league
            val bold = listOf(R.id.tv_match_name, R.id.tv_sort_games).map { v(0, it) as TextView }.single { it.typeface.style == Typeface.BOLD }
            assertEquals(s(order), listOf(bold.text.toString()))
            val old = adapter.data
            // The tap flips the sort and triggers a reload, and the next pass checks the bold
            // label again on the new data.
            TestSupport.tap(rv, v(0, R.id.ll_time_or_match))
            TestSupport.await { adapter.data !== old }
            TestSupport.layout(rv)
        }
        // A sport id replaces the in-play label with that ball's name, which is basketball for 3.
        pop("3", "", true)
        assertEquals(s(R.string.ball_basketball), t(0, R.id.tv_sport_type))
    }
}
