/*
 * Shows one match's details in the shared title-bar layout under a title in the in-app language.
 * The companion starter passes matchId and ballId as Intent extras.
 */
package com.ld.sport.ui.imsport

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Details of one match. The caller stores the match's entity in Constants.ImEntity before starting it.
 */
class IMSportMatchDetailsActivity : BaseCustomerServiceActivity() {

    companion object {
        fun startIMSportMatchDetailsActivity(context: Context, matchId: String, ballId: String) {
            val intent = Intent(context, IMSportMatchDetailsActivity::class.java)
            intent.putExtra("matchId", matchId)
            intent.putExtra("ballId", ballId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LanguageManager picks the in-app language over the device's. It throws
        // IllegalStateException if LanguageManager.init has not run.
        setTitleText(LanguageManager.getString(R.string.match_details))
    }
}
