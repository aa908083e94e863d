/*
 * Asks for the fund password and unbinds the account whose id arrives as the "BankId" extra. The
 * "isUnBindBankCard" extra only picks the title: "1" for a bank card, "2" for currency and "3" for
 * deleting a wallet account. Confirm checks that the trimmed password is not empty. It then sends
 * the id and the output of MD5Utils.getMD5 on the password through unBundBank. On success it shows
 * the server message and finishes. While typing, the confirm button's background changes to show
 * whether the field has text.
 */
package com.ld.sport.ui.me.security_center;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ld.sport.R;
import com.ld.sport.http.TicketControllerLoader;
import com.ld.sport.http.bean.UnbindRequestBean;
import com.ld.sport.http.core.BaseResponse;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.language.LanguageManager;
import com.ld.sport.ui.utils.MD5Utils;
import com.luck.picture.lib.tools.ToastUtils;

public class UnbindBankCardActivity extends BaseCustomerServiceActivity implements View.OnClickListener, TextWatcher {

    private TextView confirm, tv_title;
    private String bankId, pw;
    private EditText et_input_pw;
    private TicketControllerLoader controllerLoader = TicketControllerLoader.getInstance();
    /**
     * Overwritten from the intent in initView. The extra must be present, because a switch on a
     * null String throws NullPointerException.
     */
    private String isUnBindBankCard = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_unbind_bank_card_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        bankId = getIntent().getStringExtra("BankId");
        isUnBindBankCard = getIntent().getStringExtra("isUnBindBankCard");
        tv_title = findViewById(R.id.tv_title);
        et_input_pw = findViewById(R.id.et_input_pw);
        confirm = findViewById(R.id.confirm);
        // A value other than "1", "2" or "3" leaves the title as the layout sets it.
        switch (isUnBindBankCard) {
            case "1":
                tv_title.setText(LanguageManager.INSTANCE.getString(R.string.user_bank_unbind));
                break;
            case "2":
                tv_title.setText(LanguageManager.INSTANCE.getString(R.string.user_currency_unbind));
                break;
            case "3":
                tv_title.setText(LanguageManager.INSTANCE.getString(R.string.delete_wallet_account));
                break;
        }
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void initListener() {
        confirm.setOnClickListener(this);
        et_input_pw.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            // Trimmed first, so input made only of spaces counts as empty and only shows the
            // toast.
            pw = et_input_pw.getText().toString().trim();
            if (TextUtils.isEmpty(pw)){
                ToastUtils.s(this, LanguageManager.INSTANCE.getString(R.string.user_withdraw_inputAssetPass));
                return;
            }
            unBindBankCard();
        }
    }

    private void unBindBankCard() {
        UnbindRequestBean unbindRequestBean = new UnbindRequestBean();
        unbindRequestBean.setMemberBankAccountId(bankId);
        // The password goes through MD5Utils.getMD5 before it is put in the request.
        unbindRequestBean.setTradePassword(MD5Utils.getMD5(pw));
        controllerLoader.unBundBank(unbindRequestBean).subscribe(new ErrorHandleSubscriber<BaseResponse>(RxErrorHandler.newInstance(this)) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Shows the server's message and then closes this screen, returning to the one
                // that opened it.
                ToastUtils.s(UnbindBankCardActivity.this, baseResponse.message);
                finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the background changes here; the button stays clickable. The check uses untrimmed
        // text, so "   " gives the active background while onClick still rejects it.
        if (!TextUtils.isEmpty(s)) {
            confirm.setBackgroundResource(R.drawable.corner_opacity_ca222f_bg);
        } else {
            confirm.setBackgroundResource(R.drawable.corner_opacity_d6d6d6_bg);
        }
    }
}
