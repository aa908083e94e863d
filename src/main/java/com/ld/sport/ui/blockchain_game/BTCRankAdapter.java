/*
 * Shows a ranking of nicknames with win amounts, ranked by list order. Win amounts are formatted
 * with the app-wide decimal suffix, truncated toward zero, and stripped of trailing fractional
 * zeros.
 */
package com.ld.sport.ui.blockchain_game;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.config.Constants;
import com.ld.sport.http.bean.blockchain.BtcRankBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BTCRankAdapter extends BaseQuickAdapter<BtcRankBean, BaseViewHolder> {

    public BTCRankAdapter() {
        super(R.layout.item_btc_rank);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtcRankBean item) {
        // Rank is the item's index in the data list plus one, so the first entry shows 1.
        holder.setText(R.id.tv_rank, String.valueOf(getItemPosition(item) + 1));
        holder.setText(R.id.tv_user_name, item.getNickName());
        BigDecimal b = new BigDecimal(item.getWinAmount());
        b.setScale(2, RoundingMode.UP);
        holder.setText(R.id.tv_bet_amount, removeZero(formatTosepara(Double.parseDouble(item.getWinAmount()))));
    }

    private String formatTosepara(double money) {
        if (money == 0) {
            // Here zero shows as blank rather than "0"; removeZero passes the empty text through
            // because it has no dot.
            return "";
        }
        DecimalFormat decimalFormat = Constants.getDefaultDecimalFormat("#,##" + Constants.getToFixed());
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(money);
    }

    /**
     * Example: "12.30" trims to "12.3", and "12.00" to "12".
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
