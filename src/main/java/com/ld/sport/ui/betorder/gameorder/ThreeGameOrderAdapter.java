/*
 * Binds one order summary per row: a currency icon, a game-type icon picked by the current color
 * resource, the platform name, the bet total, the order count and the profit. Both amounts share
 * one DecimalFormat built per row from the currency's fixed-digit suffix with rounding toward
 * zero, so the bet total and the profit show the same number of decimals.
 */
package com.ld.sport.ui.betorder.gameorder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.config.Constants;
import com.ld.sport.http.bean.TicketOrderBean;
import com.ld.sport.ui.language.LanguageManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ThreeGameOrderAdapter extends BaseQuickAdapter<TicketOrderBean, BaseViewHolder> {
    public ThreeGameOrderAdapter() {
        super(R.layout.layout_three_game_order_adapter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TicketOrderBean ticketOrderBean) {
        // The currency type is upper-cased before the lookup, so "usdt" and "USDT" find the same
        // icon; a null currency type throws here.
        String coinUrl = Constants.coinIcon.get(ticketOrderBean.getCurrencyType().toUpperCase());
        Glide.with(getContext()).load(coinUrl).placeholder(R.drawable.ledong_icon).into((ImageView) baseViewHolder.getView(R.id.currency_img));
        DecimalFormat decimalFormat = Constants.getDefaultDecimalFormat("#,##"
                + Constants.getToFixed(ticketOrderBean.getCurrencyType()));
        // DOWN truncates toward zero instead of rounding: with a two-digit suffix, 1.239 shows as
        // 1.23 and -1.239 as -1.23, so the shown amount is never larger in magnitude than the real
        // one.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Each order carries two icon URLs; when this color resource resolves to white the plain
        // icon URL is loaded, otherwise the black one.
        if(getContext().getResources().getColor(R.color.color_ffffff_000000) == Color.parseColor("#ffffff")){
            Glide.with(getContext()).load(ticketOrderBean.getIconUrl()).placeholder(R.drawable.ledong_icon).into((ImageView) baseViewHolder.getView(R.id.game_type_icon));
        }else{
            Glide.with(getContext()).load(ticketOrderBean.getBlackIconUrl()).placeholder(R.drawable.ledong_icon).into((ImageView) baseViewHolder.getView(R.id.game_type_icon));
        }
        //平台名称
        if(!TextUtils.isEmpty(ticketOrderBean.getPlatformName())){
            ((TextView)baseViewHolder.getView(R.id.tv_m_title)).setText(ticketOrderBean.getPlatformName());
        }else{
            ((TextView)baseViewHolder.getView(R.id.tv_m_title)).setText("");
        }
        // The bet amount arrives as text and is parsed as a double, so a non-numeric value throws;
        // empty text clears the field instead, as each else branch here does, because rows are
        // reused and would otherwise keep another order's text.
        if(!TextUtils.isEmpty(ticketOrderBean.getBetAmount())){
            ((TextView)baseViewHolder.getView(R.id.order_m_user_name)).setText(LanguageManager.INSTANCE.getString(R.string.chat_order_betNum)
                    +
                    decimalFormat.format(Double.parseDouble(ticketOrderBean.getBetAmount())));
        }else{
            ((TextView)baseViewHolder.getView(R.id.order_m_user_name)).setText("");
        }
        //订单笔数
        if(!TextUtils.isEmpty(ticketOrderBean.getCnt())){
            ((TextView)baseViewHolder.getView(R.id.tv_status)).setText(ticketOrderBean.getCnt() + LanguageManager.INSTANCE.getString(R.string.single_order));
        }else{
            ((TextView)baseViewHolder.getView(R.id.tv_status)).setText("0" + LanguageManager.INSTANCE.getString(R.string.single_order));
        }
        // Only a negative result is shown red; zero and gains use the themed text color, e.g. -5
        // turns red while 0 does not.
        if(ticketOrderBean.getRealAmount() < 0){
            ((TextView)baseViewHolder.getView(R.id.order_m_state)).setTextColor(Color.parseColor("#ff0000"));
        }else{
            ((TextView)baseViewHolder.getView(R.id.order_m_state)).setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_333333_ffffff, null));
        }
        //盈利
        ((TextView)baseViewHolder.getView(R.id.order_m_state)).setText(decimalFormat.format(ticketOrderBean.getRealAmount()));
    }
}
