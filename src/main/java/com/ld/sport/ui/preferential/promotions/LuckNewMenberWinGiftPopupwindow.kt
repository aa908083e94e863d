/*
 * Shows a gift prize won on the new-member roulette. The popup shows a congratulation line
 * followed by the response remark, and a gift image loaded from the url passed to the constructor.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ld.sport.R
import com.ld.sport.http.core.BaseResponse
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.me.invite.CustomerServiceActivity
import razerdp.basepopup.BasePopupWindow

class LuckNewMenberWinGiftPopupwindow : BasePopupWindow {
    var mContext: Context
    var url = ""
    var item: BaseResponse<Any>

    /**
     * item and url are stored before setContentView, since onViewCreated reads both.
     */
    constructor(context: Context, item: BaseResponse<Any>, url: String) : super(context) {
        this.mContext = context
        this.item = item
        this.url = url
        setContentView(R.layout.layout_lucky_newmenber_win_gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The remark is appended directly after the localized text, with no separator added.
        findViewById<TextView>(R.id.tv_content).text = LanguageManager.getString(R.string.prize_won_congrats) + item.remark
        // Glide loads url into iv_gift through mContext, with no placeholder set.
        Glide.with(mContext).load(url)
            .into(findViewById<ImageView>(R.id.iv_gift))
        findViewById<TextView>(R.id.tv_close).setOnClickListener {

            // The close button starts CustomerServiceActivity from mContext and closes the popup.
            mContext.startActivity(Intent(mContext, CustomerServiceActivity::class.java))
            dismiss()

        }


    }


}
