/*
 * Binds the collapsible league header row of a match list and keeps the row's horizontally
 * scrolling odds strip aligned with a shared parent scroll view held by the adapter. The parent is
 * fetched from the adapter when a holder is created and again on every bind. The row is scrolled
 * to the parent's scrollX at creation, attach and bind, so recycled rows pick up the current
 * offset. Binding also links the two scroll views both ways, so parent scrolls move the row and
 * row scrolls move the parent. Full binds read bean.isopen, while the expand/collapse payload path
 * reads isExpanded and animates the arrow.
 */
package com.ld.sport.ui.sport.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView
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
import com.ld.sport.ui.sport.adapter.SportFBPopAdapter
import com.ld.sport.ui.widget.OnItemScrollView
import com.ld.sport.ui.widget.PrantHorizontalScrollView

class SportLeagueMatchNodeProvider : BaseNodeProvider() {
    /**
     * Shared parent scroll view taken from the adapter; it is null until onCreateViewHolder runs,
     * and every use dereferences it with !!.
     */
    var prantHorizontal: PrantHorizontalScrollView? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        val horizontalScrollView = holder.getView<HorizontalScrollView>(R.id.horizontal)
        // Attach follows creation, so prantHorizontal is already set here; this realigns a
        // recycled row with wherever the parent moved while the row was off screen.
        horizontalScrollView.scrollTo(prantHorizontal!!.scrollX, 0)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var holder = super.onCreateViewHolder(parent, viewType)
        val adapter = getAdapter()
        // An adapter that is neither SportFBAdapter nor SportFBPopAdapter fails the cast below
        // with ClassCastException.
        if (adapter is SportFBAdapter) {
            prantHorizontal = adapter.prantHorizontal
        } else prantHorizontal = (adapter as SportFBPopAdapter).prantHorizontal

        var horizontalScrollView = holder.getView<HorizontalScrollView>(R.id.horizontal)
        horizontalScrollView.scrollTo(prantHorizontal!!.scrollX, 0)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        var bean = item as LeagueMatchBean
        holder.setText(R.id.tv_match_name, bean.d_name)

        //  获取Activity中的HorizontalScrollView1
        val adapter = getAdapter()
        if (adapter is SportFBAdapter) {
            prantHorizontal = adapter.prantHorizontal
        } else prantHorizontal = (adapter as SportFBPopAdapter).prantHorizontal

        //  获取ListView中的HorizontalScrollView2
        val horizontalScrollView = holder.getView<HorizontalScrollView>(R.id.horizontal)
        // Each bind registers a listener on the shared parent that captures this row's scroll
        // view; offsets pass through unchanged, so a parent at l=240 puts the row at x=240.
        prantHorizontal!!.setOnScrollListener(object : OnItemScrollView {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                horizontalScrollView.scrollTo(l, t)
            }
        })
        // Reverse direction: dragging this row scrolls the shared parent to the same x and y.
        horizontalScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            prantHorizontal!!.scrollTo(scrollX, scrollY)
        }
        // 让HorizontalScrollView2滚动到HorizontalScrollView1当前的位置
        horizontalScrollView.scrollTo(prantHorizontal!!.scrollX, 0)
        var iv = holder.getView<ImageView>(R.id.iv)
        // Rotation is 0 when open and 180 when collapsed, the same end values setArrowSpin
        // animates to.
        iv.rotation = if (bean.isopen) 0f else 180.0f
        holder.setBackgroundResource(
            R.id.ll_root,
            if (bean.isopen) R.drawable.bg_f1f1f1_10_stork_top else R.drawable.bg_f1f1f1_10_stork
        )
        holder.setGone(R.id.bg_line, !bean.isopen)
        // The child count is shown only while collapsed; a null child list shows "0".
        holder.setText(R.id.tv_num, item.childNode?.size?.toString() ?: "0")
        holder.setGone(R.id.tv_num, bean.isopen)
        holder.setGone(R.id.horizontal, !bean.isopen)
        // bean.list must be non-null and non-empty, because only the first entry's ballId picks
        // the header captions and a null or empty list throws.
        var list = bean.list!!
        // ballId "3" switches both column captions to score wording; every other ballId gets
        // handicap wording.
        if (list[0].ballId == "3") {
            holder.setText(R.id.rq_tips, LanguageManager.getString(R.string.universal_score))
            holder.setText(R.id.rv_ht_rq, LanguageManager.getString(R.string.universal_half_handicap))
        } else {
            holder.setText(R.id.rq_tips, LanguageManager.getString(R.string.sport_ah))
            holder.setText(R.id.rv_ht_rq, LanguageManager.getString(R.string.universal_half_ah))
        }
        // Stores the node on the row view so code that only holds the view can reach its bean.
        holder.itemView.tag = item
    }

    /**
     * Partial bind: only an Int payload equal to EXPAND_COLLAPSE_PAYLOAD does anything, and other
     * payloads leave the row untouched; a list holding that payload twice starts the animation
     * twice.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) { // Update arrow
        for (payload in payloads) {
            if (payload is Int && payload == SportFBAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true)
            }
        }
    }

    /**
     * Applies the same visibility and background rules as convert but reads isExpanded instead of
     * bean.isopen; isAnimate chooses a 200 ms decelerating rotation over an instant one, and the
     * only caller passes true.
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
     * The node adapter routes nodes whose item type is 1002 to this provider.
     */
    override val itemViewType: Int
        get() = 1002

    override val layoutId: Int
        get() = R.layout.item_sport_match_node
}
