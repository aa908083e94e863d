/*
 * Shows the withdrawal screen in the shared title-bar layout. Callers open it through the
 * companion helper, and its title is read through LanguageManager.
 */
package com.ld.sport.ui.recharge_withdrawal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Withdrawal. Opened through startWithdrawalListActivity.
 */
class WithdrawalListActivity : BaseCustomerServiceActivity() {

    companion object {
        fun startWithdrawalListActivity(context: Context) {
            // No extras are needed, since onCreate only sets the title.
            context.startActivity(Intent(context, WithdrawalListActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is looked up on each create, so it uses whatever Constant.LANGUAGE holds at that
        // moment.
        setTitleText(LanguageManager.getString(R.string.withdraw))
    }
}
