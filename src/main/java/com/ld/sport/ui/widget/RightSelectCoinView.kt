/*
 * Compound picker that pairs an "all" header with a coin list driven by RightSelectCoinAdapter.
 * Tapping a coin writes it to the global Constants.seleceCoin and Constant.CURRENCY_TYPE, clears
 * any currency override and highlights it by position. It then informs the item listener and posts
 * the coin on EventBus. Tapping the header runs the all-listener and returns the adapter to all
 * mode. setNotAll hides the header and switches matching to names.
 */
package com.ld.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.CoinBean

import org.greenrobot.eventbus.EventBus

class RightSelectCoinView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var mAdapter = RightSelectCoinAdapter()
    private var listener: (() -> Unit)? = null
    private var itemListener: ((data: CoinBean) -> Unit)? = null
    var mCurrency = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_right_select_coin, this)
        findViewById<RecyclerView>(R.id.rlv_coin_type).adapter = mAdapter
        // The order matters: seleceCoin is set before CURRENCY_TYPE reads its name. Both mCurrency
        // fields are cleared so the name match falls back to the new coin. The list is refreshed
        // before the event is posted.
        mAdapter.setOnItemClickListener { _, _, position ->
            findViewById<LinearLayout>(R.id.ll_se).setBackgroundColor(context.resources.getColor(R.color.color_ffffff_121212))
            findViewById<TextView>(R.id.tv_all).setTextColor(context.resources.getColor(R.color.color_999999))

            Constants.seleceCoin = mAdapter.data[position]

            Constant.CURRENCY_TYPE = Constants.seleceCoin.name
            mAdapter.mCurrency = ""
            mCurrency = ""
            mAdapter.index = position
            itemListener?.invoke(mAdapter.data[position])
            mAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(Constants.seleceCoin)
        }
        findViewById<View>(R.id.ll_se).setOnClickListener {
            it.setBackgroundResource(R.drawable.bg_cb222f_2_stork)
            findViewById<TextView>(R.id.tv_all).setTextColor(context.resources.getColor(R.color.color_333333_ffffff))
            // The header only switches to all mode when a listener is registered. Without one,
            // only its colours change.
            if (listener != null) {
                listener!!.invoke()
                setAll()
            }
        }
    }

    fun setCoinData(list:List<CoinBean>){
        mAdapter.setNewInstance(list.toMutableList())
    }
    /**
     * Forces the highlight onto this name until the next coin tap clears it. It takes effect only
     * when isAll is false.
     */
    fun setSelectCurrency(currency: String){
        mCurrency = currency
        mAdapter.mCurrency = currency
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The default empty lambda lets a caller enable the header's all-switch without a callback.
     */
    fun setOnAllListener(listener:()->Unit = {} ){
        this.listener = listener
    }
    fun setItemClickListener(listener:(data: CoinBean)->Unit = {}
    ){
        this.itemListener = listener
    }
   /**
    * Index 0 is set here, but with isAll false it is unused. Rows are matched by name instead.
    */
   fun setNotAll(){
       findViewById<View>(R.id.ll_se).visibility = GONE
       mAdapter.index = 0
       mAdapter.isAll = false
       mAdapter.notifyDataSetChanged()
    }
    /**
     * Index -1 leaves no row highlighted until a coin is tapped.
     */
    fun setAll(){
        findViewById<View>(R.id.ll_se).visibility = VISIBLE
        mAdapter.index = -1
        mAdapter.isAll = true
        mAdapter.notifyDataSetChanged()
    }

    fun notifyDataSetChanged(){
        mAdapter.notifyDataSetChanged()
    }
}
