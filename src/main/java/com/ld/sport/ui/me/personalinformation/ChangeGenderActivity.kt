package com.ld.sport.ui.me.personalinformation

import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Picks the user's gender; the caller passes the current one as "sex".
 */
class ChangeGenderActivity : BaseCustomerServiceActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(LanguageManager.getString(R.string.change_gender))
    }
}
