/*
 * Gives one 50 ms vibration through the activity's vibrator service, using the call the device's
 * API level supports. Vibrating needs the VIBRATE permission.
 */
package com.ld.sport.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.FragmentActivity

object ShakeUtils {
    private const val DURATION_MS = 50L

    /**
     * A short vibration as feedback for a tap.
     */
    fun shake(activity: FragmentActivity) {
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists from API 26. Older devices take the deprecated duration-only
        // call, with the same length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(DURATION_MS)
        }
    }
}
