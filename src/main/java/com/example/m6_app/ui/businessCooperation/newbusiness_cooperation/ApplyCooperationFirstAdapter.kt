/*
 * Binds one contact channel row: Glide loads the icon from drawableIco, name and number are set as
 * text, and the button label is chosen by name.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.HttpBody
import com.ld.sport.ui.language.LanguageManager

class ApplyCooperationFirstAdapter : BaseQuickAdapter<HttpBody.BusinessAgencyCommunicationDataBean, BaseViewHolder>
(R.layout.item_apply_cooperation_first_item) {
    override fun convert(holder: BaseViewHolder, item: HttpBody.BusinessAgencyCommunicationDataBean) {
        // Telegram and WhatsApp rows get the inquire label because ApplyCooperationAdapter opens
        // those by link; every other name gets the copy label, matching its clipboard branch.
        if (item.name == "Telegram" || item.name == "WhatsApp"){
            holder.setText(R.id.tv_copy, LanguageManager.getString(R.string.user_business_inquire))
        } else holder.setText(R.id.tv_copy, LanguageManager.getString(R.string.copy))

        Glide.with(context).load(item.drawableIco).into(holder.getView<ImageView>(R.id.iv_ico))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_id, item.number)

    }
}
