/*
 * Shows a cash prize won on the new-member roulette, built from the amount, service type, flow
 * multiple and game name of the passed BaseResponse. The close button posts an OpenESEventMessage
 * on the default EventBus before dismissing, so subscribers to that event react when the popup
 * closes.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.core.BaseResponse
import com.ld.sport.http.eventbus.OpenESEventMessage
import com.ld.sport.ui.language.LanguageManager
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

class LuckNewMenberWinCashPopupwindow : BasePopupWindow {
    var mContext: Context
    var item: BaseResponse<Any>

    constructor(context: Context, item: BaseResponse<Any>) : super(context) {
        this.mContext = context
        this.item = item
        setContentView(R.layout.layout_lucky_newmenber_win_cash)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<TextView>(R.id.tvDepositAmount).text = item.amount
        // The coin icon URL is looked up in Constants.coinIcon by the upper-cased
        // Constant.CURRENCY_TYPE. A currency with no entry yields null.
        val imageUrl: String? = Constants.coinIcon[Constant.CURRENCY_TYPE.toUpperCase()]

        // Only a serviceType of "1" hides the kong view. Any other value leaves it as the layout
        // sets it.
        if (item.serviceType == "1") {
            findViewById<View>(R.id.kong).visibility = View.GONE
        }
        Glide.with(context).load(imageUrl)
            .placeholder(R.drawable.ledong_icon)
            .into(findViewById<ImageView>(R.id.iv_coin_icon))
        // A flowMultiple of 5 shows as 5 followed directly by the localized universal_times text.
        findViewById<TextView>(R.id.tv_flowMultiple).text =item.flowMultiple+LanguageManager.getString(R.string.universal_times)
        findViewById<TextView>(R.id.tv_game_name).text = item.gameName
        findViewById<TextView>(R.id.tv_close).setOnClickListener {

            val openESEventMessage = OpenESEventMessage()
            EventBus.getDefault().post(openESEventMessage)

            dismiss()

        }


    }


}
