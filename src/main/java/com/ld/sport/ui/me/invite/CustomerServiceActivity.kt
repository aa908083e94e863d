package com.ld.sport.ui.me.invite

import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Customer service. Opened with a plain Intent from the navigation banner and the gift-win popup.
 */
class CustomerServiceActivity : BaseCustomerServiceActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(LanguageManager.getString(R.string.customer_service_navigation))
    }
}
