package com.ld.sport.ui.me.security_center;

import android.os.Bundle;

import com.ld.sport.R;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.language.LanguageManager;

/**
 * Adds a bank card. Opened by SafeCenterActivity with the "BankCardInfo" extra when no card is
 * bound yet.
 */
public class AddBankActivity extends BaseCustomerServiceActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(LanguageManager.INSTANCE.getString(R.string.add_bank_card));
    }
}
