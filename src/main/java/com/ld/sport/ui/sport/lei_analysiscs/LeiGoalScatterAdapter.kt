/*
 * Binds each ScoredBean into a row of three texts, its time, home value and guest value, copied as
 * they are with no formatting or styling.
 */
package com.ld.sport.ui.sport.lei_analysiscs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.fb.AnalysisBean

class LeiGoalScatterAdapter : BaseQuickAdapter<AnalysisBean.ScoredBean, BaseViewHolder>(
    R.layout.item_lei_goal_scatter
) {
    override fun convert(holder: BaseViewHolder, item: AnalysisBean.ScoredBean) {
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_team_name_zhu, item.home)
        holder.setText(R.id.tv_team_name_ke, item.guest)
    }
}
