package com.ld.sport.ui.login

import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Binds or verifies the user's phone number. Opened from the profile and the security center.
 */
class BindOrVerifyPhoneActivity : BaseCustomerServiceActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(LanguageManager.getString(R.string.user_security_setPhoneNum))
    }
}
