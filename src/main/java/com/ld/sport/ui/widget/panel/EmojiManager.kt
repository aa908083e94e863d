package com.ld.sport.ui.widget.panel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import java.util.regex.Pattern

/**
 * Turns the emoji codes of a chat text, such as "[smile]", into pictures as tall as the text: each
 * known code becomes a round face of its own colour. Unknown codes stay as typed.
 */
object EmojiManager {
    private val EMOJIS = mapOf(
        "[smile]" to "#FFC107",
        "[laugh]" to "#FF9800",
        "[love]" to "#E91E63",
        "[cool]" to "#2196F3",
        "[wink]" to "#8BC34A",
        "[cry]" to "#03A9F4",
        "[sad]" to "#9E9E9E",
        "[angry]" to "#F44336"
    )
    private val CODE = Pattern.compile("\\[[^\\[\\]]+]")

    fun parse(text: String, textSize: Float): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val size = textSize.toInt().coerceAtLeast(1)
        val matcher = CODE.matcher(text)
        while (matcher.find()) {
            val color = EMOJIS[matcher.group()] ?: continue
            val face = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(color))
                setBounds(0, 0, size, size)
            }
            builder.setSpan(ImageSpan(face, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
