/*
 * Binds the collapsible league header row for a second row layout. It picks the column captions
 * from the first match's ballId. It also shows or hides the child count, odds strip, divider and
 * rounded background according to whether the league is open. Unlike SportLeagueMatchNodeProvider,
 * it does no scroll syncing. Full binds read bean.isopen, while the expand/collapse payload path
 * reads isExpanded and animates the arrow.
 */
package com.ld.sport.ui.sport.adapter.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.LeagueMatchBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.sport.adapter.SportFBAdapter

class SportLeagueMatchPingPangNodeProvider : BaseNodeProvider() {
    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val bean = item as LeagueMatchBean
        holder.setText(R.id.tv_match_name, bean.d_name)
        // bean.list must be non-null and non-empty, since list[0] decides the captions and a null
        // or empty list throws.
        var list = bean.list!!
        // For dx_tips, ballId "5" gets the innings-total caption and every other id gets the
        // generic sum caption.
        if (list[0].ballId == "5") {
            holder.setText(R.id.dx_tips, LanguageManager.getString(R.string.sport_total_number_of_innings))
        } else {
            holder.setText(R.id.dx_tips, LanguageManager.getString(R.string.universal_sum))
        }
        // Only "13", "5" and "15" set rq_tips; for any other ballId the view keeps whatever text
        // it already holds, which on a recycled holder can be the previous league's caption.
        when (list[0].ballId) {
            "13" -> {
                holder.setText(R.id.rq_tips, LanguageManager.getString(R.string.universal_score))
            }
            "5" -> {
                holder.setText(R.id.rq_tips, LanguageManager.getString(R.string.universal_ju))
            }
            "15" -> {
                holder.setText(R.id.rq_tips, LanguageManager.getString(R.string.sport_ah))
            }
        }
        var iv = holder.getView<ImageView>(R.id.iv)
        // The arrow is at 0 degrees when open and 180 when collapsed, the same end values
        // setArrowSpin animates to.
        iv.rotation = if (bean.isopen) 0f else 180.0f
        // The count of child nodes is shown only while collapsed, with "0" when the child list is
        // null.
        holder.setText(R.id.tv_num, item.childNode?.size?.toString() ?: "0")
        holder.setGone(R.id.tv_num, bean.isopen)
        holder.setGone(R.id.horizontal, !bean.isopen)
        // Keeps the node on the row view for code that only has the view.
        holder.itemView.tag = item
        holder.setBackgroundResource(
            R.id.ll_root,
            if (bean.isopen) R.drawable.bg_f1f1f1_10_stork_top else R.drawable.bg_f1f1f1_10_stork
        )
        holder.setGone(R.id.bg_line, !bean.isopen)
    }

    /**
     * Only an Int payload equal to EXPAND_COLLAPSE_PAYLOAD triggers an update; any other payload
     * leaves the row as it is.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) { // Update arrow
        for (payload in payloads) {
            if (payload is Int && payload == SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true)
            }
        }
    }

    /**
     * Applies the same visibility and background rules as convert, taken from isExpanded, with a
     * 200 ms decelerating rotation when isAnimate is true; the only caller passes true.
     */
    private fun setArrowSpin(holder: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as BaseExpandNode
        val view = holder.getView<View>(R.id.iv)
        if (entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200).setInterpolator(DecelerateInterpolator())
                    .rotation(0.0f).start()
            } else {
                view.rotation = 0.0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200).setInterpolator(DecelerateInterpolator())
                    .rotation(180.0f).start()
            } else {
                view.rotation = 180f
            }
        }
        holder.setGone(R.id.tv_num, entity.isExpanded)
        holder.setGone(R.id.horizontal, !entity.isExpanded)
        holder.setBackgroundResource(
            R.id.ll_root,
            if (entity.isExpanded) R.drawable.bg_f1f1f1_10_stork_top else R.drawable.bg_f1f1f1_10_stork
        )
        holder.setGone(R.id.bg_line, !entity.isExpanded)

    }

    /**
     * Nodes of item type 1003 are routed here, while 1002 belongs to SportLeagueMatchNodeProvider.
     */
    override val itemViewType: Int
        get() = 1003

    override val layoutId: Int
        get() = R.layout.item_sport_match_pingpang_node
}
