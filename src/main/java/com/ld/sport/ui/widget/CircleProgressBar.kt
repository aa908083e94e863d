package com.ld.sport.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: a grey track with a red arc from 12 o'clock, clockwise, for progress out of max. A max
 * of 0 or less draws the track alone.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progress = 0
    private var max = 0
    private val ringWidth = 4 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#EEEEEE")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#CB222F")
    }
    private val oval = RectF()

    /** Progress beyond 0..max is held at the nearer end. */
    fun setProgress(progress: Int, max: Int) {
        this.progress = progress
        this.max = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + ringWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + ringWidth / 2
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        if (max > 0) {
            canvas.drawArc(oval, -90f, 360f * progress.coerceIn(0, max) / max, false, progressPaint)
        }
    }
}
