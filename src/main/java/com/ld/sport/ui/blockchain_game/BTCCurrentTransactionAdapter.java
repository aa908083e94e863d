/*
 * Shows other players' live transactions: nickname, bet amount and predicted direction. Bet
 * amounts are formatted with the app's default decimal suffix, truncated, then stripped of
 * trailing fractional zeros; the direction's arrow and color depend on the stored
 * btc_increase_display preference, which is read again on each bind so a redraw picks up a change.
 */
package com.ld.sport.ui.blockchain_game;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.config.Constants;
import com.ld.sport.http.bean.blockchain.CurrentTransactionBean;
import com.ld.sport.ui.utils.AppSPUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

public class BTCCurrentTransactionAdapter extends BaseQuickAdapter<CurrentTransactionBean, BaseViewHolder> {

    public BTCCurrentTransactionAdapter() {
        super(R.layout.item_btc_current_transaction);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrentTransactionBean item) {
        holder.setText(R.id.tv_post_id, item.getNickName());
        holder.setText(R.id.tv_bet_amount, removeZero(formatTosepara(Double.parseDouble(item.getBetAmount()))));

        // Defaults to true when never set. True shows bullish in green (#08BA98) and bearish in
        // red (#EE3D57); false swaps both the colors and the arrow icons.
        boolean isIncreaseDisplay = AppSPUtils.getInstance().getBoolean("btc_increase_display", true);

        if (Objects.equals(item.getBetType(), "1")) {
            holder.setText(R.id.tv_forecast, getContext().getResources().getString(R.string.game_bullish));
            holder.setImageResource(R.id.iv_forecast, isIncreaseDisplay ? R.drawable.ico_jt6 : R.drawable.ico_jt1);
            holder.setGone(R.id.iv_forecast, false);
            holder.setTextColor(R.id.tv_forecast, isIncreaseDisplay ? Color.parseColor("#08BA98"): Color.parseColor("#EE3D57"));
        } else if (Objects.equals(item.getBetType(), "2")) {
            holder.setText(R.id.tv_forecast, getContext().getResources().getString(R.string.game_bearish));
            holder.setImageResource(R.id.iv_forecast, isIncreaseDisplay ? R.drawable.ico_jt5 : R.drawable.ico_jt2);
            holder.setGone(R.id.iv_forecast, false);
            holder.setTextColor(R.id.tv_forecast, isIncreaseDisplay ? Color.parseColor("#EE3D57"): Color.parseColor("#08BA98"));
        } else if (Objects.equals(item.getBetType(), "3")) {
            // Flat hides the arrow and uses a fixed grey; a bet type other than 1, 2 or 3 leaves
            // the forecast views as they were.
            holder.setText(R.id.tv_forecast, getContext().getResources().getString(R.string.game_flat));
            holder.setGone(R.id.iv_forecast, true);
            holder.setTextColor(R.id.tv_forecast, Color.parseColor("#333333"));
        }
    }

    /**
     * Zero returns "0" without building a formatter; other values use the app-wide suffix from
     * getToFixed, called with no currency, and are truncated toward zero.
     */
    private String formatTosepara(double money) {
        if (money == 0) {
            return "0";
        }
        DecimalFormat decimalFormat = Constants.getDefaultDecimalFormat("#,##" + Constants.getToFixed());
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(money);
    }

    /**
     * Strips trailing fractional zeros one character per recursive call, then a dangling dot:
     * "5.10" becomes "5.1", and "5.00" becomes "5.0", then "5.", then "5". Text without a dot is
     * returned untouched, so the zeros in "1,200" stay.
     */
    private String removeZero(String money) {
        if (!money.contains("."))
            return money;
        Character c = money.charAt(money.length() - 1);
        if (c == '0') {
            return removeZero(money.substring(0, money.length() - 1));
        } else if (c == '.') {
            return money.substring(0, money.length() - 1);
        } else {
            return money;
        }
    }
}
