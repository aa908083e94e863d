/*
 * Binds one bet row per string item, without displaying the string. With isParlay true, each row
 * shows a stake field fed by its NumKeyboardView and the handicap text, and only the row at
 * selectIndex keeps its keyboard open and the highlighted border. Tapping a row's edit area moves
 * selectIndex there and rebinds every row. With isParlay false the keyboard, field and handicap
 * text are hidden.
 */
package com.ld.sport.ui.sport.bet

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.ui.widget.NumKeyboardView

class Sport188BetAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sport_188_bet, null) {


    var selectIndex = 0
    var isParlay = true
    override fun convert(holder: BaseViewHolder, item: String) {

        val llKeyboard = holder.getView<LinearLayout>(R.id.ll_keyboard)
        val llEdit = holder.getView<LinearLayout>(R.id.ll_edit)
        val tvHandicap = holder.getView<TextView>(R.id.tv_handicap)
        if (isParlay) {
            llKeyboard.visibility = View.VISIBLE
            llEdit.visibility = View.VISIBLE
            tvHandicap.visibility = View.VISIBLE
            val editText = holder.getView<EditText>(R.id.et_bet_number)
            val keoView = holder.getView<NumKeyboardView>(R.id.keyboard_view)
            keoView.setEditText(editText)

            // Returning true consumes every touch, so taps never reach the EditText itself and
            // digits come only from the NumKeyboardView.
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

            llEdit.setOnClickListener {
                selectIndex = holder.layoutPosition
                notifyDataSetChanged()
            }
        } else {
            llKeyboard.visibility = View.GONE
            llEdit.visibility = View.GONE
            tvHandicap.visibility = View.GONE
        }

    }
}
