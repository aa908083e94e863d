/*
 * Binds one game platform entry per card in a horizontally sized grid cell, where each card is
 * half the screen width less a fixed margin. Binding shows a maintenance overlay when the entry's
 * current time falls between its maintenance start and end, and a tourist entry button for
 * logged-out users on tourist-enabled platforms. It also shows the platform logo with a per-type
 * fallback drawable and a day or night background image. Taps open GameTypeActivity with the
 * entry. The owner sets imgServerUrl and isHot before supplying data, because convert reads both
 * at bind time.
 */
package com.ld.sport.ui.games

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory
import com.ld.sport.ui.utils.AppSPUtils
import com.ld.sport.ui.utils.isDay
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class ThirdGamesHomeChildItemAdapter() :
    BaseQuickAdapter<Beans.AmusementGamePlateformListBean, BaseViewHolder>(R.layout.item_games_home_child) {
    /**
     * Joined directly in front of each relative image path from the bean and from
     * Constants.plateformBgUrlMaps, with no separator added.
     */
    var imgServerUrl: String = ""
    /**
     * When true, each card shows the item's shortName in tv_jb; otherwise tv_jb is hidden.
     */
    var isHot = false
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun convert(holder: BaseViewHolder, item: Beans.AmusementGamePlateformListBean) {
        // Two cards fit per row: for example, on a 1080 px wide screen where 32.5 dp converts to
        // 98 px, each card gets (1080 - 98) / 2 = 491 px.
        val width = (context.resources.displayMetrics.widthPixels - CommonUtil.dip2px(context, 32.5f)) / 2
        holder.itemView.layoutParams.width = width
        // Show the maintenance overlay while the current time lies inside the maintenance window
        if (FBSportLeagueMatchBeanFactory.date2TimeStamp(
                item.defendEnd ?: "", "yyyy-MM-dd HH:mm"
            ) > FBSportLeagueMatchBeanFactory.date2TimeStamp(
                item.now ?: "",
                "yyyy-MM-dd HH:mm:ss"
            ) && FBSportLeagueMatchBeanFactory.date2TimeStamp(
                item.now ?: "",
                "yyyy-MM-dd HH:mm:ss"
            ) > FBSportLeagueMatchBeanFactory.date2TimeStamp(
                item.defendStart ?: "",
                "yyyy-MM-dd HH:mm"
            )
        ) {
            holder.setGone(R.id.ll_maintenance, false)
        } else {
            holder.setGone(R.id.ll_maintenance, true)
        }
        // The overlay text is set on every bind whether or not ll_maintenance is visible.
        holder.setText(R.id.tv_game_name, LanguageManager.getString(R.string.casino_maintain))
        holder.setText(R.id.tv_game_time, item.defendEnd ?: "")
        // The tourist button is shown only when all three hold: the platform flags isTourist as
        // "1", no user is logged in, and a gameId exists.
        holder.setGone(
            R.id.tv_tourist,
            item.isTourist != "1" || AppSPUtils.getInstance().isLogin() || item.gameId == null
        )
        holder.setText(R.id.tv_jb, item.shortName)
        holder.setGone(R.id.tv_jb, !isHot)
        // Builds a drawable name from gameType; getIdentifier returns 0 when no drawable of that
        // name exists.
        val resId =
            context.resources.getIdentifier(
                "icon_gametype_" + item.gameType,
                "drawable",
                context.packageName
            )
        Glide.with(context).load(imgServerUrl + item.imgUrl)
            .transition(DrawableTransitionOptions().crossFade()).error(resId)
            .into(holder.getView<ImageView>(R.id.image))

        val bgImgUrl: String? = if (isDay(context)) {
            Constants.plateformBgUrlMaps[item.gameType]?.smallLightUrl
        } else {
            Constants.plateformBgUrlMaps[item.gameType]?.smallDarkUrl
        }
        // Clearing the image is needed because cards are recycled, and a card without a background
        // would otherwise keep the previous item's image.
        if (!bgImgUrl.isNullOrEmpty()) {
            Glide.with(context).load(imgServerUrl + bgImgUrl)
                .transition(DrawableTransitionOptions().crossFade())
                .into(holder.getView<ImageView>(R.id.image_bg))
        } else {
            holder.getView<ImageView>(R.id.image_bg).setImageDrawable(null)
        }

        holder.setText(R.id.tv_name, item.name)

        holder.itemView.setOnClickListener {
            GameTypeActivity.startGameTypeActivity(context, item)
        }
        // Passing true starts the game screen in tourist mode, unlike the plain card tap above.
        holder.getView<View>(R.id.tv_tourist).setOnClickListener {
            GameTypeActivity.startGameTypeActivity(context, item, true)
        }
    }
}
