/*
 * Binds each deposit or withdrawal entry to a row: account, action name and creation time in the
 * display time zone, with money formatted by the shared decimal pattern and trimmed by removeZero.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.HttpBody
import com.ld.sport.ui.utils.DateFormatUtils

/**
 * 存款取款 记录
 */
class DepositWithdawalRecordAdapter : BaseQuickAdapter<HttpBody.UserFoundBean, BaseViewHolder>
(R.layout.item_deposit_withdawal_record) {
    override fun convert(holder: BaseViewHolder, item: HttpBody.UserFoundBean) {
        val df = Constants.getShowDecimalFormat(Constants.toFixed)
        holder.setText(R.id.tv_account, item.account)
        holder.setText(R.id.tv_amount, removeZero(df.format(item.money.toDouble())))
        holder.setText(R.id.tv_order_status, item.actname)
        holder.setText(R.id.tv_time, DateFormatUtils.getTimeZoneTime(item.created_at))
    }


    /**
     * 去除小数点后面无用零
     *
     * @param str str
     * @return String
     */
    private fun removeZero(str: String): String {
        // Without a dot nothing is cut, so "500" stays; "12.50" trims to "12.5" in one recursive
        // call, and "8.00" goes to "8." and then "8".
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
