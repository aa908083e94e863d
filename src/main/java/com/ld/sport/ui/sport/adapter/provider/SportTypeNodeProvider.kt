/*
 * Binds the section-header row of the sport list: the title, the sport icon, the sort-mode label
 * styling and the expand arrow. The full bind in the first convert sets the arrow rotation
 * straight from the entity's isopen flag. The payload bind only animates the arrow toward the
 * node's isExpanded state. That way, expanding or collapsing a section turns the arrow without
 * rebinding the whole row.
 */
package com.ld.sport.ui.sport.adapter.provider

import android.graphics.Typeface
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.TypeMatchBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory
import com.ld.sport.ui.sport.adapter.SportFBAdapter
import com.ld.sport.ui.utils.AppSPUtils

/**
 * Only items whose type is 1001 reach this provider, so each item it binds is cast to
 * TypeMatchBean.
 */
class SportTypeNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1001

    override val layoutId: Int
        get() = R.layout.item_sport_type_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as TypeMatchBean

        // The ll_lv1 block is hidden unless the entity is in search state.
        helper.setGone(R.id.ll_lv1, !entity.isSearch)        //标题仅在搜索状态显示

        // With no ballId, the title comes from the market type: 1, 2, 3, 4 and 7 each have their
        // own string, and any other value leaves the title empty.
        if (entity.ballId.isNullOrEmpty()) {
            helper.setText(
                R.id.tv_sport_type, when (entity.currentType) {
                    1 -> LanguageManager.getString(R.string.sport_rolling)
                    2 -> LanguageManager.getString(R.string.sport_parlay)
                    3 -> LanguageManager.getString(R.string.today)
                    4 -> LanguageManager.getString(R.string.sport_early)
                    7 -> LanguageManager.getString(R.string.sport_outright)
                    else -> {
                        ""
                    }
                }
            )

        } else {
            // A ballId takes precedence over currentType, so the title becomes the sport's name.
            helper.setText(
                R.id.tv_sport_type,
                FBSportLeagueMatchBeanFactory.getBallName(entity.ballId.toString())
            )

        }
        // Only five ballIds have their own icon, and any other id, null included, shows the
        // football icon.
        helper.setImageResource(
            R.id.iv_logo, when (entity.ballId) {
                "1" -> R.drawable.icon_ft_center
                "3" -> R.drawable.icon_bk_center
                "5" -> R.drawable.icon_tn_center
                "13" -> R.drawable.icon_vb_center
                "15" -> R.drawable.icon_tt_center
                else -> R.drawable.icon_ft_center
            }
        )

        // The preference defaults to true when unset. True bolds tv_match_name and greys
        // tv_sort_games; false does the reverse, so exactly one label reads as active.
        if(!AppSPUtils.getInstance().getBoolean("isGamesSort", true)){
            helper.setTextColor(R.id.tv_sort_games,context.resources.getColor(R.color.color_333333_ffffff))
            helper.getView<TextView>(R.id.tv_sort_games).typeface = Typeface.defaultFromStyle(Typeface.BOLD);

            helper.setTextColor(R.id.tv_match_name,context.resources.getColor(R.color.color_999999))
            helper.getView<TextView>(R.id.tv_match_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }else{
            helper.setTextColor(R.id.tv_sort_games,context.resources.getColor(R.color.color_999999))
            helper.getView<TextView>(R.id.tv_sort_games).typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            helper.setTextColor(R.id.tv_match_name,context.resources.getColor(R.color.color_333333_ffffff))
            helper.getView<TextView>(R.id.tv_match_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        }
        // Rotation is set directly here with no animation: 180 degrees when isopen is true, 0 when
        // it is false or null.
        helper.getView<ImageView>(R.id.iv_status_all).rotation = if (entity.isopen == true) 180f else 0f

    }

    /**
     * Partial refresh with EXPAND_COLLAPSE_PAYLOAD
     *
     * @param helper viewHolder
     * @param data   entity
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            // Other payload values are ignored, so any partial refresh other than expand or
            // collapse leaves the row unchanged.
            if (payload is Int && payload == SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // Partial refresh with arrow animation
                setArrowSpin(helper, data, true)
            }
        }
    }

    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        // The node's isExpanded flag picks the end angle: expanded turns to 0 degrees and
        // collapsed turns to 180.
        val baseExpandNode = data as BaseExpandNode?
        val imageView = helper.getView<ImageView>(R.id.iv_status_all)
        if (baseExpandNode!!.isExpanded) {
            if (isAnimate) {
                // The animation runs for 200 ms and decelerates. It starts from the view's current
                // rotation, which is whatever the last bind or animation left.
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(180f).start()
            } else {
                imageView.rotation = 180f
            }
        }
    }

}
