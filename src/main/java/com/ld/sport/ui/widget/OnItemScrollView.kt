package com.ld.sport.ui.widget

/**
 * Told of each scroll of a PrantHorizontalScrollView, with its new and old offsets.
 */
interface OnItemScrollView {
    fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
}
