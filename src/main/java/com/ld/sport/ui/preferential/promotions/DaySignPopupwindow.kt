/*
 * A popup that requests records from queryDaySignOnRecord once its view is created and lists them
 * with DaySignOrderRecordAdapter. iv_close dismisses it. No data arrives until the answer comes
 * back, so the list starts blank.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ld.sport.R
import com.ld.sport.http.TicketControllerLoader
import com.ld.sport.http.bean.DaySignRecordBean
import com.ld.sport.http.core.BaseResponse
import com.ld.sport.http.core.ErrorHandleSubscriber
import com.ld.sport.http.core.RxErrorHandler
import com.ld.sport.ui.widget.PromotionsEmptyView

import razerdp.basepopup.BasePopupWindow

class DaySignPopupwindow(var mContext: Context) :BasePopupWindow(mContext) {
    init {
        setContentView(R.layout.layout_day_sign_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The request starts each time the content view is created.
        getData()
    }

    fun getData(){
        val observable = TicketControllerLoader.getInstance().queryDaySignOnRecord()
        val rx = RxErrorHandler.newInstance(mContext)
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<DaySignRecordBean>?>>(rx) {
            public override fun onError(e: Throwable) {
                super.onError(e)
            }

            public override fun onNext(t: BaseResponse<List<DaySignRecordBean>?>) {
                // Each answer builds and attaches a new adapter, so the list shows only the latest
                // response.
                val adapter = DaySignOrderRecordAdapter()
                findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
                // Null data leaves the new adapter empty.
                t.data?.let {
                    adapter.setNewInstance(it.toMutableList())
                }
                // Set after the data so that an empty or null result shows PromotionsEmptyView
                // instead of a blank list.
                adapter.setEmptyView(PromotionsEmptyView(mContext))
            }

            public override fun onComplete() {}
        })
    }

}
