/*
 * Exercises FBSportWopupwindow, the league list popup, against the shared backend. The tests cover
 * what getLeagueList is asked for, paging through pull-to-refresh and load-more, the ten-second
 * timer reload, sort switching, collapsing rows, redraws on EventBus messages, and the platform
 * picker SelectPlatformWopupwindow. Helpers read the JSON body of the latest getLeagueList
 * request. A finished reload is detected by waiting for the adapter's data list to be replaced.
 */
package com.ld.sport.ui.sport

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.LeagueMatchBean
import com.ld.sport.http.TypeMatchBean
import com.ld.sport.http.eventbus.AddBetDataEventMessage
import com.ld.sport.http.eventbus.FBMatchCollectionEventMessage
import com.ld.sport.ui.utils.AppSPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SportTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun pop(sport: String, league: String, inplay: Boolean): FBSportWopupwindow {
        TestSupport.backend()
        val p = FBSportWopupwindow(TestSupport.host(), sport, league, inplay)
        p.showPopupWindow()
        TestSupport.await { p.mAdapter.data.isNotEmpty() }
        return p
    }

    private fun calls() = TestSupport.backend().requests().filter { it.path!!.endsWith("getLeagueList") }

    /**
     * Reads a clone of the request body, because reading the buffer itself would consume it and
     * leave nothing for later calls.
     */
    private fun body(key: String) = JsonParser.parseString(calls().last().body.clone().readUtf8()).asJsonObject[key].asString

    private fun rv(p: FBSportWopupwindow) = p.findViewById<RecyclerView>(R.id.rv_sport).also { TestSupport.layout(it) }

    private fun click(p: FBSportWopupwindow, pos: Int, id: Int) {
        TestSupport.row(rv(p), pos).findViewById<View>(id).performClick()
        idle()
    }

    /**
     * By default this advances the main looper ten seconds to fire the timer reload. Completion is
     * detected by identity, since a reload installs a new data list.
     */
    private fun reload(p: FBSportWopupwindow, load: () -> Unit = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) }) {
        val old = p.mAdapter.data
        load()
        TestSupport.await { p.mAdapter.data !== old }
    }

    @Test
    fun listAsksInPlayPagesOrOneLeagueAndShowsRows() {
        val keys = listOf("sportId", "leagueId", "type", "current", "size")
        val p = pop("1", "1001", false)
        // A single league is asked for by leagueId with an empty type, page 1 with a page size of
        // 50.
        assertEquals(listOf("1", "1001", "", "1", "50"), keys.map { body(it) })
        assertEquals(5, p.mAdapter.itemCount)
        assertTrue(TestSupport.texts(rv(p)).containsAll(listOf("England Premier League", "Arsenal", "Brighton")))
        val q = pop("1", "", true)
        // In-play lists leave leagueId empty and send type 1.
        assertEquals(listOf("1", "", "1", "1", "50"), keys.map { body(it) })
        // pulls as a user makes them: each sends its page and the layout ends it, ready for the next
        val l = q.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val pages = listOf(true, true, false, false).map { up ->
            val n = calls().size
            // a short page (the stand-in has few leagues) ends load-more: each load-more stands for a full page before it
            if (up) l.setNoMoreData(false)
            assertTrue(if (up) l.autoLoadMore() else l.autoRefresh())
            // Steps the looper 50 ms at a time until a new request has gone out and the layout has
            // settled back to RefreshState.None.
            TestSupport.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); calls().size > n && l.state == RefreshState.None }
            body("current")
        }
        // Two load-mores advance to pages 2 and 3, and each refresh afterwards starts again from
        // page 1.
        assertEquals(listOf("2", "3", "1", "1"), pages)
    }

    @Test
    fun loadMoreKeepsEarlierPagesAndTheTimerReloadsEveryPage() {
        val p = pop("1", "", true)
        val leagues = { (p.mAdapter.data[0] as TypeMatchBean).childNode!!.map { (it as LeagueMatchBean).d_name } }
        val first = leagues()
        assertTrue(first.isNotEmpty())
        // the stand-in's in-play leagues fit on page 1, so page 2 comes back empty
        reload(p) { p.onLoadMore(p.findViewById(R.id.refreshLayout)) }
        assertEquals(listOf("2", first), listOf(body("current"), leagues()))
        val n = calls().size
        // With two pages loaded, the timer reload sends two requests, one per page; their order is
        // not fixed, so the pages are compared sorted.
        reload(p)
        TestSupport.await { calls().size == n + 2 }
        // The pause and idle let both replies be applied before the league names are compared with
        // the first page.
        Thread.sleep(300)
        idle()
        val current = calls().takeLast(2).map { JsonParser.parseString(it.body.clone().readUtf8()).asJsonObject["current"].asString }
        assertEquals(listOf(listOf("1", "2"), first), listOf(current.sorted(), leagues()))
    }

    @Test
    fun sortSwitchFlipsPreferenceAndReloadsPageOne() {
        AppSPUtils.getInstance().put("isGamesSort", true)
        val p = pop("1", "", true)
        // An isGamesSort preference of true is sent as orderBy 1.
        assertEquals("1", body("orderBy"))
        reload(p) { p.onLoadMore(p.findViewById(R.id.refreshLayout)) }
        assertEquals("2", body("current"))
        // Tapping the sort switch writes false to the preference, sends orderBy 0 and drops back
        // from page 2 to page 1.
        reload(p) { click(p, 0, R.id.ll_time_or_match) }
        assertFalse(AppSPUtils.getInstance().getBoolean("isGamesSort", true))
        assertEquals(listOf("0", "1"), listOf(body("orderBy"), body("current")))
    }

    @Test
    fun rowsExpandAndCollapseAndLeagueStateSurvivesReload() {
        val p = pop("1", "1001", false)
        val rows = { p.mAdapter.itemCount }
        // The toggle on row 0 collapses the whole list to two rows, and a second tap restores all
        // five.
        click(p, 0, R.id.iv_status_all)
        assertEquals(2, rows())
        click(p, 0, R.id.iv_status_all)
        assertEquals(5, rows())
        // Tapping the league row collapses only its matches; the reloads that follow show that
        // both the collapsed and the re-expanded state are kept across new data.
        click(p, 1, R.id.rootView)
        assertEquals(2, rows())
        reload(p)
        assertEquals(2, rows())
        click(p, 1, R.id.rootView)
        reload(p)
        assertEquals(5, rows())
    }

    @Test
    fun reloadsEveryTenSecondsAndRedrawsOnEvents() {
        val p = pop("1", "1001", false)
        val n = calls().size
        reload(p)
        reload(p)
        // Each of the two ten-second reloads issues exactly one getLeagueList request.
        assertEquals(n + 2, calls().size)
        var redraws = 0
        p.mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        // Each message triggers one full onChanged, which gives two redraws.
        EventBus.getDefault().post(FBMatchCollectionEventMessage())
        EventBus.getDefault().post(AddBetDataEventMessage())
        assertEquals(2, redraws)
    }

    @Test
    fun platformPickShowsEnabledPlatformsAndReturnsItsIndex() {
        var got = -1
        fun open() = SelectPlatformWopupwindow(TestSupport.host()) { got = it }.apply { showPopupWindow(); idle() }
        fun shown(p: SelectPlatformWopupwindow) = listOf(R.id.tv_name, R.id.tv_name1, R.id.line).map { p.findViewById<View>(it).visibility == View.VISIBLE }
        Constants.isFb = true
        Constants.isIM = false
        var p = open()
        // With only isFb on, just the first name is shown and the divider is hidden.
        assertEquals(listOf(true, false, false), shown(p))
        assertEquals(Constants.nameFB, p.findViewById<TextView>(R.id.tv_name).text.toString())
        // Picking a name passes its index to the callback, 0 for the first and 1 for the second,
        // and the first pick also dismisses the popup.
        p.findViewById<View>(R.id.tv_name).performClick()
        idle()
        assertEquals(0, got)
        assertFalse(p.isShowing)
        Constants.isIM = true
        p = open()
        assertEquals(listOf(true, true, true), shown(p))
        assertEquals(Constants.nameIM, p.findViewById<TextView>(R.id.tv_name1).text.toString())
        p.findViewById<View>(R.id.tv_name1).performClick()
        assertEquals(1, got)
    }
}
