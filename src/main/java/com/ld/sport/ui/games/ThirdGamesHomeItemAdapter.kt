/*
 * Builds a sectioned games home list from MultiItemEntity rows, using the view type to decide how
 * each row is bound. Header rows carry a menu bean with a title, a type icon and, for
 * HEADER_TYPE_NEXT, prev/next arrows plus a nested RecyclerView. That nested list is filled by a
 * fresh ThirdGamesHomeChildItemAdapter holding the bean's plateformList. Load rows reuse one
 * layout and differ only in label and arrow angle. Platform rows read menuBean.data and show
 * maintenance, tourist, logo and background the way the child adapter does, in a small or big
 * variant. imgServerUrl and isHot are copied into each nested adapter at bind time.
 */
package com.ld.sport.ui.games

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory
import com.ld.sport.ui.utils.AppSPUtils
import com.ld.sport.ui.utils.isDay

class ThirdGamesHomeItemAdapter() :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    /**
     * View type ids, all negative and distinct, so convert and isFixedViewType can tell row kinds
     * apart from holder.itemViewType.
     */
    companion object {
        const val HEADER_TYPE = -99
        const val HEADER_TYPE_NEXT = -95
        const val NORMAL_TYPE = -100
        const val NORMAL_FIXED_TYPE = -101
        const val LOAD_MORE = -98
        const val LOAD_RETRACT = -97
        const val MORE_GAME = -96
    }

    /**
     * Prefixed to relative image paths here and copied into every nested child adapter when a
     * HEADER_TYPE_NEXT row binds.
     */
    var imgServerUrl: String = ""
    /**
     * Forwarded to nested child adapters, where it controls whether the shortName badge is shown.
     */
    var isHot = false

    /**
     * Every type used in convert must be registered here with its layout. LOAD_MORE, LOAD_RETRACT
     * and MORE_GAME share one layout.
     */
    init {
        addItemType(HEADER_TYPE, R.layout.item_games_home_type_title)
        addItemType(HEADER_TYPE_NEXT, R.layout.item_games_home_type_title_scroll)
        addItemType(NORMAL_TYPE, R.layout.item_games_home_child)
        addItemType(NORMAL_FIXED_TYPE, R.layout.item_games_home_child_third)
        addItemType(LOAD_MORE, R.layout.item_games_home_load_more)
        addItemType(LOAD_RETRACT, R.layout.item_games_home_load_more)
        addItemType(MORE_GAME, R.layout.item_games_home_load_more)
        // Taps on these child views go to the adapter's item-child click listener instead of being
        // handled in convert.
        addChildClickViewIds(R.id.ll_load_more, R.id.tv_last, R.id.tv_next)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * With a GridLayoutManager, the base adapter gives fixed view types the full row span. That
     * leaves NORMAL_TYPE as the only registered type that occupies a single cell.
     */
    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == HEADER_TYPE || type == NORMAL_FIXED_TYPE || type == LOAD_MORE || type == LOAD_RETRACT || type == MORE_GAME || type == HEADER_TYPE_NEXT
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            // The arrow points down at 0°, up at 180° for collapsing, and sideways at 270° for
            // more games.
            LOAD_MORE -> {
                holder.setText(R.id.tv_load, LanguageManager.getString(R.string.show_more))
                holder.getView<View>(R.id.ic_arrow).rotation = 0f
            }
            LOAD_RETRACT -> {
                holder.setText(R.id.tv_load, LanguageManager.getString(R.string.hide_more))
                holder.getView<View>(R.id.ic_arrow).rotation = 180f
            }
            MORE_GAME -> {
                holder.setText(R.id.tv_load, LanguageManager.getString(R.string.more_game))
                holder.getView<View>(R.id.ic_arrow).rotation = 270f
            }
            HEADER_TYPE, HEADER_TYPE_NEXT -> {
                // Header rows must carry an AmusementGamePlateformMenuBean; any other entity fails
                // this cast.
                val menuBean = item as Beans.AmusementGamePlateformMenuBean

                holder.setText(R.id.tv_type_name, menuBean.name)
                // The prev/next controls appear only on the paged header variant.
                holder.setGone(R.id.ll_next, holder.itemViewType != HEADER_TYPE_NEXT)
                // Only gameType "1" to "8" set an icon; any other value leaves iv_type's
                // background as it was.
                when (menuBean.gameType) {
                    "1" -> holder.setBackgroundResource(R.id.iv_type, R.drawable.icon_game_sport)
                    "2" -> holder.setBackgroundResource(R.id.iv_type, R.drawable.icon_game_people)
                    "3" -> holder.setBackgroundResource(R.id.iv_type, R.drawable.icon_game_lottery)
                    "4" -> holder.setBackgroundResource(
                        R.id.iv_type, R.drawable.icon_game_tigergame
                    )
                    "5" -> holder.setBackgroundResource(R.id.iv_type, R.drawable.icon_game_fishing)
                    "6" -> holder.setBackgroundResource(R.id.iv_type, R.drawable.icon_game_poker)
                    "7" -> holder.setBackgroundResource(R.id.iv_type, R.drawable.icon_game_esports)
                    "8" -> holder.setBackgroundResource(
                        R.id.iv_type, R.drawable.icon_game_blockchainlottery
                    )

                }
                if (holder.itemViewType == HEADER_TYPE_NEXT) {
                    // currencyPage is zero-based and pageSize is the page count. With pageSize 3,
                    // page 0 dims the left arrow, page 1 highlights both and page 2 dims the right
                    // arrow. With pageSize 1, page 0 fails the first three tests and both arrows
                    // end up dim.
                    if (menuBean.currencyPage == 0 && menuBean.pageSize - 1 != 0) {
                        holder.setImageResource(R.id.tv_last, R.drawable.icon_game_last)
                        holder.setImageResource(R.id.tv_next, R.drawable.icon_game_next_theme)
                    } else if (menuBean.currencyPage in 1 until menuBean.pageSize - 1) {
                        holder.setImageResource(R.id.tv_last, R.drawable.icon_game_last_theme)
                        holder.setImageResource(R.id.tv_next, R.drawable.icon_game_next_theme)
                    } else if (menuBean.currencyPage == (menuBean.pageSize - 1) && menuBean.currencyPage != 0) {
                        holder.setImageResource(R.id.tv_last, R.drawable.icon_game_last_theme)
                        holder.setImageResource(R.id.tv_next, R.drawable.icon_game_next)
                    } else {
                        holder.setImageResource(R.id.tv_last, R.drawable.icon_game_last)
                        holder.setImageResource(R.id.tv_next, R.drawable.icon_game_next)
                    }
                    // Each bind of a paged header creates a new child adapter and attaches it. It
                    // copies the current image prefix and hot flag and gives it a mutable copy of
                    // plateformList.
                    val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                    val thirdGamesHomeChildAdapter = ThirdGamesHomeChildItemAdapter()
                    thirdGamesHomeChildAdapter.imgServerUrl = imgServerUrl
                    thirdGamesHomeChildAdapter.isHot = isHot
                    recyclerView.adapter = thirdGamesHomeChildAdapter
                    thirdGamesHomeChildAdapter.setNewInstance(menuBean.plateformList.toMutableList())
                }
            }
            else -> {
                // Covers NORMAL_TYPE and NORMAL_FIXED_TYPE; the !! throws if such a row has no
                // data bean.
                val menuBean = item as Beans.AmusementGamePlateformMenuBean
                val data = menuBean.data!!
                // Show the maintenance overlay while the current time lies inside the maintenance window
                if (FBSportLeagueMatchBeanFactory.date2TimeStamp(
                        data.defendEnd ?: "", "yyyy-MM-dd HH:mm"
                    ) > FBSportLeagueMatchBeanFactory.date2TimeStamp(
                        data.now ?: "",
                        "yyyy-MM-dd HH:mm:ss"
                    ) && FBSportLeagueMatchBeanFactory.date2TimeStamp(
                        data.now ?: "",
                        "yyyy-MM-dd HH:mm:ss"
                    ) > FBSportLeagueMatchBeanFactory.date2TimeStamp(
                        data.defendStart ?: "",
                        "yyyy-MM-dd HH:mm"
                    )
                ) {
                    holder.setGone(R.id.ll_maintenance, false)
                } else {
                    holder.setGone(R.id.ll_maintenance, true)
                }
                holder.setText(R.id.tv_game_name, LanguageManager.getString(R.string.casino_maintain))
                holder.setText(R.id.tv_game_time, data.defendEnd ?: "")
                // The tourist button shows only for a tourist-enabled platform with a gameId while
                // no user is logged in.
                holder.setGone(
                    R.id.tv_tourist,
                    data.isTourist != "1" || AppSPUtils.getInstance().isLogin() || data.gameId == null
                )
                val resId =
                    context.resources.getIdentifier(
                        "icon_gametype_" + data.gameType,
                        "drawable",
                        context.packageName
                    )
                // Fallback for the big logo; like resId, this is 0 when no drawable by that name
                // exists.
                val resIdBig =
                    context.resources.getIdentifier(
                        "icon_gametype_big_" + data.gameType,
                        "drawable",
                        context.packageName
                    )
                val bgImgUrl: String?
                if (holder.itemViewType == NORMAL_TYPE) {
                    Glide.with(context).load(imgServerUrl + data.imgUrl)
                        .transition(DrawableTransitionOptions().crossFade()).error(resId)
                        .into(holder.getView<ImageView>(R.id.image))
                    bgImgUrl = if (isDay(context)) {
                        Constants.plateformBgUrlMaps[data.gameType]?.smallLightUrl
                    } else {
                        Constants.plateformBgUrlMaps[data.gameType]?.smallDarkUrl
                    }
                } else {
                    Glide.with(context).load(imgServerUrl + data.bigImgUrl)
                        .transition(DrawableTransitionOptions().crossFade()).error(resIdBig)
                        .into(holder.getView<ImageView>(R.id.image))
                    bgImgUrl = if (isDay(context)) {
                        Constants.plateformBgUrlMaps[data.gameType]?.longLightUrl
                    } else {
                        Constants.plateformBgUrlMaps[data.gameType]?.longDarkUrl
                    }
                }
                // Clearing the background matters because rows are recycled; otherwise an item
                // without one would show the previous row's image.
                if (!bgImgUrl.isNullOrEmpty()) {
                    Glide.with(context).load(imgServerUrl + bgImgUrl)
                        .transition(DrawableTransitionOptions().crossFade())
                        .into(holder.getView<ImageView>(R.id.image_bg))
                } else {
                    holder.getView<ImageView>(R.id.image_bg).setImageDrawable(null)
                }

                holder.setText(R.id.tv_name, data.name)

                // A card tap opens the game screen normally, while the tourist button below passes
                // true for tourist mode.
                holder.itemView.setOnClickListener {
                    GameTypeActivity.startGameTypeActivity(context, data)
                }
                holder.getView<View>(R.id.tv_tourist).setOnClickListener {
                    GameTypeActivity.startGameTypeActivity(context, data, true)
                }
            }
        }
    }
}
