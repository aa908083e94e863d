/*
 * Draws each recharge discount choice as a row with a coupon icon and its text. The row whose id
 * matches selectConnenctRechage gets a red border, and all other rows get a grey one.
 */
package com.ld.sport.ui.recharge_withdrawal.recharge_onespace

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ConnenctRechageBean
import com.ld.sport.ui.language.LanguageManager

class SelectDiscountAdapter :
    BaseQuickAdapter<ConnenctRechageBean.ConnenctRechageBeanListBean, BaseViewHolder>(R.layout.item_select_discount) {
    var selectConnenctRechage: ConnenctRechageBean.ConnenctRechageBeanListBean? = null
    var isCoupons = false

    override fun convert(holder: BaseViewHolder, item: ConnenctRechageBean.ConnenctRechageBeanListBean) {
        holder.setImageResource(R.id.iv_red, R.drawable.icon_coupons)
        // An item with a null or empty id shows the localized no-participation string in place of
        // its showText.
        if (item.id == null || item.id.isEmpty()) {
            holder.setText(R.id.tv_name, LanguageManager.getString(R.string.rebate_noParticipation))
        } else {
            holder.setText(R.id.tv_name, item.showText)
        }
        // Rows are matched by id alone, so when nothing is selected (null), a row whose id is null
        // still matches and gets the red border.
        if (selectConnenctRechage?.id == item.id) {
            holder.setBackgroundResource(R.id.llyt_protocol,R.drawable.bg_cb222f_25_stork)
        } else {
            holder.setBackgroundResource(R.id.llyt_protocol,R.drawable.corner_stroke_e4e4e4_bg)
        }
    }

}
