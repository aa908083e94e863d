package com.ld.sport.ui.me.personalinformation

import android.os.Bundle

import com.ld.sport.R
import com.ld.sport.ui.base.BaseCustomerServiceActivity

/**
 * Edits one profile text field. The caller passes the title ("titleName"), the input hint
 * ("hintText") and which field it is ("code").
 */
class ChangeNickNameActivity : BaseCustomerServiceActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_target_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(intent.getStringExtra("titleName"))
    }
}
