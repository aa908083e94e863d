/*
 * Shows the wallet-binding screen in the shared title-bar layout, with a title that follows the
 * in-app language.
 */
package com.ld.sport.ui.me.security_center;

import android.os.Bundle;

import com.ld.sport.R;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.language.LanguageManager;

/**
 * Binds a digital-currency wallet address. Opened by SafeCenterActivity when none is bound.
 */
public class BindDCLinkActivity extends BaseCustomerServiceActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first, because it sets the content view in which setTitleText looks up
        // tv_title.
        super.onCreate(savedInstanceState);
        setTitleText(LanguageManager.INSTANCE.getString(R.string.bind_dc_link));
    }
}
