package com.ld.sport.ui.sport.adapter.provider

import android.view.View
import android.widget.HorizontalScrollView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.ui.widget.OnItemScrollView

/**
 * Keeps one match row's odds strip in step with the shared header strip, and turns the row's
 * im_gif arrow once the strip is scrolled past 100 px (as SportFTMatchNodeProvider does on bind).
 */
class ItemScrollListener(
    var row: HorizontalScrollView,
    provider: SportFTMatchNodeProvider,
    var holder: BaseViewHolder
) : OnItemScrollView {

    override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
        row.scrollTo(l, t)
        holder.getView<View>(R.id.im_gif).rotation = if (l > 100) 180f else 0f
    }
}
