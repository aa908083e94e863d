/*
 * Builds a dropdown popup that lists blockchain games and can be filtered with a search box. Data
 * comes from two sources: a one-off HTTP load in usdtZf, and socket pushes delivered to the
 * handler after joinRoom. Both replace nowData and redisplay it filtered by whatever search text
 * is current. Picking an item opens the lottery screen for that game, finishes the host Activity
 * and dismisses. The constructor registers on EventBus and joins the socket room. The dismiss
 * override is where both are released and pending handler messages dropped.
 */
package com.ld.sport.ui.blockchain_game

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.ld.sport.R
import com.ld.sport.http.SP9GSportLoader
import com.ld.sport.http.bean.blockchain.BtcIncreaseBean
import com.ld.sport.http.bean.blockchain.UsdtSystemMaintaimMessageBus
import com.ld.sport.http.core.ErrorHandleSubscriber
import com.ld.sport.http.core.RxErrorHandler
import com.ld.sport.http.socket.Sport188WSClientServer

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlockchainListPupupwindow(var mContext: Context) : PopupWindow() {
    private lateinit var popView: View
    private var rlv: RecyclerView? = null
    var et_search: EditText? = null
    private var blockchainHomeAdapter = BlockchainHomeAdapter()
    private var nowData = ArrayList<BtcIncreaseBean>()
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so socket results are
     * applied to the adapter on that thread.
     */
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                Sport188WSClientServer.RECEIVE_MESSAGES -> {
                    val list = msg.obj as List<BtcIncreaseBean>
                    // Copying into nowData keeps a snapshot, so later search edits can refilter it
                    // without waiting for another push.
                    nowData = ArrayList(list)
                    if (et_search!!.text.toString().isEmpty()) {
                        // A mutable copy is handed over, so the adapter does not hold nowData
                        // itself.
                        blockchainHomeAdapter.setNewInstance(
                            nowData.toMutableList()
                        )
                    } else {
                        blockchainHomeAdapter.setNewInstance(
                            getFilterData(nowData, et_search!!.text.toString()).toMutableList()
                        )
                    }
                }
                // This repeats the start-up sequence: the HTTP reload followed by rejoining the
                // socket room.
                Sport188WSClientServer.RECOLLECTION -> {
                    initData()
                }
            }
        }
    }

    init {
        EventBus.getDefault().register(this)
        val mLayoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popView = mLayoutInflater.inflate(R.layout.dialog_blockchain_list, null)

        contentView = popView

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // A focusable popup lets the search EditText receive keyboard input.
        isFocusable = true

        animationStyle = R.style.AnimTopScale

        // Dismiss when a touch is released outside the main container
        popView.setOnTouchListener { v, event ->
            val top = popView.findViewById<View>(R.id.main_container).top
            val left = popView.findViewById<View>(R.id.main_container).left
            val right = popView.findViewById<View>(R.id.main_container).right
            val bottom = popView.findViewById<View>(R.id.main_container).bottom
            val y = event.y.toInt()
            val x = event.x.toInt()
            // The root listener returns true, so it consumes every touch; only a finger lift is
            // tested. The container's bounds relative to its parent are compared with the touch
            // point relative to popView.
            if (event.action == MotionEvent.ACTION_UP) {
                // Points on the border count as outside, e.g. x equal to left dismisses.
                if (x <= left || x >= right || y <= top || y >= bottom) {
                    dismiss()
                }
            }
            true
        }

        rlv = popView.findViewById(R.id.rlv)
        et_search = popView.findViewById(R.id.et_search)

        et_search!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The list is refiltered on every keystroke against the latest nowData.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    // An empty query shows the whole list; here nowData itself is passed rather
                    // than a copy.
                    blockchainHomeAdapter.setNewInstance(nowData)
                } else {
                    blockchainHomeAdapter.setNewInstance(
                        getFilterData(nowData, s.toString()).toMutableList()
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        rlv!!.adapter = blockchainHomeAdapter

        // The clicked bean is read from the adapter's current data, so positions refer to the
        // filtered list.
        blockchainHomeAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter.data[position] as BtcIncreaseBean)
            BlockchainLotteryActivity.startBlockchainLotteryActivity(
                mContext,
                bean.type,
                bean.name,
                bean.toFixed
            )
            (mContext as Activity).finish()
            this.dismiss()
        }
        initData()
    }


    /**
     * Both requests start together, and each overwrites nowData, so whichever result arrives later
     * is what the list shows.
     */
    private fun initData() {
        usdtZf()
        joinRoom()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(bundle: UsdtSystemMaintaimMessageBus) {
        // A flag of "1" closes the popup along with its socket and EventBus cleanup.
        if (bundle.isUsdtDefend == "1") {
            dismiss()
        }
    }


    /**
     * The match is a case-insensitive substring test, e.g. query "Ab" matches name "cab". An empty
     * query would match every item, but the callers handle that case before calling.
     */
    private fun getFilterData(list: List<BtcIncreaseBean>, s: String): List<BtcIncreaseBean> {
        return list.filter { it.name.lowercase(Locale.getDefault()).contains(s.lowercase(Locale.getDefault())) }
    }

    private fun joinRoom() {
        // The socket client delivers RECEIVE_MESSAGES and RECOLLECTION to this handler.
        Sport188WSClientServer.SIntance.joinZFBlockchain(handler)
    }

    private fun usdtZf() {
        SP9GSportLoader.getInstance().usdtZf()
            .subscribe(object :
                ErrorHandleSubscriber<List<BtcIncreaseBean>>(
                    RxErrorHandler.newInstance(mContext)
                ) {
                // Errors go to the base error handler only, and the list keeps whatever data it
                // already had.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(t: List<BtcIncreaseBean>) {
                    nowData = ArrayList(t)
                    if (et_search!!.text.toString().isEmpty()) {
                        blockchainHomeAdapter.setNewInstance(
                            t.toMutableList()
                        )
                    } else {
                        blockchainHomeAdapter.setNewInstance(
                            getFilterData(nowData, et_search!!.text.toString()).toMutableList()
                        )
                    }
                }

                override fun onComplete() {
                }
            })
    }

    override fun dismiss() {
        super.dismiss()
        // Pending socket messages are dropped so none can update the adapter after dismissal.
        handler.removeCallbacksAndMessages(null)
        Sport188WSClientServer.SIntance.quitZFBlockchain()
        EventBus.getDefault().unregister(this)
    }
}
