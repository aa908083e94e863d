/*
 * Shows the no-win result of a roulette draw for new members. The caller passes num, and
 * onViewCreated lowers it by one. From the result it chooses the message, the button label and
 * what the button does.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.recharge_withdrawal.RechargeListActivity
import com.ld.sport.ui.utils.removeSpacesInsideBraces
import razerdp.basepopup.BasePopupWindow

class LuckNewMenberPopupwindow : BasePopupWindow {
    var mContext: Context
    var num = 0

    /**
     * num is stored before setContentView because onViewCreated, which builds the texts, reads it.
     */
    constructor(context: Context, num: Int) : super(context) {
        mContext = context
        this.num = num
        setContentView(R.layout.layout_lucky_newmenber_nolucky)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Passing 3 leaves 2, which replaces {count} after removeSpacesInsideBraces. Passing 1
        // leaves 0, which switches to the newcomer text and the recharge button.
        num--
        findViewById<TextView>(R.id.tv_content).text = if (num != 0) {
            LanguageManager.getString(R.string.lucky_roulette_no_win_left)
                .removeSpacesInsideBraces()
                .replace("{count}", num.toString())
        } else {
            LanguageManager.getString(R.string.lucky_roulette_no_win_newcomer)
        }
        findViewById<TextView>(R.id.tv_title).text = LanguageManager.getString(R.string.lucky_roulette_noWin)
        findViewById<TextView>(R.id.tv_close).text = LanguageManager.getString(if (num != 0) R.string.lucky_roulette_continueDraw else R.string.go_recharge)
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            // When num is not zero the button only dismisses. When it is zero, the button first
            // opens RechargeListActivity from mContext.
            if (num != 0) {
                dismiss()
            } else {
                RechargeListActivity.startRechargeListActivity(mContext)
                dismiss()
            }


        }


    }


}
