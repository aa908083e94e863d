/*
 * Renders a list of country entries, each showing a grouping index and the text
 * "country(+areaCode)". The row whose country name matches the select field gets an outlined
 * background, and every other row gets a plain color. The index header is shown on the first row
 * and wherever a row's index differs from the row above, so the data must be ordered by index for
 * the headers to group correctly.
 */
package com.ld.sport.ui.login.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans.CountryCurrencyLanguageBean
import com.ld.sport.http.Beans.SelectCountryCurrencyLanguageBean
import com.ld.sport.ui.language.LanguageManager

class SearchAreaCodeSelectAdapter:BaseQuickAdapter<SelectCountryCurrencyLanguageBean,BaseViewHolder>(R.layout.item_search_area_code_select) {

    /**
     * Matched against rows by countryName only; when it is null, every row gets the plain
     * background.
     */
    var select: CountryCurrencyLanguageBean? = null
    override fun convert( holder:BaseViewHolder, item: SelectCountryCurrencyLanguageBean) {
        select?.let {
            if (it.countryName == item.data.countryName) {
                holder.setBackgroundResource(R.id.ll_search_area_code, R.drawable.bg_cb222f_2_stork)
            } else {
                holder.setBackgroundColor(
                    R.id.ll_search_area_code,
                    context.resources.getColor(R.color.color_ffffff_1f1f1f)
                )
            }
        }?:run{
            holder.setBackgroundColor(
                R.id.ll_search_area_code,
                context.resources.getColor(R.color.color_ffffff_1f1f1f)
            )
        }
        // An index of "0" shows the localized CU string instead of the raw index text.
        holder.setText(R.id.tv_index,if (item.index == "0") LanguageManager.getString(R.string.CU) else item.index)
        holder.setText(R.id.tv_country,item.data.countryName + "(+" +  item.data.areaCode + ")" + "  ")

        // Example: indexes A, A, B show the header on rows 0 and 2 and hide it on row 1, because
        // row 1 repeats the index of row 0.
        if (holder.layoutPosition != 0 ) {
            val lastObjPosition = holder.layoutPosition-1
            val lastItem = data.get(lastObjPosition)

            if (lastItem.index == item.index) {
                holder.setGone(R.id.tv_index, true)
            } else {
                holder.setGone(R.id.tv_index, false)
            }
        } else {
            holder.setGone(R.id.tv_index, false)
        }
    }
}
