/*
 * Lists withdrawal currencies with icon, name and balance, formatted to each item's toFixed
 * decimal places. The selected row expands to show current, total and remaining turnover and a
 * circular progress bar, but only while memberConsumeNeed exceeds memberConsume; otherwise those
 * views are removed. Changing select takes effect only once the caller notifies the adapter.
 */
package com.ld.sport.ui.recharge_withdrawal

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.DrawCondition
import com.ld.sport.ui.utils.removeZero
import com.ld.sport.ui.widget.CircleProgressBar
import java.util.Locale
import kotlin.math.pow

class WIthdrawalListAdapter :
    BaseQuickAdapter<DrawCondition, BaseViewHolder>(R.layout.item_withdrawal) {
    var select: DrawCondition? = null
    override fun convert(holder: BaseViewHolder, item: DrawCondition) {
        val imgurl = Constants.coinIcon[item.name.uppercase(Locale.getDefault())]
        Glide.with(context).load(imgurl).placeholder(R.drawable.ledong_icon)
            .into(holder.getView<ImageView>(R.id.icon))
        holder.setText(R.id.tv_name, item.name)
        // toFixed is a string parsed through a double, so "2" and "2.0" both pass 2.
        val showDecimalFormat = Constants.getShowDecimalFormat(item.toFixed.toDouble().toInt())
        val balance = showDecimalFormat.format(item.accountBalance).removeZero()
        // A formatted balance of exactly "0" is left blank rather than displayed.
        holder.setText(R.id.tv_balance, if (balance == "0") "" else balance)

        // Once turnover is met, the progress area stays hidden even for the selected row.
        if (select == item && item.memberConsumeNeed > item.memberConsume) {
            holder.setVisible(R.id.rl_progress, true)
            holder.setVisible(R.id.view_line, true)
            holder.setVisible(R.id.tv_describe, true)
            holder.setText(
                R.id.tv_cash_flow,
                showDecimalFormat.format(item.memberConsume).removeZero()
            )
            holder.setText(
                R.id.tv_total_cash_flow,
                showDecimalFormat.format(item.memberConsumeNeed).removeZero()
            )
            // Example for the scaled progress below: with toFixed "2", memberConsume 12.345 and
            // memberConsumeNeed 50 are multiplied by 100 and passed as 1234 and 5000, the fraction
            // being truncated.
            val progressBar = holder.getView<CircleProgressBar>(R.id.progress_bar)
            holder.setText(
                R.id.tv_flow,
                showDecimalFormat.format(item.memberConsumeNeed - item.memberConsume)
            )
            // progress values are scaled to integers by the number of decimal places
            progressBar.setProgress(
                (item.memberConsume * 10.0.pow(item.toFixed.toDouble()).toInt()).toInt(),
                (item.memberConsumeNeed * 10.0.pow(item.toFixed.toDouble()).toInt()).toInt()
            )
        } else {
            // setGone removes these views from layout entirely, whereas the expanded branch uses
            // setVisible.
            holder.setGone(R.id.rl_progress, true)
            holder.setGone(R.id.view_line, true)
            holder.setGone(R.id.tv_describe, true)
        }
    }

}
