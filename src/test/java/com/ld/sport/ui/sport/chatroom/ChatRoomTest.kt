/*
 * Robolectric tests for the chat room list adapter cover four message kinds, a sticker with no
 * picture and the follow-bet button. show binds the messages with "bad" as the only sensitive word
 * and returns the adapter with its shown RecyclerView. The test object is itself an EventBus
 * subscriber, registered only around the button click. onFollow stores the posted event in
 * followed, which the test reads after unregistering.
 */
package com.ld.sport.ui.sport.chatroom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.TestSupport
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.chat.OfficialMessage
import com.ld.sport.http.bean.chat.OrderListMessage
import com.ld.sport.http.bean.chat.SquirrelEmojiMessage
import com.ld.sport.http.bean.chat.TextMessage
import com.ld.sport.http.bean.chat.UserInfo
import com.ld.sport.http.eventbus.ChatRoomFollowOrderEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    /**
     * Last follow event received; it stays null if the click posts nothing, and then the !! in the
     * final assertion throws.
     */
    private var followed: ChatRoomFollowOrderEventMessage? = null

    @Subscribe
    fun onFollow(e: ChatRoomFollowOrderEventMessage) { followed = e }

    /**
     * gameId and oddId embed the status, so status "1" gives "g1" and "o1" and the posted event
     * shows which row was clicked.
     */
    private fun order(status: String) = OrderListMessage(
        UserInfo("Ann", "2"), currencyType = "usdt", odds = "1.50", betAmount = "100.00", mayWin = "150.0",
        masterNameShow = "A", guestNameShow = "B", ballId = "FT", orderStatus = status, gameId = "g$status", oddId = "o$status"
    )

    private fun show(vararg items: com.ld.sport.http.bean.chat.MessageContent) =
        ChatRoomListBaseQuickAdapter().apply { imChatroomSensitiveWordList = arrayListOf("bad"); setList(items.toList()) }
            .let { it to TestSupport.show(it) }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun messagesOfFourKinds() {
        Constants.overallColor = "#CB222F"
        val (a, rv) = show(TextMessage(UserInfo("bad guy", "3"), "so bad [smile]"), SquirrelEmojiMessage(emojiId = 2),
            OfficialMessage("hello"), order("2"))
        // The view types follow the message kind, not the list order: text 0, sticker 1, official
        // 3, order 2.
        assertEquals(listOf(0, 1, 3, 2), (0..3).map { a.getItemViewType(it) })
        val r0 = TestSupport.row(rv, 0)
        // Each "bad" becomes a single "*" in both the name and the content, the "[smile]" tag
        // stays as plain text, and the VIP label is "VIP" plus the user's "3".
        assertEquals(listOf("VIP3", "* guy", "so * [smile]"), listOf(R.id.tv_vip, R.id.tv_name, R.id.tv_content).map { text(r0, it) })
        assertNotNull(TestSupport.row(rv, 1).findViewById<ImageView>(R.id.iv_content).drawable)
        assertEquals("Official assistant: hello", text(TestSupport.row(rv, 2), R.id.tv_content))
        val r3 = TestSupport.row(rv, 3)
        // Odds "1.50" shows as "@1.5" and stake "100.00" as "100", so zeros after the point are
        // dropped; ballId "FT" shows as "[Football]", and status "2" shows "Won" with the status
        // icon.
        assertEquals("@1.5", text(r3, R.id.tv_odds))
        assertEquals("AvsB", text(r3, R.id.tv_team_name))
        assertEquals("100", text(r3, R.id.tv_bet_number))
        assertEquals("[Football]", text(r3, R.id.tv_ball_type))
        assertEquals("Won", text(r3, R.id.tv_may_win_tips))
        assertEquals(View.VISIBLE, r3.findViewById<View>(R.id.iv_winorloss_status).visibility)
    }

    @Test
    fun stickerWithoutPictureShowsNone() {
        // Sticker 2 gets a picture while sticker 99 leaves the image view without a drawable
        // instead of failing the bind.
        val (_, rv) = show(SquirrelEmojiMessage(emojiId = 2), SquirrelEmojiMessage(emojiId = 99))
        assertEquals(listOf(true, false), (0..1).map { TestSupport.row(rv, it).findViewById<ImageView>(R.id.iv_content).drawable != null })
    }

    @Test
    fun followBetPostsGameAndOdd() {
        Constants.overallColor = "#CB222F"
        val (_, rv) = show(order("1"), order("2"))
        // The status "2" row hides its bet button, so only the status "1" row can post.
        assertEquals(View.GONE, TestSupport.row(rv, 1).findViewById<View>(R.id.btn_bet).visibility)
        // Unregistering in finally keeps this object off the default bus even if the click throws.
        EventBus.getDefault().register(this)
        try {
            TestSupport.row(rv, 0).findViewById<View>(R.id.btn_bet).performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals("g1" to "o1", followed!!.gameId to followed!!.oddId)
    }
}
