/*
 * Binds one button-template record row, filling time, remark and amount.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.http.bean.ButtonTemplatebean
import com.ld.sport.ui.utils.DateFormatUtils
import com.ld.sport.ui.utils.removeZero

class ButtonTemplateRecordAdapter :
    BaseQuickAdapter<ButtonTemplatebean.ListDTO, BaseViewHolder>(R.layout.item_button_template_record) {
    override fun convert(holder: BaseViewHolder, item: ButtonTemplatebean.ListDTO) {
        // " 00:00" is appended to the item time so it parses with getSimpleDateFormat0to16. The
        // result is converted to Constant.TimeZone and shown as "yyyy-MM-dd HH:mm".
        holder.setText(R.id.tv_time,DateFormatUtils.getTimeZoneTime(item.time + " 00:00", Constant.TimeZone, DateFormatUtils.getSimpleDateFormat0to16(),"yyyy-MM-dd HH:mm"))
        holder.setText(R.id.tv_order_no,item.remark)
        // The amount is shown through removeZero rather than as raw text.
        holder.setText(R.id.tv_amount,removeZero(item.amount))

    }
}
