package com.ld.sport.ui.me.personalinformation

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R

/**
 * Images attached to a feedback entry: each path is loaded from serverUrl + path. Empty segments
 * (as "a.png;" splits into) are left out.
 */
class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.image_adapter_cell) {
    private var serverUrl: String = ""

    fun setServerUrl(serverUrl: String?) {
        this.serverUrl = serverUrl ?: ""
    }

    override fun setNewInstance(list: MutableList<String>?) {
        super.setNewInstance(list?.filter { it.isNotBlank() }?.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(serverUrl + item)
            .into(holder.getView<ImageView>(R.id.iv_image))
    }
}
