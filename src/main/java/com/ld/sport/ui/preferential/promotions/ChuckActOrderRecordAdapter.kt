/*
 * Binds one apply record row: apply date, apply amount, a localized review state and the currency
 * type.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ChuckActBean
import com.ld.sport.ui.language.LanguageManager

class ChuckActOrderRecordAdapter :
    BaseQuickAdapter<ChuckActBean.RecordDTO, BaseViewHolder>(R.layout.item_chuck_act_order_record) {
    override fun convert(holder: BaseViewHolder, item: ChuckActBean.RecordDTO) {
        holder.setText(R.id.tv_time,item.applyDate)
        holder.setText(R.id.tv_order_no,item.applyAmount)
        // Status "1" means pending review, "2" passed and "3" not passed. Any other value,
        // including null, leaves the state text blank.
        holder.setText(R.id.tv_state,when(item.status){
            "1"-> LanguageManager.getString(R.string.fund_record_pending_review)
            "2"-> LanguageManager.getString(R.string.fund_record_pass)
            "3"-> LanguageManager.getString(R.string.fund_record_did_not_pass)
            else->""
        })
        holder.setText(R.id.tv_currency_type,item.currencyType)

    }
}
