/*
 * Robolectric tests render ThirdGamesHomeItemAdapter rows from hand-built menu and platform beans,
 * then check what each row type shows and where its clicks lead. home() clears the login token,
 * builds the adapter with the image prefix, records every child-click id into clicks, and shows
 * and lays out the list. The other helpers read back visibility, the Glide load model, inflated
 * drawable ids and the activity a click starts. A test that changes the token must notify the
 * adapter and lay out again before the rows reflect it.
 */
package com.ld.sport.ui.games

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.http.Beans.AmusementGamePlateformListBean
import com.ld.sport.http.Beans.AmusementGamePlateformMenuBean
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.HEADER_TYPE
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.HEADER_TYPE_NEXT
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.LOAD_MORE
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.LOAD_RETRACT
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.MORE_GAME
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.NORMAL_FIXED_TYPE
import com.ld.sport.ui.games.ThirdGamesHomeItemAdapter.Companion.NORMAL_TYPE
import com.ld.sport.ui.utils.AppSPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamesTest {
    /**
     * Image prefix given to the adapter; the expected image URLs are this string with the bean's
     * path appended directly.
     */
    private val srv = "http://127.0.0.1:9/"
    /**
     * Ids of child views reported to the adapter's child-click listener, in click order.
     */
    private val clicks = mutableListOf<Int>()

    /**
     * The default window puts now an hour after the start and an hour before the end, so the
     * platform is under maintenance. An end half an hour before now, as cell b uses, puts it
     * outside the window.
     */
    private fun game(name: String, gameId: String? = "g", end: String = "2024-01-01 02:00") = AmusementGamePlateformListBean(
        defendStart = "2024-01-01 00:00", defendEnd = end, now = "2024-01-01 01:00:00", isTourist = "1",
        shortName = "HOT", gameType = "2", imgUrl = "$name.png", bigImgUrl = "${name}_big.png", name = name, gameId = gameId
    )

    /**
     * itemType picks the row layout. Paging rows vary with currencyPage, and platform rows read
     * the single data bean.
     */
    private fun menu(type: Int, page: Int = 0, list: List<AmusementGamePlateformListBean> = listOf(), data: AmusementGamePlateformListBean? = null) =
        AmusementGamePlateformMenuBean(itemType = type, name = "Sports", gameType = "1", currencyPage = page, pageSize = 3, plateformList = list, data = data)

    private fun home(vararg items: MultiItemEntity): RecyclerView {
        // An empty token makes rows bind as for a logged-out user, and the trial badge then shows.
        AppSPUtils.getInstance().put("token", "")
        val adapter = ThirdGamesHomeItemAdapter().apply { imgServerUrl = srv; isHot = true }
        adapter.setOnItemChildClickListener { _, v, _ -> clicks += v.id }
        adapter.setNewInstance(items.toMutableList())
        return TestSupport.show(adapter).also { TestSupport.layout(it) }
    }

    /**
     * Returns the nested list inside one paged section. Cell a is in maintenance; cell b is past
     * its window and has no gameId.
     */
    private fun paged(): RecyclerView =
        TestSupport.row(home(menu(HEADER_TYPE_NEXT, list = listOf(game("a"), game("b", null, "2024-01-01 00:30")))), 0).findViewById(R.id.recyclerView)

    /**
     * Returns the visibility of the maintenance overlay, trial badge and hot tag, in that order. A
     * view the row lacks counts as hidden, because its null visibility is not VISIBLE.
     */
    private fun shown(row: View) = listOf(R.id.ll_maintenance, R.id.tv_tourist, R.id.tv_jb).map { row.findViewById<View>(it)?.visibility == View.VISIBLE }

    /**
     * Reads the Glide request stored in the view's target tag and keeps the text from the model
     * field up to the next comma, which is what Glide was asked to load.
     */
    private fun url(row: View, id: Int) = row.findViewById<View>(id).getTag(R.id.glide_custom_view_target_tag).toString().substringAfter("[model=").substringBefore(",")

    /**
     * Robolectric records the resource id a drawable was inflated from. Image views are checked by
     * their drawable, other views by their background.
     */
    private fun res(row: View, id: Int) = row.findViewById<View>(id).let { shadowOf(if (it is android.widget.ImageView) it.drawable else it.background).createdFromResId }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what its own click
     * started. A missing trial extra reads as false.
     */
    private fun opened(row: View, click: View): Pair<String?, Boolean> {
        click.performClick()
        val i = shadowOf(row.context as Activity).nextStartedActivity
        assertEquals(GameTypeActivity::class.java.name, i.component!!.className)
        return i.getStringExtra("title") to i.getBooleanExtra("trial", false)
    }

    @Test
    fun pagedCellShowsOverlayTrialHotTagAndServerImage() {
        val cells = paged()
        val a = TestSupport.row(cells, 0)
        assertEquals(listOf(true, true, true), shown(a))
        assertEquals(listOf(false, false, true), shown(TestSupport.row(cells, 1)))
        assertEquals(listOf("Under maintenance", "2024-01-01 02:00", "HOT", "a"), listOf(R.id.tv_game_name, R.id.tv_game_time, R.id.tv_jb, R.id.tv_name).map { a.findViewById<TextView>(it).text.toString() })
        assertEquals(srv + "a.png", url(a, R.id.image))
        // Once a token is set and the cells are rebound and laid out again, the trial badge must
        // disappear.
        AppSPUtils.getInstance().put("token", "t")
        cells.adapter!!.notifyDataSetChanged()
        TestSupport.layout(cells)
        assertEquals(listOf(true, false, true), shown(TestSupport.row(cells, 0)))
    }

    @Test
    fun pagedCellOpensGameTypeWithTrialFromBadge() {
        val a = TestSupport.row(paged(), 0)
        // Tapping the cell opens the game list without trial; tapping its badge opens it in trial
        // mode.
        assertEquals("a" to false, opened(a, a))
        assertEquals("a" to true, opened(a, a.findViewById(R.id.tv_tourist)))
    }

    @Test
    fun sectionsShowHeadersPageArrowsAndMoreRows() {
        // Positions: 0 is the header, 1 to 3 are paging rows on pages 0, 1 and 2, then come the
        // show-more, show-less and more-games rows.
        val rv = home(menu(HEADER_TYPE), menu(HEADER_TYPE_NEXT, 0), menu(HEADER_TYPE_NEXT, 1), menu(HEADER_TYPE_NEXT, 2),
            menu(LOAD_MORE), menu(LOAD_RETRACT), menu(MORE_GAME))
        val head = TestSupport.row(rv, 0)
        assertEquals(listOf("Sports"), TestSupport.texts(head))
        assertEquals(R.drawable.icon_game_sport, res(head, R.id.iv_type))
        // The first page uses the plain back icon, the last page the plain forward icon, and the
        // middle page the theme icon for both.
        val arrows = (1..3).map { p -> listOf(R.id.tv_last, R.id.tv_next).map { res(TestSupport.row(rv, p), it) } }
        assertEquals(listOf(
            listOf(R.drawable.icon_game_last, R.drawable.icon_game_next_theme),
            listOf(R.drawable.icon_game_last_theme, R.drawable.icon_game_next_theme),
            listOf(R.drawable.icon_game_last_theme, R.drawable.icon_game_next)), arrows)
        // Each footer row pairs its label with the arrow rotation in degrees: 0 for more, 180 for
        // less, 270 for more games.
        assertEquals(listOf("Show more 0.0", "Show less 180.0", "More games 270.0"), (4..6).map {
            val row = TestSupport.row(rv, it)
            row.findViewById<TextView>(R.id.tv_load).text.toString() + " " + row.findViewById<View>(R.id.ic_arrow).rotation
        })
        // Load-more and both paging arrows reach the child-click listener, and clicks must list
        // them in the order tapped.
        TestSupport.row(rv, 4).findViewById<View>(R.id.ll_load_more).performClick()
        listOf(R.id.tv_last, R.id.tv_next).forEach { TestSupport.row(rv, 2).findViewById<View>(it).performClick() }
        assertEquals(listOf(R.id.ll_load_more, R.id.tv_last, R.id.tv_next), clicks)
    }

    @Test
    fun platformCellsLoadImagesPerWidth() {
        // The two platform row types differ in images. NORMAL_TYPE loads imgUrl over the small
        // background, and NORMAL_FIXED_TYPE loads bigImgUrl over the long one, both under a path
        // containing gameType.
        val rv = home(menu(NORMAL_TYPE, data = game("a")), menu(NORMAL_FIXED_TYPE, data = game("f")))
        val (half, full) = TestSupport.row(rv, 0) to TestSupport.row(rv, 1)
        assertEquals(listOf(srv + "a.png", srv + "game/bg/2/small_light.png"), listOf(url(half, R.id.image), url(half, R.id.image_bg)))
        assertEquals(listOf(srv + "f_big.png", srv + "game/bg/2/long_light.png"), listOf(url(full, R.id.image), url(full, R.id.image_bg)))
        // The fixed cell shows the maintenance overlay and trial badge but hides the hot tag.
        assertEquals(listOf(true, true, false), shown(full))
        assertEquals("f" to true, opened(full, full.findViewById(R.id.tv_tourist)))
        assertEquals("a" to false, opened(half, half))
    }
}
