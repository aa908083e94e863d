/*
 * Shows one blockchain game in the shared title-bar layout. The companion starter packs the game's
 * type, name and toFixed into the Intent, and onCreate titles the screen from the name extra.
 */
package com.ld.sport.ui.blockchain_game

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity

/**
 * One blockchain game, titled with its name. Opened from BlockchainListPupupwindow with the game's
 * type and decimal count.
 */
class BlockchainLotteryActivity : BaseCustomerServiceActivity() {

    companion object {
        /**
         * These extra keys must match the ones read back in onCreate.
         */
        fun startBlockchainLotteryActivity(context: Context, type: String, name: String, toFixed: Int) {
            val intent = Intent(context, BlockchainLotteryActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            intent.putExtra("toFixed", toFixed)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "name" extra gives null, which leaves the title blank.
        setTitleText(intent.getStringExtra("name"))
    }
}
