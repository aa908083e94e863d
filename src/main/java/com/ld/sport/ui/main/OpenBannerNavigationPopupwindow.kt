/*
 * Shows a popup whose banner holds a single page of navigation shortcuts. When the view is
 * created, a tap on the outer layout is set to dismiss the popup, and then the page is built:
 * recharge, withdraw, share, an optional discount entry, bet order and customer service. The badge
 * count given to the banner is the number of entries in the global redList whose type is not 4, 5,
 * 8 or 9. Auto looping is turned off and the banner is stopped, so the single page stays still.
 */
package com.ld.sport.ui.main

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.config.Constants.overallColor
import com.ld.sport.config.Constants.redList
import com.ld.sport.http.Beans.NavigationItemBean
import com.ld.sport.http.bean.InboxBean
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.Indicator
import razerdp.basepopup.BasePopupWindow

class OpenBannerNavigationPopupwindow(var mContext: Context) : BasePopupWindow(mContext) {
    init {
        setContentView(R.layout.layout_banner_open_navigation)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)


        findViewById<FrameLayout>(R.id.mainLayout).setOnClickListener {
            dismiss()
        }
        val mBanner: Banner<List<NavigationItemBean>, NavigationBannerAdapter> = findViewById(
            R.id.banner
        )


        initBanner(mBanner)


    }

    private fun initBanner(
        mBanner: Banner<List<NavigationItemBean>, NavigationBannerAdapter>?
    ) {
        val list = mutableListOf<MutableList<NavigationItemBean>>()
        val items = mutableListOf<NavigationItemBean>()
        items.add(NavigationItemBean(R.drawable.icon_right_charge, R.string.recharge_title))
        items.add(NavigationItemBean(R.drawable.icon_withdrawal, R.string.withdraw))
        items.add(NavigationItemBean(R.drawable.icon_share_app, R.string.casino_share))
        // The discount entry is left out when Constants.webStyle is set. It passes showTv = true,
        // so the count badge can appear on it.
        if(!Constants.webStyle) {
            items.add(
                NavigationItemBean(
                    R.drawable.icon_arcmenu_preferential,
                    R.string.transaction_discount,
                    showRed = false,
                    showTv = true
                )
            )
        }
        items.add(NavigationItemBean(R.drawable.icon_arcmenu_bet_list, R.string.sport_betOrder))
        items.add(NavigationItemBean(R.drawable.icon_customer_service, R.string.customer_service_navigation))

        // This local shadows the imported global, and filter returns a new list, so the global
        // stays unchanged. Example: types 1, 4 and 7 give num 2.
        var redList: List<InboxBean> = redList
        val hashSet = HashSet<String>()
        hashSet.add("4")
        hashSet.add("5")
        hashSet.add("8")
        hashSet.add("9")
        //排除类型为 4、5、8、9 的消息
        redList= redList.filter {
            !hashSet.contains(it.type)
        }

        val num=redList.size
        list.add(  items)

        // With no context, the method returns before the banner gets an adapter or an indicator.
        val context = context ?: return
        val adapter = NavigationBannerAdapter(context, list,num) { dismiss() }

        // The one-page list is the whole banner data, and onBindView builds the item grid from it.
        mBanner!!.setAdapter(adapter)

        //点击事件
        mBanner.setOnBannerListener { data, position -> }

        mBanner.setIndicator(findViewById<View>(R.id.indicator) as Indicator, false)
        // 设置指示器选中的颜色
        mBanner.setIndicatorSelectedColor(Color.parseColor(overallColor));
        // 设置指示器未选中的颜色
        mBanner.setIndicatorNormalColor(Color.parseColor("#999999"))
        // 设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //设置指示器的宽度
        mBanner.setIndicatorSelectedWidth(20)
        mBanner.setIndicatorNormalWidth(20)
        mBanner.setIndicatorSpace(10) // 设置间距

        // An adapter is set again only when none of this type is attached.
        if (mBanner.adapter == null || !(mBanner.adapter is NavigationBannerAdapter)) {
            mBanner.setAdapter(NavigationBannerAdapter(context, list,num) { dismiss() })
        }

        // Looping is switched off and stop is called after setup, so the page does not scroll on
        // its own.
        mBanner.isAutoLoop(false)
        mBanner.stop()
    }


    override fun onDismiss() {
        super.onDismiss()
    }
}
