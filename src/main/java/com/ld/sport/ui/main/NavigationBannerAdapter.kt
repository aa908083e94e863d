/*
 * Turns each page of navigation items into a banner page that hosts a nested RecyclerView of
 * shortcuts. Each bound page gets a fresh NavigationBannerItemAdapter carrying the shared num
 * badge count. Its click handler dispatches on the item's string resource name to open a dialog or
 * a screen. Entries that need an account first call AppSPUtils.isLoginAndShowDialog and stop when
 * it returns false. Every entry that goes ahead calls dissmiss so the host can close. mContext
 * must be a FragmentActivity for the share, red-packet, recharge, bet-order and withdraw entries,
 * because those branches cast it.
 */
package com.ld.sport.ui.main

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.http.Beans.NavigationItemBean
import com.ld.sport.ui.betorder.fborder.FBBetOrderActivity
import com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation.ShareQrCodeDialog
import com.ld.sport.ui.me.invite.CustomerServiceActivity
import com.ld.sport.ui.preferential.PreferentialActivity
import com.ld.sport.ui.preferential.RedPreferentialActivity
import com.ld.sport.ui.recharge_withdrawal.RechargeListActivity
import com.ld.sport.ui.recharge_withdrawal.WithdrawalListActivity
import com.ld.sport.ui.utils.AppSPUtils
import com.ld.sport.ui.utils.NoDoubleClickUtils
import com.ld.sport.ui.utils.ShakeUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * mDatas is the list of pages. num is copied into every page's item adapter, and dissmiss runs
 * after each navigation that goes ahead.
 */
class NavigationBannerAdapter(
    var mContext: Context,
    var mDatas: List<List<NavigationItemBean>>,
    var num: Int,
    var dissmiss: () -> Unit
) : BannerAdapter<List<NavigationItemBean>, NavigationBannerAdapter.NavigationImageHolder>(mDatas) {

    class NavigationImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlv: RecyclerView = view.findViewById<RecyclerView>(R.id.rlv)
    }

    override fun onBindView(
        holder: NavigationImageHolder?,
        data: List<NavigationItemBean>?,
        position: Int,
        size: Int
    ) {
        // A null page binds nothing, so the holder keeps the adapter it was last given.
        data?.let {
            // Each bind builds its own adapter, so the click listener below reads only from this
            // page's copy of the items, made with toMutableList.
            val adapter = NavigationBannerItemAdapter()
            adapter.num = num
            holder!!.rlv.adapter = adapter
            adapter.setNewInstance(it.toMutableList())
            adapter.setOnItemClickListener { _, _, itemPosition ->
                val item = adapter.data[itemPosition]
                // The dispatch keys are the string resource ids stored as name. An item whose name
                // matches no branch does nothing and leaves the popup open.
                when (item.name) {
                    R.string.casino_share -> {
                        ShareQrCodeDialog().show((mContext as FragmentActivity).supportFragmentManager,"")
                        dissmiss()
                    }
                    R.string.customer_service_navigation -> {
                        mContext.startActivity(Intent(mContext, CustomerServiceActivity::class.java))
                        dissmiss()
                    }
                    R.string.receiveRedPacket -> {
                        //彩金
                        if (NoDoubleClickUtils.isFastClick()) {
                            return@setOnItemClickListener
                        }
                        // A false result ends the tap without navigating or dismissing.
                        if (!AppSPUtils.getInstance()
                                .isLoginAndShowDialog((mContext as FragmentActivity))
                        ) {
                            return@setOnItemClickListener
                        }
                        mContext.startActivity(
                            Intent(
                                mContext,
                                RedPreferentialActivity::class.java
                            )
                        )
                        dissmiss()
                    }
                    R.string.recharge_title -> {
                        if (!AppSPUtils.getInstance()
                                .isLoginAndShowDialog((mContext as FragmentActivity))
                        ) {
                            return@setOnItemClickListener
                        }
                        // The shake runs only after the login check passes. The list screen is
                        // then opened through its static starter.
                        ShakeUtils.shake((mContext as FragmentActivity))
                        RechargeListActivity.startRechargeListActivity(mContext)
                        dissmiss()
                    }
                    R.string.sport_betOrder -> {
                        if (!AppSPUtils.getInstance()
                                .isLoginAndShowDialog((mContext as FragmentActivity))
                        ) {
                            return@setOnItemClickListener
                        }
                        mContext.startActivity(
                            Intent(
                                mContext,
                                FBBetOrderActivity::class.java
                            )
                        )
                        dissmiss()
                    }
                    // Unlike the recharge, withdraw and bet-order entries, this one opens with no
                    // login check.
                    R.string.transaction_discount -> {
                        mContext.startActivity(Intent(mContext, PreferentialActivity::class.java))
                        dissmiss()
                    }
                    R.string.withdraw -> {
                        if (!AppSPUtils.getInstance()
                                .isLoginAndShowDialog((mContext as FragmentActivity))
                        ) {
                            return@setOnItemClickListener
                        }
                        ShakeUtils.shake((mContext as FragmentActivity))
                        WithdrawalListActivity.startWithdrawalListActivity(mContext)
                        dissmiss()
                    }
                }
            }
        }
    }

    /**
     * The view is inflated against parent but not attached to it, so its layout params come from
     * parent and the banner adds it itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NavigationImageHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_navigation, parent, false)
        return NavigationImageHolder(view)
    }
}
