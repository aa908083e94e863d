/*
 * Shows the avatar picker in the shared title-bar layout, titled in the in-app language.
 */
package com.ld.sport.ui.me.personalinformation

import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager

/**
 * Picks one of the built-in avatars.
 */
class ChangePortraitActivity : BaseCustomerServiceActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already set the content view that holds tv_title.
        setTitleText(LanguageManager.getString(R.string.change_portrait))
    }
}
