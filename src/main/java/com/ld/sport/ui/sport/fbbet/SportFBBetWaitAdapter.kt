/*
 * Binds each BetBean of a pending-bet list into an item_sport_fb_bet_wait row. It fills both
 * amounts, then sets the wait section and result button from isParlayBean, the bet's st and the
 * list size. It then fills the selection, play name, sport icon, match line, odds and handicap
 * label from item.oddsBean.opEntity and the bet's own fields. The owner sets isParlayBean before
 * binding, because convert reads it for every row.
 */
package com.ld.sport.ui.sport.fbbet

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.BetBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.zeroToDouble

/**
 * <p>等待注单</p>
 */
class SportFBBetWaitAdapter :
    BaseQuickAdapter<BetBean, BaseViewHolder>(R.layout.item_sport_fb_bet_wait, null) {

    /**
     * When true, every row hides the wait section, result button and fail icon whatever st is;
     * when false (the default) the st branch below decides.
     */
    var isParlayBean = false


    override fun convert(holder: BaseViewHolder, item: BetBean) {

        //金额
        val showDecimalFormat = Constants.getShowDecimalFormat(Constants.getToFixed())
        holder.setText(R.id.tv_betmoney, showDecimalFormat.format(item.betAmount.zeroToDouble()))

        //可赢金额
        holder.setText(R.id.tv_maybe_win, showDecimalFormat.format(item.maybeWin.zeroToDouble()))

        if (isParlayBean) {

            holder.setGone(R.id.ll_wait, true)
            holder.setGone(R.id.btn_btn_break, true)
            holder.setGone(R.id.iv_fail, true)

        } else {

            when (item.st) {
                // St 0 or 1 hides both the wait section and the result button, so no result label
                // is shown.
                0, 1 -> {

                    holder.setGone(R.id.ll_wait, true)
                    holder.setGone(R.id.btn_btn_break, true)

                }
                else -> {//显示投注结果

                    holder.setGone(R.id.ll_wait, true)
                    // The button is made visible only when the list does not hold exactly one bet;
                    // with a single item this call is skipped and the button keeps its current
                    // visibility.
                    if (data.size != 1)
                        holder.setVisible(R.id.btn_btn_break, true)

                    // St 4 or 5 gets the successful-bet label; every other st reaching this branch
                    // (anything but 0 and 1) gets the failed-bet label.
                    if (item.st == 5 || item.st == 4) {
                        holder.setText(
                            R.id.btn_btn_break,
                            LanguageManager.getString(R.string.sport_successful_bet)
                        )
                    } else {
                        holder.setText(
                            R.id.btn_btn_break,
                            LanguageManager.getString(R.string.sport_bet_failed)
                        )
                    }

                }
            }
        }


        // The !! throws NullPointerException when opEntity is null, so every bound bet must carry
        // one.
        val oddsBean = item.oddsBean.opEntity!!

        //投注类型
        var playName = "${LanguageManager.getString(R.string.betting)}:"
        // Uses nm when na is null or empty; otherwise na, plus a space and li when li is
        // non-empty, e.g. na "Over" and li "2.5" give "Over 2.5" after the label.
        playName += if (TextUtils.isEmpty(oddsBean.na))
            oddsBean.nm
        else oddsBean.na + if (oddsBean.li.isNullOrEmpty()) "" else " ${oddsBean.li}"
        holder.setText(R.id.tv_bet_type, playName)

        //会员投注单玩法名字
        val playTypeName = " ${if (item.inPlay) LanguageManager.getString(R.string.sport_rolling) else ""} ${oddsBean.gameName}"
        holder.setText(R.id.tv_ball_play_type, playTypeName)

        val ivBallType = holder.getView<ImageView>(R.id.iv_ball_type)
        // Ball ids other than these five show no icon.
        when (item.ballId) { //球类id
            "1" -> {
                ivBallType.setImageResource(R.drawable.icon_ft)
            }
            "3" -> {
                ivBallType.setImageResource(R.drawable.icon_bk)
            }
            "5" -> {
                ivBallType.setImageResource(R.drawable.icon_tn)
            }
            "13" -> {
                ivBallType.setImageResource(R.drawable.icon_vb)
            }
            "15" -> {
                ivBallType.setImageResource(R.drawable.icon_tt)
            }
            else -> {
                ivBallType.setImageDrawable(null)
            }
        }


        holder.setText(R.id.tv_match_name, item.matchName)//赛事名字
        if (item.isChampion) {   //冠軍玩法
            holder.setText(
                R.id.tv_team_score,
                LanguageManager.getString(R.string.sport_outright_betting)
            )
        } else {
            holder.setText(R.id.tv_team_score, "${item.homeName} vs ${item.awayName} (${item.score})")
        }
        // Shows "@" followed by item.oddsBean.odds, e.g. "@1.95".
        holder.setText(R.id.tv_bet_odds, "@${oddsBean.run { item.oddsBean.odds }}")


        //盘口参数
        val of = item.of.toString()
        holder.setText(
            R.id.tv_handicap,
            if (of == "2") {
                LanguageManager.getString(R.string.sport_hong_kong_plate)
            } else {
                LanguageManager.getString(R.string.sport_european_plate)
            }
        )
    }
}
