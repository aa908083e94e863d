/*
 * Checks the headers HeaderInterceptor adds, as the test backend records them: the common set on a
 * loader request, the token and loginFrom chosen per path, and that two requests in flight keep
 * their own values. Each test writes the static config and stored preferences before sending. The
 * last test builds its own client around a map that stalls one request partway through its header
 * writes, so that another request runs in between.
 */
package com.ld.sport.http.core

import com.ld.sport.TestSupport
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.TicketControllerLoader
import com.ld.sport.ui.utils.AppSPUtils
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    /**
     * Sends a plain GET through the loader's OkHttp client and returns the headers of the newest
     * request the backend saw; this needs no other request to be running at the same time.
     */
    private fun call(path: String): Headers {
        val server = TestSupport.backend()
        TicketControllerLoader.getOkHttpClient().newCall(Request.Builder().url(server.url() + path).build()).execute().close()
        return server.requests().last().headers
    }

    @Test
    fun loaderRequestsCarryTheCommonHeaders() {
        val server = TestSupport.backend()
        AppSPUtils.getInstance().put("token", "t")
        AppSPUtils.getInstance().put("user_account", "ann")
        Constant.LOGINFROM = "1"
        Constant.DEVICE_ID = "dev1"
        Constant.LANGUAGE = "en_US"
        Constant.CURRENCY_TYPE = "USDT"
        Constants.nightMode = 1
        Constants.currenthostUrl = "h.example"
        var done = false
        TicketControllerLoader.getInstance().queryUserDetails().subscribe({ done = true }, { throw it })
        TestSupport.await { done }
        // The request is picked by path, because the backend may have seen others.
        val headers = server.requests().last { it.path == "/member/queryUserDetails" }.headers
        mapOf(
            "Content-Type" to "application/json; charset=UTF-8", "token" to "t", "loginFrom" to "1", "account" to "ann",
            "deviceId" to "dev1", "deviceModel" to Constant.DEVICE_MODEL, "Accept-Language" to "en_US", "currencyType" to "USDT",
            "nightMode" to "1", "verison" to "2.2.0621", "package" to "com.ld.sport", "appType" to "1", "hostUrl" to "h.example"
        ).forEach { (name, value) -> assertEquals(name, value, headers[name]) }
    }

    @Test
    fun loggedOutTokenAndTranslationLoginFrom() {
        // With an empty stored token, the temporary token is expected instead.
        AppSPUtils.getInstance().put("token", "")
        Constants.temporarilyToken = "temp"
        Constant.LOGINFROM = "1"
        val translation = call("lang/queryLanguageTrans?lang=en")
        assertEquals("temp", translation["token"])
        // Translation requests send loginFrom "3" whatever LOGINFROM holds; other paths keep "1".
        assertEquals("3", translation["loginFrom"])
        assertEquals("1", call("member/queryUserDetails")["loginFrom"])
    }

    @Test
    fun requestsRunningAtOnceKeepTheirOwnHeaders() {
        val server = TestSupport.backend()
        Constant.LOGINFROM = "1"
        Constants.currenthostUrl = "h.example"
        // Counted down once the other request has been sent.
        val otherSent = CountDownLatch(1)
        // the map handed in: a translation request that has set its loginFrom waits there until another request has gone
        val map = object : ConcurrentHashMap<String, String>() {
            // The wait sits in the put of hostUrl, after the translation request has already
            // written its loginFrom, and gives up after five seconds so the test cannot hang.
            override fun put(key: String, value: String): String? =
                super.put(key, value).also { if (key == "hostUrl" && get("loginFrom") == "3") otherSent.await(5, TimeUnit.SECONDS) }
        }
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(map)).build()
        fun get(path: String) = client.newCall(Request.Builder().url(server.url() + path).build()).execute().close()
        // The translation request runs on its own thread so it can stall while this thread sends
        // the other request.
        val translation = Thread { get("lang/queryLanguageTrans?lang=th") }.apply { start() }
        val end = System.currentTimeMillis() + 5000
        // Polls until the stalled request has written "3", its thread has ended, or five seconds
        // have passed.
        while (map["loginFrom"] != "3" && translation.isAlive && System.currentTimeMillis() < end) Thread.sleep(10)
        get("member/queryUserDetails?other=1")
        // The stalled request resumes only after the other request has written loginFrom "1" into
        // the same map.
        otherSent.countDown()
        translation.join(5000)
        val loginFrom = { path: String -> server.requests().last { it.path == path }.headers["loginFrom"] }
        // Each request must carry its own loginFrom even though the other wrote to the shared map
        // in between.
        assertEquals(listOf("3", "1"), listOf(loginFrom("/lang/queryLanguageTrans?lang=th"), loginFrom("/member/queryUserDetails?other=1")))
    }
}
