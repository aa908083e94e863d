/*
 * A match-details screen opened through its companion helper, which passes the match and ball ids
 * as the "matchId" and "ballId" extras. The screen uses activity_target_screen as its layout and,
 * after the base class has created it, sets its title to the localized match_details text.
 */
package com.ld.sport.ui.sport

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Details of one match. The caller stores the match's entity in Constants.leagueEntity before starting it.
 */
class FBSportMatchDetailsActivity : BaseCustomerServiceActivity() {

    companion object {
        /**
         * The intent sets no new-task flag, so context should be an Activity; Android rejects this
         * start from most other contexts.
         */
        fun startFBSportMatchDetailsActivity(context: Context, matchId: String, ballId: String) {
            val intent = Intent(context, FBSportMatchDetailsActivity::class.java)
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
        setTitleText(LanguageManager.getString(R.string.match_details))
    }
}
