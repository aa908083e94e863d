/*
 * Builds a four-row key grid in code and edits the target field's Editable directly, without the
 * system keyboard. Key presses do nothing until setEditText has supplied a field.
 */
package com.ld.sport.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Selection
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An on-screen number pad (1-9, ".", 0 and delete) that types into the EditText given to
 * setEditText, at its cursor. A second "." is ignored; delete removes the selection or the
 * character before the cursor.
 */
class NumKeyboardView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var mEditText: EditText? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#E5E5E5"))
        // The gap is one density unit truncated and at least 1 px: density 1.5 gives 1 px and
        // density 3 gives 3 px.
        val gap = resources.displayMetrics.density.toInt().coerceAtLeast(1)
        val keyHeight = (44 * resources.displayMetrics.density).toInt()
        for (row in KEYS) {
            val line = LinearLayout(context)
            for (key in row) {
                val keyView = TextView(context).apply {
                    text = key
                    textSize = 18f
                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.WHITE)
                    setOnClickListener { press(key) }
                }
                // Zero width with weight 1 splits each row's width equally among its three keys.
                line.addView(keyView, LayoutParams(0, keyHeight, 1f).apply { setMargins(gap, gap, gap, gap) })
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setEditText(editText: EditText) {
        mEditText = editText
    }

    private fun press(key: String) {
        // Without a field, or when the field has no text object, a press is dropped.
        val text = mEditText?.text ?: return
        var start = Selection.getSelectionStart(text)
        var end = Selection.getSelectionEnd(text)
        // No cursor yet: type at the end.
        if (start < 0 || end < 0) {
            start = text.length
            end = text.length
        }
        // A selection can be made backwards, so its ends are ordered: start 5 and end 2 become the
        // range 2..5.
        val from = minOf(start, end)
        val to = maxOf(start, end)
        if (key == DELETE) {
            if (from != to) {
                text.delete(from, to)
            } else if (from > 0) {
                text.delete(from - 1, from)
            }
        } else if (key != "." || !text.contains('.')) {
            // When from equals to, this inserts at the cursor; otherwise the key replaces the
            // selected text.
            text.replace(from, to, key)
        }
    }

    companion object {
        /**
         * The symbol is both the key's label and the value press compares against, so changing it
         * changes both.
         */
        private const val DELETE = "⌫"
        /**
         * Rows are laid out top to bottom in phone-pad order, with the point, 0 and delete on the
         * bottom row.
         */
        private val KEYS = arrayOf(
            arrayOf("1", "2", "3"),
            arrayOf("4", "5", "6"),
            arrayOf("7", "8", "9"),
            arrayOf(".", "0", DELETE)
        )
    }
}
