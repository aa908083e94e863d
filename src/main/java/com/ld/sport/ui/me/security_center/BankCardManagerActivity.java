package com.ld.sport.ui.me.security_center;

import android.os.Bundle;

import com.ld.sport.R;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;

/**
 * Manages the bound bank cards ("isBankManage" true) or virtual-coin wallets (false); the caller
 * passes the title.
 */
public class BankCardManagerActivity extends BaseCustomerServiceActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("title"));
    }
}
