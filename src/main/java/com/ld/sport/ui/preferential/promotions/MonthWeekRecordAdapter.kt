/*
 * Binds month or week card claim records into rows, one row per record. Each row shows the receive
 * time, the amount and the game name.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.MonthWeekBean
import com.ld.sport.ui.utils.removeZero

class MonthWeekRecordAdapter :
    BaseQuickAdapter<MonthWeekBean.MonthCardDTO.RecordListDTO, BaseViewHolder>(R.layout.item_day_sign_record) {
    override fun convert(holder: BaseViewHolder, record: MonthWeekBean.MonthCardDTO.RecordListDTO) {
        holder.setText(R.id.tv_time, record.receiveTime)
        // Only the amount goes through removeZero; the time and game name are shown exactly as
        // received.
        holder.setText(R.id.tv_amount, record.receiveAmount.removeZero())
        holder.setText(R.id.tv_account, record.gameName)
    }
}
