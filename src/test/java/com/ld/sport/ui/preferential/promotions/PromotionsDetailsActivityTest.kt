/*
 * Drives PromotionsDetailsActivity under Robolectric against the shared test backend. The tests
 * check which banner endpoint an id selects, what the header shows, that the share icon opens
 * ShareQrCodeDialog, and that a reply arriving after the activity is destroyed is not applied.
 * Most tests go through open, which sets the colour and time zone globals, launches the activity
 * with an "id" extra and blocks until the help title is filled. The last test builds its own
 * delayed server instead.
 */
package com.ld.sport.ui.preferential.promotions

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.config.ConstantsUrls
import com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation.ShareQrCodeDialog
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromotionsDetailsActivityTest {
    private fun open(id: String): PromotionsDetailsActivity {
        TestSupport.backend()
        Constants.overallColor = "#CB222F"
        Constant.TimeZone = "GMT+8"
        val intent = Intent(RuntimeEnvironment.getApplication(), PromotionsDetailsActivity::class.java).putExtra("id", id)
        val a = Robolectric.buildActivity(PromotionsDetailsActivity::class.java, intent).setup().get()
        // Waits for the banner reply to be bound, since tv_title_help starts empty and asserting
        // right after setup would race the network call.
        TestSupport.await { text(a, R.id.tv_title_help).isNotEmpty() }
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Compares constantState because getDrawable returns a new Drawable on each call, while
     * drawables loaded from the same resource share one state.
     */
    private fun assertShows(res: Int, iv: ImageView) =
        assertEquals(iv.context.getDrawable(res)!!.constantState, iv.drawable.constantState)

    @Test
    fun numericIdLoadsByIdAndOtherIdsByRouteUrl() {
        val server = TestSupport.backend()
        val a = open("11")
        assertEquals("/banner/queryBannerById?id=11", server.requests().last().path)
        assertEquals("Promotion details", text(a, R.id.tv_title))
        assertEquals("Weekly Sports Bonus", text(a, R.id.tv_title_help))
        // A non-numeric id such as daily-sign-in switches the activity to the route-URL query,
        // which is checked on the last request the backend received.
        assertEquals("Daily Sign-in", text(open("daily-sign-in"), R.id.tv_title_help))
        assertEquals("/banner/queryBannerByRouteUrl?routeUrl=daily-sign-in", server.requests().last().path)
    }

    @Test
    fun headerShowsDaysTypeIconAndTextLayout() {
        val a = open("12")
        val today = LocalDate.now()
        // The range runs from today minus three days to today plus four, joined by " ~ ", so the
        // expectation is computed from LocalDate.now rather than fixed.
        assertEquals("${today.minusDays(3)} ~ ${today.plusDays(4)}", text(a, R.id.tv_time))
        assertShows(R.drawable.icon_preferential_daily, a.findViewById(R.id.iv_icon))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_iv).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_banner).visibility)
    }

    @Test
    fun shareIconOpensTheQrCodeDialog() {
        val a = open("11")
        val iv = a.findViewById<ImageView>(R.id.iv)
        assertShows(R.drawable.icon_share_app, iv)
        iv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.supportFragmentManager.fragments.filterIsInstance<ShareQrCodeDialog>().single().dialog!!.isShowing)
    }

    @Test
    fun closingBeforeTheAnswerArrivesDropsIt() {
        // Fetches the real banner JSON from the shared backend so the slow server replays the same
        // body, only with its headers held back 300 ms.
        val banner = OkHttpClient().newCall(Request.Builder().url(TestSupport.backend().url() + "banner/queryBannerById?id=11").build()).execute().body()!!.string()
        val slow = MockWebServer().apply { enqueue(MockResponse().setBody(banner).setHeadersDelay(300, TimeUnit.MILLISECONDS)) }
        ConstantsUrls.baseUrl = slow.url("/").toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), PromotionsDetailsActivity::class.java).putExtra("id", "11")
        val c = Robolectric.buildActivity(PromotionsDetailsActivity::class.java, intent).setup()
        // Blocks until the request reaches the slow server, so the activity is torn down while the
        // call is in flight rather than before it starts.
        slow.takeRequest(5, TimeUnit.SECONDS)
        c.pause().stop().destroy()
        // Sleeping 800 ms outlasts the 300 ms delay, and idling the main looper then runs anything
        // the late reply posted; both texts must still be empty.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("", ""), listOf(R.id.tv_time, R.id.tv_title_help).map { text(c.get(), it) })
        slow.shutdown()
        // Calls the backend helper again because this test pointed ConstantsUrls.baseUrl at the
        // slow server, which is now shut down.
        TestSupport.backend()
    }
}
