/*
 * Shows chat room messages, choosing a row layout by message subclass. getItemType turns each
 * MessageContent into a view type, and the inner provider registered for that type casts the item
 * back to its subclass and binds it. Providers share the adapter's simpleDateFormat for time
 * stamps, and the text provider also masks words from imChatroomSensitiveWordList. Shown bet
 * orders carry a follow button that posts a ChatRoomFollowOrderEventMessage on the default
 * EventBus.
 */
package com.ld.sport.ui.sport.chatroom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.chat.MessageContent
import com.ld.sport.http.bean.chat.OfficialMessage
import com.ld.sport.http.bean.chat.OrderListMessage
import com.ld.sport.http.bean.chat.SquirrelEmojiMessage
import com.ld.sport.http.bean.chat.TextMessage
import com.ld.sport.http.eventbus.ChatRoomFollowOrderEventMessage
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory
import com.ld.sport.ui.utils.SizeUtils
import com.ld.sport.ui.utils.removeZero
import com.ld.sport.ui.widget.panel.EmojiManager
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

class ChatRoomListBaseQuickAdapter : BaseProviderMultiAdapter<MessageContent>() {
    /**
     * "HH" is the 24-hour clock, so 13:05 and 01:05 stay apart.
     */
    lateinit var simpleDateFormat: SimpleDateFormat

    //屏蔽词
    var imChatroomSensitiveWordList: ArrayList<String> = arrayListOf<String>()

    /**
     * Each provider's itemViewType must equal the number getItemType returns for its message
     * class, since the provider casts items to that class.
     */
    init {
        addItemProvider(TextItemProvider())
        addItemProvider(EmojiItemProvider())
        addItemProvider(OfficialMessageProvider())
        addItemProvider(ShowOrderProvider())
        // No Locale or time zone is given, so the device defaults apply.
        simpleDateFormat = SimpleDateFormat("HH:mm")
    }


    /**
     * Text gives 0, emoji 1, order 2 and official 3; any other subclass falls back to 0.
     */
    override fun getItemType(data: List<MessageContent>, position: Int): Int {
        val message = data[position]
        return if (message is TextMessage) {
            0
        } else if (message is SquirrelEmojiMessage) {
            1
        } else if (message is OrderListMessage) {
            2
        } else if (message is OfficialMessage) {
            3
        } else {
            0
        }
    }


    inner class TextItemProvider : BaseItemProvider<MessageContent>() {
        override val itemViewType: Int
            get() = 0

        override val layoutId: Int
            get() = R.layout.chat_roommsg_text_view

        override fun convert(helper: BaseViewHolder, msgContent: MessageContent) {
            val data = msgContent as TextMessage
            // A null user, an empty extra or "0" maps to level "1". The label comes from
            // Constants.vipName, or is the level string itself when there is no entry, e.g. extra
            // "5" with no entry shows "5".
            val vipIndex = if (TextUtils.isEmpty(data.userInfo?.extra) || data.userInfo?.extra == "0") {
                "1"
            } else {
                data.userInfo?.extra
            }
            helper.setText(R.id.tv_vip, Constants.vipName[vipIndex] ?: vipIndex)
            // Each word is replaced by one "*" whatever its length, case-sensitively, e.g. "abc"
            // with word "b" becomes "a*c". The result is written back into the message, so the
            // masked text stays in the list data.
            for (word in imChatroomSensitiveWordList) {
                data.content = data.content.replace(word, "*")
                data.userInfo.name = data.userInfo.name.replace(word, "*")
            }
            // The content view's current text size, in pixels, is passed along with the masked
            // text.
            val parseText = EmojiManager.parse(data.content, helper.getView<TextView>(R.id.tv_content).textSize)
            helper.setText(R.id.tv_content, parseText)
            helper.setText(R.id.tv_name, data.userInfo.name)
            // Date reads destructTime as epoch milliseconds, and only the hour and minute are
            // shown.
            helper.setText(R.id.tv_time, simpleDateFormat.format(Date(data.destructTime)))

        }

    }

    inner class EmojiItemProvider : BaseItemProvider<MessageContent>() {
        override val itemViewType: Int
            get() = 1

        override val layoutId: Int
            get() = R.layout.chat_roommsg_emoji_view

        override fun convert(helper: BaseViewHolder, msgContent: MessageContent) {
            val data = msgContent as SquirrelEmojiMessage
            val vipIndex = if (TextUtils.isEmpty(data.userInfo?.extra) || data.userInfo?.extra == "0") {
                "1"
            } else {
                data.userInfo?.extra
            }
            helper.setText(R.id.tv_vip, Constants.vipName[vipIndex] ?: vipIndex)
            helper.setText(R.id.tv_name, data.userInfo.name)
            helper.setText(R.id.tv_time, simpleDateFormat.format(Date(data.destructTime)))
            // The drawable is looked up by name, e.g. emojiId 3 gives image_squirrel_3.
            // getIdentifier returns 0 when no drawable has that name, which shows no image.
            helper.setImageResource(R.id.iv_content, context.resources.getIdentifier("image_squirrel_" + data.emojiId, "drawable", context.packageName))
        }
    }

    inner class OfficialMessageProvider : BaseItemProvider<MessageContent>() {
        override val itemViewType: Int
            get() = 3

        override val layoutId: Int
            get() = R.layout.chat_roommsg_official

        override fun convert(helper: BaseViewHolder, msgContent: MessageContent) {
            val data = msgContent as OfficialMessage
            // The localized official-assistant label is colored with Constants.overallColor. The
            // content is inserted as is, so any markup in it is parsed as HTML too.
            helper.setText(R.id.tv_content, Html.fromHtml("<font color='${Constants.overallColor}'>${LanguageManager.getString(R.string.official_assistant)}</font>:  ${data.content}"))
        }
    }

    inner class ShowOrderProvider : BaseItemProvider<MessageContent>() {
        override val itemViewType: Int
            get() = 2

        override val layoutId: Int
            get() = R.layout.chat_roommsg_show_order_view

        /**
         * Each bind builds fresh GradientDrawables, so the card colors follow
         * Constants.overallColor as it is at bind time.
         */
        override fun convert(holder: BaseViewHolder, msgContent: MessageContent) {
            val data = msgContent as OrderListMessage
            val vipIndex = if (TextUtils.isEmpty(data.userInfo?.extra) || data.userInfo?.extra == "0") {
                "1"
            } else {
                data.userInfo?.extra
            }
            holder.setText(R.id.tv_vip, Constants.vipName[vipIndex] ?: vipIndex)
            holder.setText(R.id.tv_name, data.userInfo.name)
            holder.setText(R.id.tv_time, simpleDateFormat.format(Date(data.destructTime)))
            val ll = holder.getView<RelativeLayout>(R.id.container)
            // Replacing "#" with "#10" puts an alpha byte in front, e.g. "#CB222F" becomes
            // "#10CB222F", a faint tint. This only parses when overallColor is a six-digit
            // "#RRGGBB" value.
            ll.background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(context, 10f).toFloat()
                setColor(Color.parseColor(Constants.overallColor.replace("#", "#10")))
            }
            holder.getView<View>(R.id.view).setBackgroundColor(Color.parseColor(Constants.overallColor))
            val tvType = holder.getView<TextView>(R.id.tv_bet_type)
            tvType.background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(context, 10f).toFloat()
                // Alpha 20 makes the bet type and content boxes a little stronger than the
                // container's 10.
                setColor(Color.parseColor(Constants.overallColor.replace("#", "#20")))
            }
            val llBetContent = holder.getView<LinearLayout>(R.id.ll_bet_content)
            llBetContent.background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(context, 10f).toFloat()
                setColor(Color.parseColor(Constants.overallColor.replace("#", "#20")))
            }
            // The icon is looked up by the upper-cased currency type, and the placeholder shows
            // until it loads.
            Glide.with(context)
                .load(Constants.coinIcon[data.currencyType.toUpperCase()])
                .placeholder(R.drawable.ledong_icon)
                .into(holder.getView<ImageView>(R.id.iv_currency_type))
            tvType.text = data.betType
            holder.setText(R.id.tv_bet_content, data.betContent)
            holder.setText(R.id.tv_odds, "@" + data.odds.removeZero())
            holder.setText(R.id.tv_match_name, data.matchNameShow)
            // Team names are joined by "vs" with no spaces.
            holder.setText(R.id.tv_team_name, "${data.masterNameShow}vs${data.guestNameShow}")
            holder.setText(R.id.tv_bet_number, data.betAmount.removeZero())
            holder.setText(R.id.tv_ball_type, "[${FBSportLeagueMatchBeanFactory.getBallName(FBSportLeagueMatchBeanFactory.getBallID(data.ballId))}]")
            holder.setText(R.id.tv_bet_time, LanguageManager.getString(R.string.start_time) + data.matchTime)
            // The win/loss stamp appears only for orderStatus "2". For other statuses it is
            // hidden, though its image is still set below.
            holder.setGone(R.id.iv_winorloss_status, data.orderStatus != "2")
            // An unknown resultStatus gives 0, which leaves the image empty.
            val ivStatusId = when (data.resultStatus) {
                "CANCELLED" -> R.drawable.icon_bet_order_cancle
                "WIN" -> R.drawable.icon_bet_order_win
                "DRAW" -> R.drawable.icon_bet_order_draw
                "LOSS" -> R.drawable.icon_bet_order_loss
                else -> 0
            }
            holder.setImageResource(R.id.iv_winorloss_status, ivStatusId)
            // Statuses "2" and "3" show the won amount, or a blank when winAmount is null. Every
            // other status shows mayWin under the maximum-win label.
            val tipId = if (data.orderStatus == "2" || data.orderStatus == "3") {
                R.string.status_WON
            } else {
                R.string.sport_max_win
            }
            holder.setText(R.id.tv_may_win_tips, LanguageManager.getString(tipId))
            val moneyValue = if (data.orderStatus == "2" || data.orderStatus == "3") {
                data.winAmount?.removeZero() ?: ""
            } else {
                data.mayWin.removeZero()
            }
            holder.setText(R.id.tv_may_win, moneyValue)
            //只有 orderStatus 为 "1" 时显示跟注
            holder.setGone(R.id.btn_bet, data.orderStatus != "1")
            // Only gameId and oddId are put in the event posted to the default EventBus.
            holder.getView<View>(R.id.btn_bet).setOnClickListener {
                val followOrderEventMessage = ChatRoomFollowOrderEventMessage().apply {
                    this.gameId = data.gameId
                    this.oddId = data.oddId
                }
                EventBus.getDefault().post(followOrderEventMessage)
            }
        }

    }

}
