/*
 * Holds the six text views of a month or week card item, found once when the holder is built so
 * that binding does not search the view tree again. The item layout must contain every id, because
 * a missing one makes the non-null field assignment throw.
 */
package com.ld.sport.ui.preferential.promotions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R

class MonthWeekHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tv_card: TextView = view.findViewById(R.id.tv_card)
    var tv_currency: TextView = view.findViewById(R.id.tv_currency)
    var tv_amount: TextView = view.findViewById(R.id.tv_amount)
    var tv_day: TextView = view.findViewById(R.id.tv_day)
    var tv_day_mine: TextView = view.findViewById(R.id.tv_day_mine)
    var tv_buy_vip_term: TextView = view.findViewById(R.id.tv_buy_vip_term)
}
