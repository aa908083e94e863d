/*
 * Lists games with their provider name beside the game name, and stripes the rows by giving both
 * cells of a row the same alternating background color.
 */
package com.ld.sport.ui.me.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans

/**
 * 不返水游戏
 */
class NoRebateAdapter : BaseQuickAdapter<Beans.NoRebateGameBean, BaseViewHolder>(R.layout.item_no_rebate) {
    override fun convert(holder: BaseViewHolder, item: Beans.NoRebateGameBean) {
        holder.setText(R.id.tv_platform, item.serviceName)
        holder.setText(R.id.tv_game_name, item.gameName)

        // Rows 0, 2, 4… get the f5f5f5_2c2c2c color and odd rows get ffffff_1f1f1f. Both branches
        // set the color, so a reused row cannot keep the stripe of its earlier position.
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.tv_game_name, context.resources.getColor(R.color.color_f5f5f5_2c2c2c))
            holder.setBackgroundColor(R.id.tv_platform, context.resources.getColor(R.color.color_f5f5f5_2c2c2c))
        } else {
            holder.setBackgroundColor(R.id.tv_game_name, context.resources.getColor(R.color.color_ffffff_1f1f1f))
            holder.setBackgroundColor(R.id.tv_platform, context.resources.getColor(R.color.color_ffffff_1f1f1f))
        }
    }

}
