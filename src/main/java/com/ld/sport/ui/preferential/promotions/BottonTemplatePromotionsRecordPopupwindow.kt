/*
 * A popup that lists button-template records the caller hands in. It runs no request of its own.
 * Once the content view exists, it binds the given list to a ButtonTemplateRecordAdapter, and
 * iv_close dismisses it.
 */
package com.ld.sport.ui.preferential.promotions

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ld.sport.R
import com.ld.sport.http.bean.ButtonTemplatebean
import com.ld.sport.ui.widget.PromotionsEmptyView

import razerdp.basepopup.BasePopupWindow

class BottonTemplatePromotionsRecordPopupwindow(
    var mContext: Context,
    var list: List<ButtonTemplatebean.ListDTO>
) :BasePopupWindow(mContext) {
    init {
        setContentView(R.layout.layout_button_template_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        getData()
    }



    fun getData(){
       val adapter = ButtonTemplateRecordAdapter()
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // toMutableList gives the adapter its own mutable copy. An empty list shows the
        // PromotionsEmptyView set next.
        adapter.setNewInstance(list.toMutableList())
        adapter.setEmptyView(PromotionsEmptyView(mContext))
    }

}
