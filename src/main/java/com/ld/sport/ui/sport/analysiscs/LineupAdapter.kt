/*
 * Shows a match's lineups as collapsible rows. The first row is titled as the starting lineup and
 * each later row as the reserves. Every row fills two nested lists, home players on the left and
 * away players on the right, and the formation text comes from fields shared by all rows.
 */
package com.ld.sport.ui.sport.analysiscs

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.fb.LineUpBean
import com.ld.sport.ui.language.LanguageManager

class LineupAdapter : BaseQuickAdapter<LineUpBean.LineUpBeanTwo, BaseViewHolder>(R.layout.item_lineup) {
    /**
     * One formation string serves every row; it is set from outside and read at bind time.
     */
    var homeArray = ""
    var awayArray = ""
    /**
     * Maps a layout position to whether its row's content is currently shown. A missing key counts
     * as true, so the first tap on a row collapses it.
     */
    var list = HashMap<Int, Boolean>()

    override fun convert(holder: BaseViewHolder, item: LineUpBean.LineUpBeanTwo) {
        // Position 0 gets the starting-lineup title and any other position gets the reserve title;
        // the two strings come from different sources.
        val title = if (getItemPosition(item) == 0) LanguageManager.getString(R.string.score_first_person) else context.getString(
            R.string.score_reserve_lineup)
        holder.setText(R.id.title, title)
        holder.getView<View>(R.id.ll_lineup).setOnClickListener {
            // Example: first tap with no entry, so flag is true. The content is hidden, the arrow
            // turns to 90 degrees and false is stored, so the next tap shows the content again at
            // 180 degrees.
            val saveFlag = list[holder.layoutPosition] ?: true
            holder.setGone(R.id.ll_lineup_content, saveFlag)
            holder.getView<ImageView>(R.id.iv_lineup).rotation = if (saveFlag) 90f else 180f
            list[holder.layoutPosition] = !saveFlag
        }
        //主队/客队阵型
        holder.setText(R.id.home_lineup, homeArray)
        holder.setText(R.id.tv_guste_lineup, awayArray)
        holder.setText(R.id.home_team, LanguageManager.getString(R.string.sport_home))
        holder.setText(R.id.visiting_team, LanguageManager.getString(R.string.sport_away))

        val left = holder.getView<RecyclerView>(R.id.rlv_left)
        val right = holder.getView<RecyclerView>(R.id.rlv_right)
        // A new pair of child adapters is made on every bind, so a recycled row never keeps the
        // previous item's players.
        val leftAdapter = LineupPersonAdapter()
        left.adapter = leftAdapter
        val rightAdapter = LineupPersonAdapter()
        right.adapter = rightAdapter
        leftAdapter.setNewInstance(item.home)
        rightAdapter.setNewInstance(item.away)
    }
}
