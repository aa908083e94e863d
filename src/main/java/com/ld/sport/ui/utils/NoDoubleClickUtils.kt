package com.ld.sport.ui.utils

import android.os.SystemClock

class NoDoubleClickUtils {
    companion object {
        private const val MIN_CLICK_DELAY_TIME = 800L

        /** Time of the last accepted click; -1 before the first one. */
        private var lastClickTime = -1L

        /**
         * True when called again within [MIN_CLICK_DELAY_TIME] ms of the last accepted click; that
         * click is then to be ignored.
         */
        fun isFastClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            val elapsed = now - lastClickTime
            if (lastClickTime >= 0 && elapsed in 0 until MIN_CLICK_DELAY_TIME) {
                return true
            }
            lastClickTime = now
            return false
        }
    }
}
