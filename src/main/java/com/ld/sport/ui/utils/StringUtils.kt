package com.ld.sport.ui.utils

/**
 * As [String.removeZero]: "12.500" → "12.5", "3.00" → "3", "100" unchanged.
 */
fun removeZero(s: String): String {
    return s.removeZero()
}

/**
 * As [String.removeSpacesInsideBraces]: "[ amount ]" → "[amount]".
 */
fun removeSpacesInsideBraces(s: String): String {
    return s.removeSpacesInsideBraces()
}

/**
 * True for an all-digit text such as a banner id ("0" too); false for a route URL or "".
 */
fun isNumeric(s: String): Boolean {
    return s.isNotEmpty() && s.all { it in '0'..'9' }
}
