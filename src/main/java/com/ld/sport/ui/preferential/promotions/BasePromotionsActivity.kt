/*
 * Shows the detail header of one promotion. onCreate sets the title, a share icon that opens
 * ShareQrCodeDialog and a tinted top gradient, then calls getData. getData loads the promotion by
 * id or by route and fills the time range, type icon, images, title and brief. getData is open, so
 * subclasses can replace the loading. The subscription it stores in disposable is released in
 * onDestroy. The content view must already hold every id looked up here, because each findViewById
 * result is used without a null check.
 */
package com.ld.sport.ui.preferential.promotions

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.TicketControllerLoader
import com.ld.sport.http.bean.PromotionBean
import com.ld.sport.http.core.BaseResponse
import com.ld.sport.http.core.ErrorHandleSubscriber
import com.ld.sport.http.core.RxErrorHandler
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation.ShareQrCodeDialog
import com.ld.sport.ui.utils.DateFormatUtils
import com.ld.sport.ui.utils.isNumeric
import io.reactivex.disposables.Disposable

abstract class BasePromotionsActivity : BaseCustomerServiceActivity() {
    /** The banner request, disposed in onDestroy so that no answer reaches a closed screen. */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(LanguageManager.getString(R.string.cardPromo_activityDetails))
        findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.icon_share_app)
        findViewById<ImageView>(R.id.iv).setOnClickListener{
            ShareQrCodeDialog().show(supportFragmentManager,"")
        }
        // The cast only works if the top layout's background is a GradientDrawable. The two colors
        // are overallColor with an alpha byte put in front, so for a #RRGGBB value like "#FF6600"
        // they become "#00FF6600" (fully transparent) and "#15FF6600" (faint).
        val topBackground = findViewById<RelativeLayout>(R.id.rl_top_prefrence).background as GradientDrawable
        topBackground.setColors(
            intArrayOf(
                Color.parseColor(Constants.overallColor.replace("#", "#00")),
                Color.parseColor(Constants.overallColor.replace("#", "#15"))
            )
        )
        findViewById<RelativeLayout>(R.id.rl_top_prefrence)
            .setBackground(topBackground)
        getData()
    }

    open fun getData() {
        // An id extra that isNumeric accepts is queried by id, and any other string is queried as
        // a route url. A missing extra is sent as "0".
        val observable = if (isNumeric(intent.getStringExtra("id") ?: "0")){
            TicketControllerLoader.getInstance().queryBannerById(intent.getStringExtra("id") ?: "0")
        }else{
            TicketControllerLoader.getInstance().queryBannerByRouteUrl(intent.getStringExtra("id") ?: "0")
        }
        val errorHandler = RxErrorHandler.newInstance(this)
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<PromotionBean?>>(errorHandler) {
            // Kept so that onDestroy can cancel the request if the screen closes before the answer
            // arrives.
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            public override fun onError(e: Throwable) {
                super.onError(e)
            }

            public override fun onNext(t: BaseResponse<PromotionBean?>) {
                // When data is null nothing is filled, and ll_tops keeps the visibility the layout
                // gave it.
                t.data.let { data->
                    data?.let {
                        findViewById<TextView>(R.id.tv_time).setText(DateFormatUtils.getTimeZoneTime(it.show_start_time,Constant.TimeZone, DateFormatUtils.getSimpleDateFormat0to10()) + " ~ " +DateFormatUtils. getTimeZoneTime(it.show_end_time,Constant.TimeZone, DateFormatUtils.getSimpleDateFormat0to10()))
                        // activity_type "1" to "6" pick their own icons. Any other value,
                        // including null, falls back to the sport icon.
                        findViewById<ImageView>(R.id.iv_icon).setImageResource(
                            when(it.activity_type){
                                "1"->R.drawable.icon_preferential_timelimit
                                "2"->R.drawable.icon_preferential_new
                                "3"->R.drawable.icon_preferential_daily
                                "4"->R.drawable.icon_preferential_sport
                                "5"->R.drawable.icon_preferential_rebate
                                "6"->R.drawable.icon_preferential_vip
                                else->R.drawable.icon_preferential_sport
                            }
                        )
                        // When the theme resolves color_ffffff_000000 to white, the day image
                        // (imgUrl) is used. Otherwise the night image (nightImgUrl) is used.
                        if(resources.getColor(R.color.color_ffffff_000000) == Color.parseColor("#ffffff")){
                            Glide.with(this@BasePromotionsActivity).load(it.imgUrl).into(findViewById<ImageView>(R.id.iv_help))

                            // Only the banner gets the bg_loding_ld error placeholder. If iv_help
                            // fails to load, it stays empty.
                            Glide.with(this@BasePromotionsActivity).load(it.imgUrl)
                                .error(R.drawable.bg_loding_ld).into(findViewById<ImageView>(R.id.iv_banner))
                        }else{
                            Glide.with(this@BasePromotionsActivity).load(it.nightImgUrl).into(findViewById<ImageView>(R.id.iv_help))

                            Glide.with(this@BasePromotionsActivity).load(it.nightImgUrl)
                                .error(R.drawable.bg_loding_ld).into(findViewById<ImageView>(R.id.iv_banner))
                        }
                        findViewById<TextView>(R.id.tv_title_help).setText(it.title ?: "")
                        findViewById<TextView>(R.id.tv_content).setText(it.brief)
                        // Each day string gets " 00:00:00" appended so it parses as a full
                        // timestamp. It is then converted to Constant.TimeZone and formatted with
                        // getSimpleDateFormat0to10.
                        findViewById<TextView>(R.id.tv_time).setText(DateFormatUtils.getTimeZoneTime(it.showStartTime+" 00:00:00",
                                Constant.TimeZone, DateFormatUtils.getSimpleDateFormat0to10()) + " ~ " +
                                DateFormatUtils.getTimeZoneTime(it.showEndTime+" 00:00:00",
                                Constant.TimeZone, DateFormatUtils.getSimpleDateFormat0to10()))
                        // isWordAct "1" shows ll_iv and hides the banner. Any other value,
                        // including null, does the reverse.
                        findViewById<View>(R.id.ll_iv).visibility = if(it.isWordAct == "1")View.VISIBLE else View.GONE
                        findViewById<View>(R.id.iv_banner).visibility = if(it.isWordAct == "1")View.GONE else View.VISIBLE
                        // The header is made visible only after a non-null answer has filled it.
                        findViewById<View>(R.id.ll_tops).visibility = View.VISIBLE


                    }
                }

            }

            public override fun onComplete() {}
        })
    }

    /**
     * disposable is null if the request never subscribed, and then nothing is disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
