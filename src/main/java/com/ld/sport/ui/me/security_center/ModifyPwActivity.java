/*
 * Picks one of three titles from two boolean extras and otherwise reuses the shared title-bar
 * screen.
 */
package com.ld.sport.ui.me.security_center;

import android.os.Bundle;

import com.ld.sport.R;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.language.LanguageManager;

/**
 * Sets or changes a password: the login password when "isModifyLoginPw" is true, otherwise the
 * fund password ("isModifyTradePassword" tells whether one exists already).
 */
public class ModifyPwActivity extends BaseCustomerServiceActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to false, so an Intent without them gets the set-fund-password
        // title.
        boolean isModifyLoginPw = getIntent().getBooleanExtra("isModifyLoginPw", false);
        boolean isModifyTradePassword = getIntent().getBooleanExtra("isModifyTradePassword", false);
        // The login flag is checked first, so (true, true) gives the login title. (false, true)
        // gives change-fund-password, and (false, false) gives set-fund-password.
        if (isModifyLoginPw) {
            setTitleText(LanguageManager.INSTANCE.getString(R.string.modify_login_password));
        } else if (isModifyTradePassword) {
            setTitleText(LanguageManager.INSTANCE.getString(R.string.universal_modifyFundPass));
        } else {
            setTitleText(LanguageManager.INSTANCE.getString(R.string.set_fund_password));
        }
    }
}
