/*
 * Binds each feedback entry to a row showing its title, time, message, and reply prefixed with the
 * localized reply label. A nested image list appears only when the entry carries image URLs. Those
 * URLs are resolved by an ImageAdapter given the entry's serverUrl.
 */
package com.ld.sport.ui.me.personalinformation

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager

import android.view.View

class QuestionFeedbackListAdapter :
    BaseQuickAdapter<Beans.QuestionFeedbackBean, BaseViewHolder>(R.layout.item_question_feedback_list, null) {

    override fun convert(holder: BaseViewHolder, item: Beans.QuestionFeedbackBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time, item.lcd)
            .setText(R.id.tv_content_message, item.message)
            .setText(R.id.tv_reply, LanguageManager.getString(R.string.reply) + item.reply)
        val imgUrl = item.imgUrl
        // A null or empty imgUrl hides the nested list. Visibility is set on both branches because
        // recycled rows keep their previous state.
        if (imgUrl.isNullOrEmpty()) {
            holder.getView<RecyclerView>(R.id.rv).visibility = View.GONE
        } else {
            holder.getView<RecyclerView>(R.id.rv).visibility = View.VISIBLE
            // A new ImageAdapter is built on every bind, so recycled rows never share an image
            // list.
            val imageAdapter = ImageAdapter()
            imageAdapter.setServerUrl(item.serverUrl)
            // imgUrl holds semicolon-separated entries, so "a.png;b.png" gives two items. A
            // trailing semicolon adds an empty last item.
            imageAdapter.setNewInstance(imgUrl.split(";").toMutableList())
            holder.getView<RecyclerView>(R.id.rv).adapter = imageAdapter
        }
    }
}
