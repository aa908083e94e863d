package com.ld.sport.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The empty state of the promotion record lists: a grey "No records" label in the middle.
 */
class PromotionsEmptyView(context: Context) : LinearLayout(context) {

    init {
        gravity = Gravity.CENTER
        val padding = (30 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            text = "No records"
            textSize = 13f
            setTextColor(Color.parseColor("#999999"))
        })
    }
}
