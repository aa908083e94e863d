/*
 * Binds one basketball lineup player per row: the name, the shirt number and two markers driven by
 * string flags. Rows alternate background by holder position, with even rows using
 * color_f5f5f5_2c2c2c.
 */
package com.ld.sport.ui.sport.lei_analysiscs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.fb.BKLineupBean

class LeiBkLineupNameAdapter : BaseQuickAdapter<BKLineupBean, BaseViewHolder>(
    R.layout.item_lei_bk_lineup_name
) {
    override fun convert(holder: BaseViewHolder, item: BKLineupBean) {
        holder.setBackgroundColor(R.id.ll_root, if (holder.position % 2 == 0) context.resources.getColor(R.color.color_f5f5f5_2c2c2c) else context.resources.getColor(R.color.color_ffffff_1f1f1f))
        holder.setText(R.id.tv_name, item.name)
        // tv_type is visible only when isPlaying is "0".
        holder.setVisible(R.id.tv_type, "0" == item.isPlaying)
        // isStarting "0" gives a white number on icon_player_num1; any other value gives
        // color_333333 on icon_player_num2.
        holder.setTextColor(R.id.tv_num, context.resources.getColor(if ("0" == item.isStarting) R.color.white else R.color.color_333333))
        holder.setText(R.id.tv_num, item.num)
        holder.setBackgroundResource(R.id.tv_num, if ("0" == item.isStarting) R.drawable.icon_player_num1 else R.drawable.icon_player_num2)
    }
}
