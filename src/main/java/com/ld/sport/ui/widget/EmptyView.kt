package com.ld.sport.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.ui.language.LanguageManager

/**
 * The empty state of a list: a grey "No data" label in the middle. Hosts make it clickable to
 * reload.
 */
class EmptyView(context: Context) : LinearLayout(context) {

    init {
        gravity = Gravity.CENTER
        val padding = (40 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            text = LanguageManager.getString(R.string.no_data)
            textSize = 14f
            setTextColor(Color.parseColor("#999999"))
        })
    }
}
