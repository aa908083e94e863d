/*
 * Draws one navigation shortcut: its icon, its localized label and one of three badge states. When
 * the global redCut text is non-empty and the item has showRed, the tag shows that text and the
 * icon is hidden while keeping its space. Otherwise, a showTv item with a nonzero num shows num in
 * the tag. In every other case, all badges are gone.
 */
package com.ld.sport.ui.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants.redCut
import com.ld.sport.http.Beans.NavigationItemBean
import com.ld.sport.ui.language.LanguageManager

class NavigationBannerItemAdapter :
    BaseQuickAdapter<NavigationItemBean, BaseViewHolder>(R.layout.item_navigation_banner) {
    /**
     * The count shown on showTv items; a value of 0 hides their badge.
     */
    var num: Int = 0


    override fun convert(holder: BaseViewHolder, item: NavigationItemBean) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_navigation, LanguageManager.getString(item.name))
        if (!redCut.isNullOrEmpty() && item.showRed) {
            holder.setGone(R.id.tv_tag, false)
            holder.setText(R.id.tv_tag, redCut)
            holder.setVisible(R.id.iv_icon, !(item.showRed))
            holder.setGone(R.id.tv_num, false)
            holder.setGone(R.id.iv_red, false)
        } else {
            if (num != 0 && item.showTv) {
                holder.setGone(R.id.tv_num, false)
                holder.setGone(R.id.iv_red, true)
                // num is always nonzero in this branch, so the tag is always shown here.
                holder.setGone(R.id.tv_tag, num == 0)
                holder.setText(R.id.tv_tag, num.toString())
                holder.setVisible(R.id.iv_icon, true)
            } else {
                holder.setGone(R.id.tv_num, true)
                holder.setGone(R.id.iv_red, true)
                holder.setVisible(R.id.iv_icon, true)
                holder.setGone(R.id.tv_tag, true)
            }
        }
    }

}
