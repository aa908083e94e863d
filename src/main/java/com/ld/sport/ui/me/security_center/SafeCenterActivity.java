/*
 * Security settings screen with five rows: bank card, virtual coin wallet, login password, fund
 * password and phone number. On create, and again on every restart, it sends two requests. The
 * user-details query updates the phone row and the fund-password label. The binding query caches a
 * BankCardInfoBean. The cached bean and isModifyTradePassword decide which screen each tap opens.
 * The activity stays registered on EventBus from onCreate to onDestroy, so a posted Bundle with
 * AlreadyBindPhone set to true refreshes the phone row.
 */
package com.ld.sport.ui.me.security_center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.sport.R;
import com.ld.sport.http.TicketControllerLoader;
import com.ld.sport.http.bean.BankCardInfoBean;
import com.ld.sport.http.bean.UserInfoDetailsBean;
import com.ld.sport.http.core.BaseResponse;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;
import com.ld.sport.ui.base.BaseCustomerServiceActivity;
import com.ld.sport.ui.language.LanguageManager;
import com.ld.sport.ui.login.BindOrVerifyPhoneActivity;
import com.ld.sport.ui.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeCenterActivity extends BaseCustomerServiceActivity implements View.OnClickListener {

    // 绑定银行卡
    // 绑定虚拟币钱包
    // 设置登录密码
    // 设置资金密码
    // 设置手机号码
    private ImageView iv_title;
    private TextView tv_title, tv_set_phone;
    private LinearLayout title_right_linearlayout;

    private FrameLayout fl_bind_card_layout, fl_bind_virtual_coin_layout, fl_set_login_pw_layout, fl_set_funds_pw_layout, fl_set_phone_number_layout;
    private TicketControllerLoader ticketControllerLoader = TicketControllerLoader.getInstance();
    /**
     * Latest result of queryMemberIfBank. It is null until the first response arrives, and while
     * it is null the card and wallet rows ignore taps.
     */
    private BankCardInfoBean bankCardInfoBean;
    private TextView tv_set_trade_password;
    /**
     * Copied from isTrPW in the user details and passed to ModifyPwActivity. It stays false until
     * the details load.
     */
    private boolean isModifyTradePassword = false;
    private TextView tv_already_bind_tips;
    private ImageView iv_guide_arrows;
    private String message;
    private int code;

    @Override
    public int getLayoutId() {
        return R.layout.layout_safe_center_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // Both requests run on their own; the rows react to whichever answers first.
        queryIsBindPhone();
        queryMemberIfBank();
        // Needed for onEvent to receive Bundles. Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        iv_title = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_set_phone = findViewById(R.id.tv_set_phone);
        title_right_linearlayout = findViewById(R.id.title_right_linearlayout);

        tv_already_bind_tips = findViewById(R.id.tv_already_bind_tips);
        iv_guide_arrows = findViewById(R.id.iv_guide_arrows);
        iv_title.setVisibility(View.GONE);
        tv_title.setText(LanguageManager.INSTANCE.getString(R.string.user_setting));

        fl_bind_card_layout = findViewById(R.id.fl_bind_card_layout);
        fl_bind_virtual_coin_layout = findViewById(R.id.fl_bind_virtual_coin_layout);
        fl_set_login_pw_layout = findViewById(R.id.fl_set_login_pw_layout);
        fl_set_funds_pw_layout = findViewById(R.id.fl_set_funds_pw_layout);
        fl_set_phone_number_layout = findViewById(R.id.fl_set_phone_number_layout);
        tv_set_trade_password = findViewById(R.id.tv_set_trade_password);
    }

    private void initListener() {
        fl_bind_card_layout.setOnClickListener(this);
        fl_bind_virtual_coin_layout.setOnClickListener(this);
        fl_set_login_pw_layout.setOnClickListener(this);
        fl_set_funds_pw_layout.setOnClickListener(this);
        fl_set_phone_number_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped, so one double tap cannot
        // open two screens.
        if (NoDoubleClickUtils.Companion.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_bind_card_layout:
                // No binding info yet, because the request is pending or failed, so the tap does
                // nothing.
                if (bankCardInfoBean == null) {
                    return;
                }
                // 查询绑定的银行卡信息 如果绑定了跳转到银行卡管理页面  否则跳转到添加银行卡页面
                if (bankCardInfoBean.getMemberBankAccountList() != null && !bankCardInfoBean.getMemberBankAccountList().isEmpty()) {
                    Intent intent = new Intent(this, BankCardManagerActivity.class);
                    intent.putExtra("isBankManage", true);
                    intent.putExtra("title",LanguageManager.INSTANCE.getString(R.string.bank_card_manage));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AddBankActivity.class);
                    intent.putExtra("BankCardInfo", bankCardInfoBean);
                    startActivity(intent);
                }

                break;
            case R.id.fl_bind_virtual_coin_layout:
                if (bankCardInfoBean == null) {
                    return;
                }
                // 查询绑定的虚拟币信息 如果绑定了跳转到管理页面  否则跳转到绑定虚拟币页面
                if (bankCardInfoBean.getMemberUsdtAccountList() != null && !bankCardInfoBean.getMemberUsdtAccountList().isEmpty()) {
                    Intent intent = new Intent(this, BankCardManagerActivity.class);
                    intent.putExtra("title",LanguageManager.INSTANCE.getString(R.string.virtual_coins_manage));
                    intent.putExtra("isBankManage", false);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, BindDCLinkActivity.class));
                }

                break;
            case R.id.fl_set_login_pw_layout: {
                Intent intent = new Intent(this, ModifyPwActivity.class);
                // ModifyPwActivity serves both passwords; true selects the login password.
                intent.putExtra("isModifyLoginPw", true);
                startActivity(intent);
            }
            break;
            case R.id.fl_set_funds_pw_layout: {
                Intent intent = new Intent(this, ModifyPwActivity.class);
                intent.putExtra("isModifyLoginPw", false);
                // Tells the fund-password screen whether a fund password is already set.
                intent.putExtra("isModifyTradePassword", isModifyTradePassword);
                startActivity(intent);
            }
            break;
            case R.id.fl_set_phone_number_layout:
                startActivity(new Intent(this, BindOrVerifyPhoneActivity.class));
                break;
        }
    }

    private void queryIsBindPhone() {
        ticketControllerLoader.queryUserDetails().subscribe(new ErrorHandleSubscriber<UserInfoDetailsBean>(RxErrorHandler.newInstance(this)) {
            @Override
            public void onNext(UserInfoDetailsBean userInfoDetailsBean) {
                if (userInfoDetailsBean != null) {
                    if (TextUtils.isEmpty(userInfoDetailsBean.getPhone())) {
                    } else {
                        // 设置手机号码
                        fl_set_phone_number_layout.setClickable(false);
                        tv_set_phone.setText(LanguageManager.INSTANCE.getString(R.string.user_security_setPhoneNum) + "\n" + (userInfoDetailsBean.getPhone()==null? "":userInfoDetailsBean.getPhone()));
                        tv_already_bind_tips.setVisibility(View.VISIBLE);
                        iv_guide_arrows.setVisibility(View.GONE);
                    }
                    isModifyTradePassword = userInfoDetailsBean.isTrPW();
                    // The same flag chooses the label: "modify fund password" when one exists,
                    // "set fund password" otherwise.
                    if (userInfoDetailsBean.isTrPW()) {
                        tv_set_trade_password.setText(LanguageManager.INSTANCE.getString(R.string.universal_modifyFundPass));
                    } else {
                        tv_set_trade_password.setText(LanguageManager.INSTANCE.getString(R.string.set_fund_password));
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void queryMemberIfBank() {
        // Queried with an empty currency type. The whole response body is kept for onClick.
        ticketControllerLoader.queryMemberIfBind("").subscribe(new ErrorHandleSubscriber<BaseResponse<BankCardInfoBean>>(RxErrorHandler.newInstance(this)) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseResponse<BankCardInfoBean> bankCardInfoBeanBaseResponse) {
                // Replaces the cached info, so the next tap reads the latest binding state.
                bankCardInfoBean = bankCardInfoBeanBaseResponse.data;
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back from a screen opened here, so bindings or passwords
        // changed there show up without reopening this activity.
        super.onRestart();
        queryIsBindPhone();
        queryMemberIfBank();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle bundle) {
        boolean alreadyBindPhone = bundle.getBoolean("AlreadyBindPhone");
        if (alreadyBindPhone) {
            queryIsBindPhone();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
