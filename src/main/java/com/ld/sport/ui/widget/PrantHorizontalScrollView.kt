package com.ld.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import com.ld.sport.R
import java.util.WeakHashMap

/**
 * The shared odds-column strip above the match list. Every bound row hands it a listener that
 * scrolls the row's own strip, and each scroll of this view is forwarded to all of them.
 *
 * It keeps one listener per row. A listener's row is the view it holds (the strip it scrolls);
 * the listener is stored on that row as a tag and the row is held weakly, so a rebound row
 * replaces its old listener, and a row the list drops is forgotten together with its listener.
 * A listener that holds no view is kept as it is.
 */
class PrantHorizontalScrollView(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private val rows = WeakHashMap<View, Unit>()
    private val rowlessListeners = ArrayList<OnItemScrollView>()

    fun setOnScrollListener(listener: OnItemScrollView) {
        val row = rowOf(listener)
        if (row == null) {
            rowlessListeners.add(listener)
        } else {
            row.setTag(R.id.mPrantHorizontal, listener)
            rows[row] = Unit
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (row in rows.keys.toList()) {
            (row.getTag(R.id.mPrantHorizontal) as? OnItemScrollView)?.onScroll(l, t, oldl, oldt)
        }
        for (listener in rowlessListeners.toList()) {
            listener.onScroll(l, t, oldl, oldt)
        }
    }

    /** The first view held in one of the listener's fields. */
    private fun rowOf(listener: OnItemScrollView): View? {
        val field = listener.javaClass.declaredFields.firstOrNull { View::class.java.isAssignableFrom(it.type) }
            ?: return null
        field.isAccessible = true
        return field.get(listener) as View?
    }
}
