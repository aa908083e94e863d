/*
 * Binds an optional bitmap into each row's iv_sliding_avatar image; a null entry sets image
 * resource 0, which clears whatever a recycled row still showed.
 */
package com.ld.sport.ui.login.dialog

import android.graphics.Bitmap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R

class ImageAdapter : BaseQuickAdapter<Bitmap?,BaseViewHolder>(R.layout.item_verify_image)  {
    override fun convert(holder: BaseViewHolder, item: Bitmap?) {
        item?.let { holder.setImageBitmap(R.id.iv_sliding_avatar, it) }?:run{
            holder.setImageResource(R.id.iv_sliding_avatar,0)
        }
    }

}
