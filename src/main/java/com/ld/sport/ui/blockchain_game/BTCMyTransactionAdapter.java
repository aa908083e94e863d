/*
 * Shows the user's own orders: order number, currency name from the currency id, bet amount,
 * profit or loss and predicted direction. Both amounts use a formatter built from the row's
 * currency type with truncation toward zero, but only the bet amount has trailing fractional zeros
 * removed, so a profit of 5.10 keeps its zero while a bet of 5.10 shows 5.1.
 */
package com.ld.sport.ui.blockchain_game;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.config.Constants;
import com.ld.sport.http.bean.blockchain.BtcMyTransactionBean;
import com.ld.sport.ui.sport.FBSportLeagueMatchBeanFactory;
import com.ld.sport.ui.utils.AppSPUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

public class BTCMyTransactionAdapter extends BaseQuickAdapter<BtcMyTransactionBean, BaseViewHolder> {

    public BTCMyTransactionAdapter() {
        super(R.layout.item_btc_my_transaction);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtcMyTransactionBean item) {
        holder.setText(R.id.tv_post_id, item.getOrderNo());
        holder.setText(R.id.tv_current_name, FBSportLeagueMatchBeanFactory.Companion.getIdCurrency(item.getCurrencyId()));
        holder.setText(R.id.tv_bet_amount, removeZero(formatTosepara(Double.parseDouble(item.getBetAmount()), item.getCurrencyType())));
        // An empty real amount shows blank instead of being parsed; clearing matters because rows
        // are reused.
        if (TextUtils.isEmpty(item.getRealAmount())) {
            holder.setText(R.id.tv_profit_loss, "");
        } else {
            holder.setText(R.id.tv_profit_loss, formatTosepara(Double.parseDouble(item.getRealAmount()), item.getCurrencyType()));
        }

        // Read on each bind. True, the default, gives bullish green with arrow ico_jt6 and bearish
        // red with ico_jt5; false swaps them to ico_jt1 and ico_jt2 with the opposite colors.
        boolean isIncreaseDisplay = AppSPUtils.getInstance().getBoolean("btc_increase_display", true);

        if (Objects.equals(item.getBetType(), "1")) {
            holder.setText(R.id.tv_forecast, getContext().getResources().getString(R.string.game_bullish));
            holder.setGone(R.id.iv_forecast, false);
            holder.setImageResource(R.id.iv_forecast, isIncreaseDisplay ? R.drawable.ico_jt6 : R.drawable.ico_jt1);
            holder.setTextColor(R.id.tv_forecast, isIncreaseDisplay ? Color.parseColor("#08BA98") : Color.parseColor("#EE3D57"));
        } else if (Objects.equals(item.getBetType(), "2")) {
            holder.setText(R.id.tv_forecast, getContext().getResources().getString(R.string.game_bearish));
            holder.setGone(R.id.iv_forecast, false);
            holder.setImageResource(R.id.iv_forecast, isIncreaseDisplay ? R.drawable.ico_jt5 : R.drawable.ico_jt2);
            holder.setTextColor(R.id.tv_forecast, isIncreaseDisplay ? Color.parseColor("#EE3D57") : Color.parseColor("#08BA98"));
        } else if (Objects.equals(item.getBetType(), "3")) {
            // Flat hides the arrow and uses fixed grey #333333 in both display modes.
            holder.setText(R.id.tv_forecast, getContext().getResources().getString(R.string.game_flat));
            holder.setGone(R.id.iv_forecast, true);
            holder.setTextColor(R.id.tv_forecast, Color.parseColor("#333333"));
        }
    }

    /**
     * Zero returns "0" directly; otherwise the decimal suffix comes from getToFixed for this
     * currency type, so rows in different currencies may show different numbers of decimals.
     */
    private String formatTosepara(double money, String currencyType) {
        if (money == 0) {
            return "0";
        }
        DecimalFormat decimalFormat = Constants.getDefaultDecimalFormat("#,##" + Constants.getToFixed(currencyType));
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(money);
    }

    /**
     * Trims only the fractional part, recursively: "0.50" becomes "0.5" and "3.00" becomes "3";
     * text without a dot is returned as is.
     */
    private String removeZero(String money) {
        if (!money.contains(".")) return money;
        Character c = money.charAt(money.length() - 1);
        if (c == '0') {
            return removeZero(money.substring(0, money.length() - 1));
        } else if (c == '.') {
            return money.substring(0, money.length() - 1);
        }
        return money;
    }
}
