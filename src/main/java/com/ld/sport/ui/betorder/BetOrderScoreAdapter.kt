/*
 * Fills each bet-order detail row with a title and its content, and shows the copy icon only on
 * the row whose title equals the localized order-number label.
 */
package com.ld.sport.ui.betorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.CopyUtils

class BetOrderScoreAdapter : BaseQuickAdapter<Beans.BetOrderDetailsBean,
        BaseViewHolder>(R.layout.item_bet_order_score) {
    override fun convert(holder: BaseViewHolder, item: Beans.BetOrderDetailsBean) {
        holder.setText(R.id.tv_title, item.type)
        holder.setText(R.id.tv_content, item.content)
        if (item.type == LanguageManager.getString(R.string.user_betRecord_orderNo)) {//订单编号需要多加一个复制按钮
            holder.setGone(R.id.iv_copy, false)
        } else {
            holder.setGone(R.id.iv_copy, true)
        }
        // The listener is attached on every row, but the icon is visible only on the order-number
        // row, so that is the only one a user can tap.
        holder.getView<View>(R.id.iv_copy).setOnClickListener {
            CopyUtils.copyData(context, item.content)
        }
    }

}
