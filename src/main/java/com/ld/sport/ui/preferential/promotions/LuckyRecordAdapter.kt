/*
 * Renders each lucky-draw record as one sentence built from the localized lucky_roulette_my_draw
 * template.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.http.bean.LuckyRuleBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.DateFormatUtils
import com.ld.sport.ui.utils.removeSpacesInsideBraces

class LuckyRecordAdapter :
    BaseQuickAdapter<LuckyRuleBean.RecordDTO, BaseViewHolder>(R.layout.item_lucky_record) {
    override fun convert(
        helper: BaseViewHolder,
        item: LuckyRuleBean.RecordDTO,
    ) {
        // The template first passes through removeSpacesInsideBraces. Then {time} takes item.time
        // converted by DateFormatUtils.getTimeZoneTime for Constant.TimeZone, and {remark} takes
        // item.remark.
        helper.setText(R.id.tv_sum,LanguageManager.getString(R.string.lucky_roulette_my_draw).removeSpacesInsideBraces()
            .replace("{time}",DateFormatUtils.getTimeZoneTime(item.time,Constant.TimeZone))
            .replace("{remark}",item.remark),)

    }


}
