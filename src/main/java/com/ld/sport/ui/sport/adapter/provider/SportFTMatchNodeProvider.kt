/*
 * Binds one match row of a node-based RecyclerView list: team names or logos, scores, a match
 * clock, card, corner and half-time stats from `moc`, period scores for `ballId` "3", full-time
 * and half-time odds cells, a favourite toggle and a tap-through to a details screen chosen by
 * `platform`. On every bind it reads two things from the hosting adapter: the shared
 * `prantHorizontal` scroll view and the previous data snapshot `last_value`. Each row's own
 * horizontal scroller is kept at the shared view's offset, so all rows scroll their odds columns
 * together. Odds are paired with the entry at the same layout position in the previous snapshot,
 * but only when its `match_id` matches. The running clock is the seconds elapsed since
 * `item.currentTime` plus `item.time`, redrawn each second by a CountdownView that is stopped when
 * the row detaches.
 */
package com.ld.sport.ui.sport.adapter.provider

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import cn.iwgang.countdownview.CountdownView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.MatchEventBean
import com.ld.sport.http.OddsBean
import com.ld.sport.http.bean.Moc
import com.ld.sport.http.eventbus.FBMatchCollectionEventMessage
import com.ld.sport.ui.imsport.IMSportLeagueMatchBeanFactory
import com.ld.sport.ui.imsport.IMSportMatchDetailsActivity
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory
import com.ld.sport.ui.sport.FBSportMatchDetailsActivity
import com.ld.sport.ui.sport.adapter.SportFBAdapter
import com.ld.sport.ui.sport.adapter.SportFBPopAdapter
import com.ld.sport.ui.utils.AppSPUtils
import com.ld.sport.ui.utils.DateFormatUtils
import com.ld.sport.ui.widget.PrantHorizontalScrollView
import com.ld.sport.ui.widget.SportOddsView

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus

class SportFTMatchNodeProvider : BaseNodeProvider() {
    /**
     * Shared scroll container taken from the adapter in onCreateViewHolder and convert. Every use
     * dereferences it with !!, so the adapter must supply a non-null view before any row is
     * created or attached.
     */
    var prantHorizontal: PrantHorizontalScrollView? = null
    /**
     * Previous data snapshot from the adapter, indexed by layout position in convert to find the
     * same match's earlier odds; it may be null.
     */
    var lastData: List<BaseNode>? = null

    /**
     * Nodes whose item type is 2 are dispatched by the node adapter to this provider.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_sport_match_node_ft

    /**
     * A recycled row may come back after the shared view has scrolled, so its scroller is moved to
     * the current shared offset to keep columns aligned.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.getView<HorizontalScrollView>(R.id.horizontal).scrollTo(prantHorizontal!!.scrollX, 0)
    }

    /**
     * Stopping the countdown keeps the interval listener from updating an off-screen holder's
     * clock text.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        //关闭时停止倒计时
        holder.getView<CountdownView>(R.id.countdownView).stop()
    }

    /**
     * Only SportFBAdapter and SportFBPopAdapter are handled; any other adapter type reaches the
     * cast in the else branch and throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (getAdapter() is SportFBAdapter) {
            lastData = (getAdapter() as SportFBAdapter).last_value
            prantHorizontal = (getAdapter() as SportFBAdapter).prantHorizontal
        } else {
            lastData = (getAdapter() as SportFBPopAdapter).last_value
            prantHorizontal = (getAdapter() as SportFBPopAdapter).prantHorizontal

        }
        // New rows start at the shared offset so they appear already aligned with rows that are
        // visible.
        holder.getView<HorizontalScrollView>(R.id.horizontal).scrollTo(prantHorizontal!!.scrollX, 0)
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Smart cast: every node routed here must be a MatchEventBean, otherwise this throws
        // ClassCastException.
        item as MatchEventBean
        // The last row of a group gets the bottom-rounded background, and its bottom divider is
        // hidden below.
        helper.setBackgroundResource(
            R.id.root,
            if (item.isLast) R.drawable.bg_f1f1f1_10_stork_bottom else R.drawable.bg_f1f1f1_10_stork_center
        )
        //比赛时间
        helper.setTextColor(R.id.tv_match_clock, Color.parseColor(Constants.colorSetting))
        // Constants.colorSetting must be a colour string that Color.parseColor accepts; otherwise
        // it throws IllegalArgumentException.
        helper.setTextColor(R.id.tv_home_score_total, Color.parseColor(Constants.colorSetting))
        helper.setTextColor(R.id.tv_away_score_total, Color.parseColor(Constants.colorSetting))
        helper.setGone(R.id.view_bottom, item.isLast)
        // Re-read on every bind so the odds comparison below uses the adapter's current snapshot
        // and scroll view, not the ones seen at creation.
        if (getAdapter() is SportFBAdapter) {
            lastData = (getAdapter() as SportFBAdapter).last_value
            prantHorizontal = (getAdapter() as SportFBAdapter).prantHorizontal
        } else {
            lastData = (getAdapter() as SportFBPopAdapter).last_value
            prantHorizontal = (getAdapter() as SportFBPopAdapter).prantHorizontal
        }
        val horizontalScrollView = helper.getView<HorizontalScrollView>(R.id.horizontal)
        // The shared view gets an ItemScrollListener for this row's scroller on every bind.
        prantHorizontal!!.setOnScrollListener(ItemScrollListener(horizontalScrollView, this, helper))
        // The arrow image flips once the shared offset passes 100 px, e.g. scrollX 150 gives 180°
        // and scrollX 100 gives 0°.
        if(prantHorizontal!!.scrollX >100){
            helper.getView<View>(R.id.im_gif).rotation = 180f
        }else{
            helper.getView<View>(R.id.im_gif).rotation = 0f
        }

        // Dragging this row drives the shared view, which is how one row's scroll reaches the
        // shared offset that other rows copy.
        horizontalScrollView.setOnScrollChangeListener(object :View.OnScrollChangeListener{
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                prantHorizontal!!.scrollTo(scrollX, scrollY)
            }
        })
        horizontalScrollView.scrollTo(prantHorizontal!!.scrollX, 0)
        // Placeholder logo by sport id; any id not listed, including null, falls back to the same
        // icon as "1".
        val icon = when (item.ballId) {
            "1" -> {
                R.drawable.icon_ft_center
            }
            "3" -> {
                R.drawable.icon_bk_center
            }
            "5" -> {
                R.drawable.icon_tn_center
            }
            "13" -> {
                R.drawable.icon_vb_center
            }
            "15" -> {
                R.drawable.icon_tt_center
            }
            else -> {
                R.drawable.icon_ft_center
            }
        }
        // The placeholder is shown until the team logo has loaded.
        Glide.with(context).load(item.homeUrl).placeholder(icon)
            .into(helper.getView<ImageView>(R.id.im_h))
        Glide.with(context).load(item.awayUrl).placeholder(icon)
            .into(helper.getView<ImageView>(R.id.im_a))
        val tv_home_name = helper.getView<TextView>(R.id.tv_home_name)
        val tv_away_name = helper.getView<TextView>(R.id.tv_away_name)
        helper.setText(R.id.tv_home_name, item.d_homeName)
        helper.setText(R.id.tv_away_name, item.d_awayName)
        // In-play rows show score text and hide the logos; other rows blank and hide the scores
        // and show the logos.
        if (item.isplay) {
            helper.setText(R.id.tv_home_score_total, item.homeScore)
            helper.setText(R.id.tv_away_score_total, item.awayScore)
        } else {
            helper.setText(R.id.tv_home_score_total, "")
            helper.setText(R.id.tv_away_score_total, "")
        }
        helper.setGone(R.id.tv_home_score_total, !item.isplay)
        helper.setGone(R.id.tv_away_score_total, !item.isplay)
        helper.setGone(R.id.im_h, item.isplay)
        helper.setGone(R.id.im_a, item.isplay)
        // Shows the extra-markets count with a suffix, e.g. morePlay "12" gives "12＋>"; empty or
        // null clears the text.
        if (!TextUtils.isEmpty(item.morePlay)) {
            helper.setText(R.id.tv_sports, item.morePlay + "＋" + ">")
        } else {
            helper.setText(R.id.tv_sports, "")
        }
        helper.setGone(R.id.iv_video, !item.isLive)
        helper.setGone(R.id.iv_anim, !item.isDonghua)
        //点球大战隐藏比分
        if (item.n && item.ballId == "1") {
            helper.setGone(R.id.tv_time, true)
        } else {
            helper.setGone(R.id.tv_time, true)
        }

        // Not-started matches overwrite this later with their kickoff date and time.
        helper.setText(R.id.tv_status_time, item.sectionType)
        val countdownView = helper.getView<CountdownView>(R.id.countdownView)
        //调解
        val lastItem = if (lastData != null) {
            if (lastData!!.size > helper.layoutPosition) {
                if (lastData!![helper.layoutPosition] is MatchEventBean) {
                    if ((lastData!![helper.layoutPosition] as MatchEventBean).match_id == item.match_id) {
                        (lastData!![helper.layoutPosition] as MatchEventBean)
                    } else {
                        item
                    }
                } else {
                    item
                }
            } else {
                item
            }
        } else {
            item
        }
        when (item.isplay) {
            true -> {
                // The period text is compared with localized strings, so these checks follow the
                // current app language.
                if(item.sectionType==LanguageManager.getString(R.string.not_started_alt)){
                    helper.setText(R.id.tv_match_clock, "00:00")

                }
                else if(item.sectionType==LanguageManager.getString(R.string.sport_period_pens)){
                    helper.setText(R.id.tv_match_clock, "")
                }
                else{
                    // When the reported time has not changed, the earlier reference timestamp is
                    // kept so the clock keeps counting instead of restarting. E.g. time "600" with
                    // currentTime 30 s ago gives 630 s, shown as "10:30".
                    if(lastItem.time==item.time ){
                        item.currentTime= lastItem!!.currentTime
                    }
                    //倒计时
                    if (!item.time.isNullOrEmpty()) {
                        //刚进入时手动计算时间
                        helper.setText(
                            R.id.tv_match_clock, formatTimeS(
                                ((System.currentTimeMillis() - (item.currentTime)) / 1000) +
                                        item.time.toLong()
                            )
                        )
                    }
                    // Only ballId "1" with isr set gets a ticking clock. remainTime is ignored:
                    // each 1000 ms tick recomputes elapsed wall-clock seconds plus item.time, so
                    // the display never depends on the countdown length passed to start.
                    if (item.ballId == "1" && !item.time.isNullOrEmpty()) {
                        //新倒计时
                        if(item.isr){
                            countdownView.start(100000000)
                            countdownView.setOnCountdownIntervalListener(
                                1000,
                                object : CountdownView.OnCountdownIntervalListener {
                                    override fun onInterval(cv: CountdownView?, remainTime: Long) {
                                        val seconds =
                                            ((System.currentTimeMillis() - item.currentTime) / 1000) +
                                                    item!!.time.toLong()
                                        helper.setText(R.id.tv_match_clock, formatTimeS(seconds))
                                    }

                                })
                        }else{
                            // A stopped clock, with isr false, shows the reported time frozen,
                            // e.g. "2700" gives "45:00". formatTimeS returns "" for 0.
                            helper.setText(R.id.tv_match_clock, formatTimeS(item.time.toLong()))
                            countdownView.stop()

                        }

                    } else if (!item.time.isNullOrEmpty()) {
                        // Other sports show the reported seconds statically. toLong throws
                        // NumberFormatException if time is not numeric.
                        helper.setText(R.id.tv_match_clock, formatTimeS(item.time.toLong()))
                        countdownView.stop()
                    } else {
                        helper.setText(R.id.tv_match_clock, "")
                        countdownView.stop()

                    }
                }

            }

            else -> {
                // Pre-match rows show no clock and put the kickoff in tv_status_time instead.
                // matchTime must be numeric epoch text, and the formatted string must be at least
                // 16 characters long or substring throws.
                helper.setText(R.id.tv_match_clock, "")
                val cst = DateFormatUtils.getTimeZoneTime(
                    item.matchTime.toLong(),
                    Constant.TimeZone,
                    false
                )
                // Takes characters 5–9 and 11–15 of the formatted kickoff string and joins them
                // with a space.
                val date = cst.substring(5, 10)
                val time = cst.substring(11, 16)
                helper.setText(R.id.tv_status_time, "$date $time")
                countdownView.stop()

            }
        }
        // Card counts are shown only when non-empty and not "0". Corners and half-time score
        // appear whenever the home value is non-empty, including "0". A missing away value is
        // written as 0, e.g. hcn "3" with acn null gives "3-0".
        val moc: Moc? = item.moc
        moc?.let {
            if (moc.hyc.isNullOrEmpty() || moc.hyc == "0") {
                helper.setGone(R.id.tv_home_yellow, true)
            } else {
                helper.setText(R.id.tv_home_yellow, moc.hyc)
                helper.setGone(R.id.tv_home_yellow, false)
            }
            if (moc.ayc.isNullOrEmpty() || moc.ayc == "0") {
                helper.setGone(R.id.tv_away_yellow, true)
            } else {
                helper.setText(R.id.tv_away_yellow, moc.ayc)
                helper.setGone(R.id.tv_away_yellow, false)
            }
            if (moc.hrc.isNullOrEmpty() || moc.hrc == "0") {
                helper.setGone(R.id.tv_home_red, true)
            } else {
                helper.setText(R.id.tv_home_red, moc.hrc)
                helper.setGone(R.id.tv_home_red, false)
            }
            if (moc.arc.isNullOrEmpty() || moc.arc == "0") {
                helper.setGone(R.id.tv_away_red, true)
            } else {
                helper.setText(R.id.tv_away_red, moc.arc)
                helper.setGone(R.id.tv_away_red, false)
            }
            if (moc.hcn.isNullOrEmpty() ) {
                helper.setGone(R.id.iv_corner1, true)
                helper.setGone(R.id.tv_corner, true)
            } else {
                helper.setGone(R.id.iv_corner1, false)
                helper.setGone(R.id.tv_corner, false)
                if(!moc.acn.isNullOrEmpty()){
                    helper.setText(R.id.tv_corner, moc.hcn + "-" +moc.acn)
                }else{
                    helper.setText(R.id.tv_corner, moc.hcn + "-" +0)

                }
            }

            if (moc.hhs.isNullOrEmpty()) {
                helper.setGone(R.id.iv_goal, true)
                helper.setGone(R.id.tv_h_a_score, true)
            } else {
                helper.setGone(R.id.iv_goal, false)
                helper.setGone(R.id.tv_h_a_score, false)
                if(!moc.ahs.isNullOrEmpty()){
                    helper.setText(R.id.tv_h_a_score, moc.hhs + "-" +moc.ahs)

                }else{
                    helper.setText(R.id.tv_h_a_score, moc.hhs + "-" +0)

                }
            }
        } ?: let {
            helper.setGone(R.id.tv_home_yellow, true)
            helper.setGone(R.id.tv_away_yellow, true)
            helper.setGone(R.id.tv_home_red, true)
            helper.setGone(R.id.tv_away_red, true)
            helper.setGone(R.id.iv_goal, true)
            helper.setGone(R.id.tv_h_a_score, true)
            helper.setGone(R.id.iv_corner1, true)
            helper.setGone(R.id.tv_corner, true)

        }
        //篮球
        if(item.ballId=="3"){
            helper.getView<View>(R.id.odds_dy_d).visibility = View.GONE
            helper.getView<View>(R.id.odds_h_dy_d).visibility = View.GONE
        }else{
            helper.getView<View>(R.id.odds_dy_d).visibility = View.VISIBLE
            helper.getView<View>(R.id.odds_h_dy_d).visibility = View.VISIBLE
        }
        val tv_score_first = helper.getView<TextView>(R.id.tv_score_first)
        val tv_score_second = helper.getView<TextView>(R.id.tv_score_second)
        val tv_score_threeth = helper.getView<TextView>(R.id.tv_score_threeth)
        val tv_score_fourth = helper.getView<TextView>(R.id.tv_score_fourth)
        //滚球半场比分
        val tv_score_1h = helper.getView<TextView>(R.id.tv_score_1h)
        val tv_score_2h = helper.getView<TextView>(R.id.tv_score_2h)
        //加时赛比分
        val tv_score_ot = helper.getView<TextView>(R.id.tv_score_ot)
        // All seven score views start hidden because the holder may still show the previous
        // match's period scores.
        tv_score_first.visibility = View.GONE
        tv_score_second.visibility = View.GONE
        tv_score_threeth.visibility = View.GONE
        tv_score_fourth.visibility = View.GONE
        tv_score_1h.visibility = View.GONE
        tv_score_2h.visibility = View.GONE
        tv_score_ot.visibility = View.GONE
        val bkScoreList = arrayListOf(
            tv_score_first,
            tv_score_second,
            tv_score_threeth,
            tv_score_fourth,
            tv_score_1h,
            tv_score_2h,
            tv_score_ot
        )
        // Period scores fill the views in list order: first, second, third, fourth, 1h, 2h, then
        // ot. The newest entry is red and the earlier ones grey, e.g. three entries show first,
        // second and a red third. More than seven entries throws IndexOutOfBoundsException.
        if(item.ballId=="3" && !item.bkScore.isNullOrEmpty()){
            item.bkScore?.let {
                it.forEachIndexed { index, bkScore ->
                    bkScoreList.get(index).text = "${bkScore.h}-${bkScore.a}"
                    if (index == it.size - 1) {
                        bkScoreList[index].setTextColor(Color.RED)
                    } else {
                        bkScoreList[index].setTextColor(context.resources.getColor(R.color.color_999999))
                    }
                    bkScoreList[index].visibility = View.VISIBLE
                }
            }
        }else{
            tv_score_first.visibility = View.GONE
            tv_score_second.visibility = View.GONE
            tv_score_threeth.visibility = View.GONE
            tv_score_fourth.visibility = View.GONE
            tv_score_1h.visibility = View.GONE
            tv_score_2h.visibility = View.GONE
            tv_score_ot.visibility = View.GONE
        }

        // Each odds view receives the new odds and the matching odds from lastItem, so an unchanged
        // snapshot passes the same values twice.
        setOddsViewData(helper.getView(R.id.odds_rq_h), item.odds.rqHOdds, lastItem.odds.rqHOdds,item)
        setOddsViewData(helper.getView(R.id.odds_rq_a), item.odds.rqAOdds, lastItem.odds.rqAOdds,item)

        setOddsViewData(helper.getView(R.id.odds_dx_h), item.odds.dxHOdds, lastItem.odds.dxHOdds,item)
        setOddsViewData(helper.getView(R.id.odds_dx_a), item.odds.dxAOdds, lastItem.odds.dxAOdds,item)

        // Win/draw/lose cells pass isDraw = true to SportOddsView.setData; handicap and over/under
        // cells use the default false.
        setOddsViewData(helper.getView(R.id.odds_dy_h), item.odds.dyZOdds, lastItem.odds.dyZOdds,item,true)
        setOddsViewData(helper.getView(R.id.odds_dy_a), item.odds.dyKOdds, lastItem.odds.dyKOdds,item,true)
        setOddsViewData(helper.getView(R.id.odds_dy_d), item.odds.dyHOdds, lastItem.odds.dyHOdds,item,true)

        // 半场让球盘口
        setOddsViewData(helper.getView(R.id.odds_h_rq_h), item.odds.hrqHOdds,lastItem.odds.hrqHOdds,item)
        setOddsViewData(helper.getView(R.id.odds_h_rq_a), item.odds.hrqAOdds,lastItem.odds.hrqAOdds,item)
        // 半场大小盘口
        setOddsViewData(helper.getView(R.id.odds_h_dx_h), item.odds.hdxHOdds,lastItem.odds.hdxHOdds,item)
        setOddsViewData(helper.getView(R.id.odds_h_dx_a), item.odds.hdxAOdds,lastItem.odds.hdxAOdds,item)
        // 半场独赢盘口
        setOddsViewData(helper.getView(R.id.odds_h_dy_h), item.odds.hdyZOdds,lastItem.odds.hdyZOdds,item,true)
        setOddsViewData(helper.getView(R.id.odds_h_dy_a), item.odds.hdyKOdds,lastItem.odds.hdyKOdds,item,true)
        setOddsViewData(helper.getView(R.id.odds_h_dy_d), item.odds.hdyHOdds,lastItem.odds.hdyHOdds,item,true)

        // FB rows use FBSportLeagueMatchBeanFactory for the favourite state and all other rows use
        // IMSportLeagueMatchBeanFactory. The icon reflects the state at bind time, and the click
        // handler itself only toggles the state and posts the event.
        if (item.platform == "FB") {
            helper.setImageResource(
                R.id.iv_collection,
                if (FBSportLeagueMatchBeanFactory.isCollection(
                        item.ballId,
                        item.match_id
                    )
                ) R.drawable.icon_sport_collect2 else R.drawable.icon_sport_collect1
            )
            helper.getView<View>(R.id.iv_collection).setOnClickListener { v: View? ->
                FBSportLeagueMatchBeanFactory.collection(
                    item.ballId,
                    item.match_id
                )
                // The same FBMatchCollectionEventMessage is posted for both platforms.
                EventBus.getDefault().post(FBMatchCollectionEventMessage())
            }
        } else {
            helper.setImageResource(
                R.id.iv_collection,
                if (IMSportLeagueMatchBeanFactory.isCollection(
                        item.ballId,
                        item.match_id
                    )
                ) R.drawable.icon_sport_collect2 else R.drawable.icon_sport_collect1
            )
            helper.getView<View>(R.id.iv_collection).setOnClickListener { v: View? ->
                IMSportLeagueMatchBeanFactory.collection(
                    item.ballId,
                    item.match_id
                )
                EventBus.getDefault().post(FBMatchCollectionEventMessage())
            }
        }
        // The details screen gets its data through a static field on Constants, set just before
        // starting the activity: leagueEntity for FB and ImEntity for other platforms.
        helper.getView<View>(R.id.root).setOnClickListener {
            if (item.platform == "FB") {
                Constants.leagueEntity = item.leagueEntity
                FBSportMatchDetailsActivity.startFBSportMatchDetailsActivity(
                    context,
                    item.match_id,
                    item.ballId
                )
            } else {
                Constants.ImEntity = item.eventsBean
                IMSportMatchDetailsActivity.startIMSportMatchDetailsActivity(
                    context,
                    item.match_id,
                    item.ballId
                )
            }
        }
      // Stores the bound match on the row view so other code can read it from the item view.
      helper.itemView.tag = item

    }
    /**
     * @param oddsView Odds控价实例
     * @param newOdds 最新赔率的 Odds
     * @param oldOdds 上一次赔率的 Odds
     * @param isDraw 传给 SportOddsView.setData 的标记
     */
    fun setOddsViewData(oddsView: SportOddsView, newOdds: OddsBean?, oldOdds: OddsBean?, item: MatchEventBean,isDraw: Boolean = false) {
        // setData gets both odds so SportOddsView can compare them. A tap first requires login
        // (context must be a FragmentActivity), then rejects null, empty, "0", "0.0" and "0.00"
        // odds, e.g. "1.85" passes. Bet data is built with the FB factory whatever the item's
        // platform.
        oddsView.setData(newOdds,oldOdds,isDraw)
        oddsView.setOnClickListener {
            if(!AppSPUtils.getInstance().isLoginAndShowDialog(context as FragmentActivity)){
                return@setOnClickListener
            }
            if(newOdds==null ||  newOdds!!.odds.isNullOrEmpty() || newOdds!!.odds=="0" || newOdds!!.odds=="0.00" || newOdds!!.odds=="0.0")
                return@setOnClickListener
            var betData = FBSportLeagueMatchBeanFactory.getFBBetData(item, newOdds!!)
            FBSportLeagueMatchBeanFactory.addBetData(betData, oddsView)
        }
    }

    /**
     * Parses utc as epoch milliseconds and formats it in the JVM default time zone with no zone
     * suffix; non-numeric input throws NumberFormatException.
     */
    private fun utcToCst(utc: String): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(utc.toLong()))
    }


    /**
     * Formats seconds as zero-padded mm:ss without rolling minutes into hours, e.g. 5 gives
     * "00:05", 75 gives "01:15" and 6000 gives "100:00". Exactly 0 gives "", which blanks the
     * clock.
     */
    fun formatTimeS(seconds: Long): String {
        if (seconds == 0L) {
            return ""
        }
        // 格式化结果
        val buffer = StringBuffer()
        if (seconds < 60) {
            if (seconds < 10) {
                buffer.append("00")
                buffer.append(":")
                buffer.append("0")
                buffer.append(seconds)
            } else {
                buffer.append("00")
                buffer.append(":")
                buffer.append(seconds)
            }
        } else {
            // Minutes below 10 get a leading zero; seconds are padded the same way in every
            // branch.
            val m = seconds / 60 //分钟
            if (m < 10) {
                val s = seconds % 60 //秒
                if (s < 10) {
                    buffer.append("0")
                    buffer.append(m)
                    buffer.append(":")
                    buffer.append("0")
                    buffer.append(s)
                } else {
                    buffer.append("0")
                    buffer.append(m)
                    buffer.append(":")
                    buffer.append(s)
                }
            } else {
                val s = seconds % 60 //秒
                if (s < 10) {
                    buffer.append(m)
                    buffer.append(":")
                    buffer.append("0")
                    buffer.append(s)
                } else {
                    buffer.append(m)
                    buffer.append(":")
                    buffer.append(s)
                }
            }
        }
        return buffer.toString()
    }
}
