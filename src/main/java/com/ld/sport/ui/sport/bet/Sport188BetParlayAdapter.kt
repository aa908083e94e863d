/*
 * Binds one parlay stake row per string item, without displaying the string. Every row's EditText
 * is fed by its NumKeyboardView. Only the row at selectIndex, the first row by default, shows its
 * keyboard and highlighted border, and tapping a row's edit area selects it and rebinds every row.
 */
package com.ld.sport.ui.sport.bet

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.ui.widget.NumKeyboardView

class Sport188BetParlayAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sport_188_bet_parlay, null) {
    var isParlay = true
    var selectIndex = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        val llKeyboard = holder.getView<LinearLayout>(R.id.ll_keyboard)
        val llEdit = holder.getView<LinearLayout>(R.id.ll_edit)
        val editText = holder.getView<EditText>(R.id.et_bet_number)
        val keoView = holder.getView<NumKeyboardView>(R.id.keyboard_view)
        keoView.setEditText(editText)


        editText.setOnTouchListener { v, event ->
            true
        }
        editText.clearFocus()

        if (selectIndex == holder.layoutPosition) {
            llKeyboard.visibility = View.VISIBLE
            llEdit.setBackgroundResource(R.drawable.bg_cb222f_5_stork)
        } else {
            llEdit.setBackgroundResource(R.drawable.bg_f5f5f5_5_stork)
            llKeyboard.visibility = View.GONE
        }

        // layoutPosition is read when the click happens, so the stored index matches the row's
        // current place in the list.
        llEdit.setOnClickListener {
            selectIndex = holder.layoutPosition
            notifyDataSetChanged()
        }
    }

}
