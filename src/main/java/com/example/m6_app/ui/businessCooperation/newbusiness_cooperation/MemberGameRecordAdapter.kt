/*
 * Binds one game summary row: name, then bet amount, valid amount and result formatted by the
 * shared decimal pattern and trimmed by removeZero, plus the player count as given.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.HttpBody

class MemberGameRecordAdapter : BaseQuickAdapter<HttpBody.GameReportBean, BaseViewHolder>
(R.layout.item_member_game_record) {
    override fun convert(holder: BaseViewHolder, item: HttpBody.GameReportBean) {
        val df = Constants.getShowDecimalFormat(Constants.toFixed)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_bet_amount, removeZero(df.format(item.realAmount.toDouble())))
        holder.setText(R.id.tv_valid_amount, removeZero(df.format(item.validAmount.toDouble())))
        holder.setText(R.id.tv_result, removeZero(df.format(item.beat_money.toDouble())))
        holder.setText(R.id.tv_people_amount, item.number)
    }

    /**
     * 去除小数点后面无用零
     *
     * @param str str
     * @return String
     */
    private fun removeZero(str: String): String {
        // Trimming runs only when a dot is present: "40.10" becomes "40.1", "7.000" becomes "7."
        // and then "7", while "300" is left as is.
        if (str.contains(".")) {
            if (str[str.length - 1] == '0') {
                return removeZero(str.substring(0, str.length - 1))
            } else if (str[str.length - 1] == '.') {
                return str.substring(0, str.length - 1)
            }
        }
        return str
    }
}
