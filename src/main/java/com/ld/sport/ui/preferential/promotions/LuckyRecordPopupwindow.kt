/*
 * Shows the lucky reward claim records in a popup. The constructor sets the layout, then
 * onViewCreated gives the list view a LuckyRecordAdapter, fills it from record and makes the close
 * button dismiss the popup.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.http.bean.LuckyRuleBean
import razerdp.basepopup.BasePopupWindow

/**幸运奖励领取记录*/
class LuckyRecordPopupwindow(var mContext: Context, var record: List<LuckyRuleBean.RecordDTO>?):BasePopupWindow(mContext) {

    init {
        setContentView(R.layout.layout_lucky_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val mAdapter = LuckyRecordAdapter()
        findViewById<RecyclerView>(R.id.rv_list).run {
           adapter = mAdapter
        }
        // record may be null; otherwise toMutableList hands the adapter a new list, separate from
        // the caller's.
        mAdapter.setNewInstance(record?.toMutableList())
        findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }
}
