/*
 * Shows the claim records of the new deposit offer for existing users in a popup. It follows the
 * same steps as the other record popups, but fills the list through ChuckActOrderRecordAdapter.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.http.bean.ChuckActBean
import razerdp.basepopup.BasePopupWindow

/**新充老用户领取记录*/
class OrderRecordPopupwindow(var mContext: Context, var record: List<ChuckActBean.RecordDTO>):BasePopupWindow(mContext) {

    init {
        setContentView(R.layout.layout_chuck_act_order_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val mAdapter = ChuckActOrderRecordAdapter()
        findViewById<RecyclerView>(R.id.rv_list).run {
           adapter = mAdapter
        }
        // Here record is non-null, so the copy always gives the adapter a list of its own.
        mAdapter.setNewInstance(record.toMutableList())
        findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }
}
