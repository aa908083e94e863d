/*
 * Shows month or week card claim records in a popup. The constructor sets the layout, then
 * onViewCreated wires the close button and calls getData. getData localizes two column headings,
 * attaches a MonthWeekRecordAdapter, loads list into it and sets the empty view.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.http.bean.MonthWeekBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.widget.PromotionsEmptyView
import razerdp.basepopup.BasePopupWindow

class MonthWeekRecordPopupwindow(
    var mContext: Context,
    var list: List<MonthWeekBean.MonthCardDTO.RecordListDTO>
) : BasePopupWindow(mContext) {
    init {
        setContentView(R.layout.layout_day_sign_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
        // getData needs the content view, so it runs here rather than in init.
        getData()

    }

    /**
     * getData is public, and each call makes a new adapter that replaces the one already on the
     * list.
     */
    fun getData() {
        val mAdapter = MonthWeekRecordAdapter()
        // The column headings are set here at run time, so they follow LanguageManager's current
        // language rather than fixed layout text.
        findViewById<TextView>(R.id.tv_amount).setText(LanguageManager.getString(R.string.business_lottery_amount))
        findViewById<TextView>(R.id.tv_account).setText(LanguageManager.getString(R.string.cardPromo_availableGames))
        findViewById<RecyclerView>(R.id.rv_list).run {
            adapter = mAdapter
        }
        mAdapter.setNewInstance(list.toMutableList())
        // The adapter shows PromotionsEmptyView in place of rows when list is empty.
        mAdapter.setEmptyView(PromotionsEmptyView(mContext))
    }
}
