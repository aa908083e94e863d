/*
 * Binds each bonus record to one row: the date goes through DateFormatUtils for the display time
 * zone, the user is shown as given, and the amount and consume_need are formatted with the shared
 * decimal pattern and then trimmed of trailing zeros by removeZero.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.HttpBody
import com.ld.sport.ui.utils.DateFormatUtils

/**
 * 金额赠送记录
 */
class AmountHandselRecordAdapter : BaseQuickAdapter<HttpBody.AgentBonusRecordBean, BaseViewHolder>
(R.layout.item_amount_handsel_record) {
    override fun convert(holder: BaseViewHolder, item: HttpBody.AgentBonusRecordBean) {
        val df = Constants.getShowDecimalFormat(Constants.toFixed)
        holder.setText(R.id.tv_time, DateFormatUtils.getTimeZoneTime(item.date))
        holder.setText(R.id.tv_account, item.user)
        holder.setText(R.id.tv_amount, removeZero(df.format(item.amount.toDouble())))
        holder.setText(R.id.tv_running_water_requirement, removeZero(df.format(item.consume_need.toDouble())))

    }

    /**
     * 去除小数点后面无用零
     *
     * @param str str
     * @return String
     */
    private fun removeZero(str: String): String {
        // Only strings with a dot are trimmed, so "1200" keeps its zeros; "3.500" loses one zero
        // per recursive call to reach "3.5", and "3.000" ends at "3." and then "3".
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
