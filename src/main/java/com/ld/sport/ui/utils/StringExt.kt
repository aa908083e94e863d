package com.ld.sport.ui.utils

/**
 * Drops trailing zeros after the point, then a bare point: "12.500" → "12.5", "3.00" → "3".
 * Text without a point is unchanged ("100", "1,000").
 */
fun String.removeZero(): String {
    if (!contains(".")) {
        return this
    }
    return trimEnd('0').removeSuffix(".")
}

/**
 * Removes whitespace inside {…} and […] placeholders: "{ count }" → "{count}".
 */
fun String.removeSpacesInsideBraces(): String {
    return PLACEHOLDER.replace(this) { it.value.replace(WHITESPACE, "") }
}

/**
 * The number in the text; 0.0 for null, empty or invalid text.
 */
fun String?.zeroToDouble(): Double {
    return this?.trim()?.toDoubleOrNull() ?: 0.0
}

private val PLACEHOLDER = Regex("\\{[^{}]*\\}|\\[[^\\[\\]]*\\]")
private val WHITESPACE = Regex("\\s+")
