package com.ld.sport.ui.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.ui.language.LanguageManager

/**
 * The empty state of the promotion record lists: a grey "No records" label in the middle.
 */
class PromotionsEmptyView(context: Context) : LinearLayout(context) {

    init {
        gravity = Gravity.CENTER
        val padding = (30 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            text = LanguageManager.getString(R.string.no_records)
            textSize = 13f
            setTextColor(context.resources.getColor(R.color.color_999999))
        })
    }
}
