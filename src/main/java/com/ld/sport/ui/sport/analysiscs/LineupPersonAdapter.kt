package com.ld.sport.ui.sport.analysiscs

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.fb.LineUpBean

/**
 * Shows one player with number, name, position, and a photo loaded with Glide from a fixed base
 * address plus the player's logo path.
 */
class LineupPersonAdapter : BaseQuickAdapter<LineUpBean, BaseViewHolder>(R.layout.item_lineup_person) {
    private val baseUrl = "http://cdn.sportnanoapi.com/football/player/"
    override fun convert(holder: BaseViewHolder, item: LineUpBean) {
        holder.setText(R.id.tv_num, item.num)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_position, item.position)
        // The football icon shows while the photo loads.
        Glide.with(context).load(baseUrl + item.logo).placeholder(R.drawable.icon_ft_center)
            .into(holder.getView<ImageView>(R.id.iv_logo))
    }
}
