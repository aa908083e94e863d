/*
 * Binds each transaction record to one list row. It loads a coin icon keyed by the upper-cased
 * currency type, converts the trade date to the configured time zone, and shows the remark, item,
 * type and balance after the trade. Both amounts use one shared decimal format, and the sign of
 * the trade amount picks the "+ " prefix and the text color. An order-number row is labelled,
 * shown and made tap-to-copy only when the record has an order number; otherwise it is hidden.
 */
package com.ld.sport.ui.me.transactions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.TransactionRecordBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.CopyUtils
import com.ld.sport.ui.utils.DateFormatUtils
import java.text.DecimalFormat

class TransactionListAdapter(layoutResId: Int) : BaseQuickAdapter<TransactionRecordBean, BaseViewHolder>(layoutResId) {
    override fun convert(baseViewHolder: BaseViewHolder, transactionRecordBean: TransactionRecordBean) {
        // One format instance, built from Constants.toFixed, is used for both the balance and the
        // trade amount, so the two show the same precision.
        var fixed: DecimalFormat = Constants.getShowDecimalFormat(Constants.toFixed)
        // The key is upper-cased, so "usdt" and "USDT" find the same map entry; a currency missing
        // from the map gives a null URL.
        var imagUrl = Constants.coinIcon[transactionRecordBean.currencyType.toUpperCase()]

        Glide.with(context!!).load(imagUrl).placeholder(R.drawable.ledong_icon).into(baseViewHolder.getView<ImageView>(R.id.iv_transaction_coin))

        baseViewHolder.setText(R.id.tv_bet_time, (DateFormatUtils.getTimeZoneTime(transactionRecordBean.tradeDate, Constant.TimeZone)))

        baseViewHolder.setText(R.id.tv_remark, (transactionRecordBean.tradeRemark))

        baseViewHolder.setText(R.id.tv_order_numbers, (transactionRecordBean.tradeItem))

        baseViewHolder.setText(R.id.tv_transaction_type, (transactionRecordBean.tradeType))

        baseViewHolder.setText(R.id.tv_underway, (fixed.format(transactionRecordBean.amountAfter.toDouble())))

        // Positive and zero amounts share the neutral color and only negatives turn teal_200. Only
        // positives get a "+ " prefix because the format already prints "-" for negatives: with a
        // two-decimal format, 12.5 shows "+ 12.50" and -3 shows "-3.00".
        if (transactionRecordBean.tradeAmount.toDouble() > 0) {
            baseViewHolder.setText(R.id.tv_transaction_amount, ("+ " + fixed.format(transactionRecordBean.tradeAmount.toDouble())))
            baseViewHolder.setTextColor(R.id.tv_transaction_amount, context!!.resources.getColor(R.color.color_333333_ffffff))
        } else if (transactionRecordBean.tradeAmount.toDouble() == 0.0) {
            baseViewHolder.setTextColor(R.id.tv_transaction_amount, context!!.resources.getColor(R.color.color_333333_ffffff))
            baseViewHolder.setText(R.id.tv_transaction_amount, (fixed.format(transactionRecordBean.tradeAmount.toDouble())))
        } else {
            baseViewHolder.setText(R.id.tv_transaction_amount, (fixed.format(transactionRecordBean.tradeAmount.toDouble())))
            baseViewHolder.setTextColor(R.id.tv_transaction_amount, context!!.resources.getColor(R.color.teal_200))
        }
        // A null or empty order number hides both the label and the value. Both branches set
        // visibility, so a reused row never keeps the state of an earlier record.
        if (transactionRecordBean.orderNo.isNullOrEmpty()) {
            baseViewHolder.setGone(com.ld.sport.R.id.tv_transaction_type_desc, true)
            baseViewHolder.setGone(com.ld.sport.R.id.tv_transaction_type, true)
        } else {
            baseViewHolder.setGone(com.ld.sport.R.id.tv_transaction_type_desc, false)
            baseViewHolder.setGone(com.ld.sport.R.id.tv_transaction_type, false)
            baseViewHolder.setText(com.ld.sport.R.id.tv_transaction_type_desc, LanguageManager.getString(R.string.user_betRecord_orderNo))
            baseViewHolder.setText(com.ld.sport.R.id.tv_transaction_type, transactionRecordBean.orderNo)
            // The listener is set again on every bind and captures this record, so a tap copies
            // the order number now shown.
            baseViewHolder.getView<TextView>(com.ld.sport.R.id.tv_transaction_type).setOnClickListener { v: View? ->
                CopyUtils.copyData(context, transactionRecordBean.orderNo)
            }
        }
    }
}
