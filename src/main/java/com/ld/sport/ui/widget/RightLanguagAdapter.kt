/*
 * Lists language keys, shows each key's display name from LanguageUtil.languageMap and puts a tick
 * beside the key equal to Constant.LANGUAGE.
 */
package com.ld.sport.ui.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.ui.language.LanguageUtil

class RightLanguagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_right_languag) {

    override fun convert(holder: BaseViewHolder, item: String) {

        // A key absent from languageMap yields null for the text.
        holder.setText(R.id.tv_chian, LanguageUtil.languageMap[item])
        // Both branches set the same text colour, so only the tick image marks the current
        // language.
        if (item == Constant.LANGUAGE) {
            holder.setTextColor(R.id.tv_chian, context.resources.getColor(R.color.color_878787))
            holder.setImageResource(R.id.chose, R.drawable.icon_setting_select2)
        } else {
            holder.setTextColor(R.id.tv_chian, context.resources.getColor(R.color.color_878787))
            holder.setImageResource(R.id.chose, R.drawable.ic_unselect)
        }
    }
}
