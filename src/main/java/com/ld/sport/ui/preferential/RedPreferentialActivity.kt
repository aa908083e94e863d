package com.ld.sport.ui.preferential

import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Red-packet bonuses. Opened with a plain Intent from the navigation banner after the login check.
 */
class RedPreferentialActivity : BaseCustomerServiceActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(LanguageManager.getString(R.string.receiveRedPacket))
    }
}
