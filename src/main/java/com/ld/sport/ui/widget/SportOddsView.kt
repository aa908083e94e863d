package com.ld.sport.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ld.sport.http.OddsBean

/**
 * One odds cell of a match row: the line (handicap or total, "li") on the left and the odds on the
 * right. Odds that rose against the previous snapshot show red with "▲", odds that fell green with
 * "▼". A closed cell (no odds, or odds of 0) shows "-". 1X2 cells (isDraw) have no line and
 * centre the odds.
 */
class SportOddsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tvLine = TextView(context)
    private val tvOdds = TextView(context)

    init {
        orientation = HORIZONTAL
        isClickable = true
        val padding = (6 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        tvLine.textSize = 12f
        tvLine.setTextColor(COLOR_LINE)
        tvLine.maxLines = 1
        tvOdds.textSize = 13f
        tvOdds.typeface = Typeface.DEFAULT_BOLD
        tvOdds.maxLines = 1
        addView(tvLine, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvOdds, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setData(newOdds: OddsBean?, oldOdds: OddsBean?, isDraw: Boolean) {
        tvLine.visibility = if (isDraw) View.GONE else View.VISIBLE
        gravity = if (isDraw) Gravity.CENTER else Gravity.CENTER_VERTICAL
        val odds = newOdds?.odds
        val value = odds?.toDoubleOrNull()
        if (odds.isNullOrEmpty() || value == 0.0) {
            tvLine.text = ""
            tvOdds.text = "-"
            tvOdds.setTextColor(COLOR_LINE)
            return
        }
        tvLine.text = newOdds?.li.orEmpty()
        val old = oldOdds?.odds?.toDoubleOrNull()
        when {
            value != null && old != null && old != 0.0 && value > old -> {
                tvOdds.text = "$odds ▲"
                tvOdds.setTextColor(COLOR_RISE)
            }
            value != null && old != null && old != 0.0 && value < old -> {
                tvOdds.text = "$odds ▼"
                tvOdds.setTextColor(COLOR_FALL)
            }
            else -> {
                tvOdds.text = odds
                tvOdds.setTextColor(COLOR_ODDS)
            }
        }
    }

    private companion object {
        val COLOR_LINE = Color.parseColor("#999999")
        val COLOR_ODDS = Color.parseColor("#333333")
        val COLOR_RISE = Color.parseColor("#E53935")
        val COLOR_FALL = Color.parseColor("#2E9E48")
    }
}
