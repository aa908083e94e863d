/*
 * Shows the outcome of a roulette draw. The caller's isWinning flag selects the content, title and
 * head image, and remark carries the prize text.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.ui.language.LanguageManager
import razerdp.basepopup.BasePopupWindow

class LuckRoulettePopupwindow : BasePopupWindow {
    var mContext: Context
    var isWinning = false
    var remark = ""

    constructor(context: Context, isWinning: Boolean, remark: String) : super(context) {
        mContext = context
        this.isWinning = isWinning
        this.remark = remark
        setContentView(R.layout.layout_lucky_roulette)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // A win shows the congratulation text with remark appended. A loss shows
        // prize_not_won_sorry and ignores remark.
        findViewById<TextView>(R.id.tv_content).text = if (isWinning) LanguageManager.getString(R.string.prize_won_congrats) +  remark else LanguageManager.getString(R.string.prize_not_won_sorry)
        // The winning title is a localized format string that String.format fills with remark.
        findViewById<TextView>(R.id.tv_title).text = if (isWinning) LanguageManager.getString(R.string.lucky_roulette_congratulationsWin).format(remark) else LanguageManager.getString(R.string.lucky_roulette_noWin)
        findViewById<ImageView>(R.id.iv_head).setImageResource(if (isWinning) R.drawable.icon_lucky_pic1 else R.drawable.icon_lucky_pic2)
        // Closing only dismisses the popup, and nothing is reported back to the caller.
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()

        }


    }


}
