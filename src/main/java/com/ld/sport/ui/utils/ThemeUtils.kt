package com.ld.sport.ui.utils

import android.content.Context
import android.content.res.Configuration

/**
 * True while the day (light) theme is active.
 */
fun isDay(context: Context): Boolean {
    return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
}
