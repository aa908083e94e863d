/*
 * Shows the signed-in user's profile and sends taps on each row to an editing screen. queryDetail
 * fetches the user details. On arrival it stores them in userInfoDetailsBean and fills every view
 * through setData2View. The fetch runs in onCreate and again in onRestart, so values changed on a
 * child screen are redrawn when the user comes back. The gender row reads the stored bean, so
 * tapping it does nothing until the first fetch has delivered.
 */
package com.ld.sport.ui.me.personalinformation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.http.TicketControllerLoader
import com.ld.sport.http.bean.UserInfoDetailsBean
import com.ld.sport.http.core.ErrorHandleSubscriber
import com.ld.sport.http.core.RxErrorHandler
import com.ld.sport.ui.base.BaseCustomerServiceActivity
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.login.BindOrVerifyPhoneActivity
import com.ld.sport.ui.utils.CopyUtils
import com.ld.sport.ui.utils.DateFormatUtils

class PersonalInfoActivity : BaseCustomerServiceActivity(), View.OnClickListener {
    /**
     * Last details received in queryDetail's onNext. It is null until then, and the gender row
     * ignores taps while it is null.
     */
    private var userInfoDetailsBean: UserInfoDetailsBean? = null
    /**
     * Avatar drawables indexed by the server's avatar number minus one. Avatar 1 maps to index 0
     * (touxiang1) and avatar 12 to index 11 (touxiang12), so setData2View expects avatar to lie in
     * 1..12.
     */
    private val imgArray = intArrayOf(
        R.drawable.touxiang1,
        R.drawable.touxiang2,
        R.drawable.touxiang3,
        R.drawable.touxiang4,
        R.drawable.touxiang5,
        R.drawable.touxiang6,
        R.drawable.touxiang7,
        R.drawable.touxiang8,
        R.drawable.touxiang9,
        R.drawable.touxiang10,
        R.drawable.touxiang11,
        R.drawable.touxiang12
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(LanguageManager.getString(R.string.user_info_personal))
        findViewById<ImageView>(R.id.iv).visibility = View.GONE
        // Listeners are attached before the fetch is issued, so rows respond to taps even while
        // the details are still loading.
        initListener()
        queryDetail()
    }

    private fun initListener() {
        findViewById<FrameLayout>(R.id.layout_nick_name).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_portrait).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_gender).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_phone).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_wechat).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_qq).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_telegram).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_whatsApp).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_zalo).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.layout_facebook).setOnClickListener(this)
        // The account and ID texts copy whatever the view currently shows, not the bean's value. A
        // null text is copied as an empty string.
        findViewById<TextView>(R.id.tv_account).setOnClickListener { v ->
            CopyUtils.copyData(this, findViewById<TextView>(R.id.tv_account).text?.toString() ?: "")
        }
        findViewById<TextView>(R.id.tv_id).setOnClickListener { v ->
            CopyUtils.copyData(this, findViewById<TextView>(R.id.tv_id).text?.toString() ?: "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_personal_info_activity
    }

    /**
     * Fetches again when the activity returns from the stopped state, for example after one of the
     * screens started in onClick finishes, so edited values are shown.
     */
    override fun onRestart() {
        super.onRestart()
        queryDetail()
    }

    /**
     * Most rows open ChangeNickNameActivity with a title, a hint and a per-field code. The codes
     * are 1111 for nickname, 4444 for WeChat, 5555 for QQ, 6666 for telegram, 7777 for whatsApp,
     * 8888 for zalo and 9999 for facebook. Apart from the texts, this code is the only extra that
     * differs between fields.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_nick_name -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                putExtra("titleName", LanguageManager.getString(R.string.user_info_reviseNickname))
                putExtra("hintText", LanguageManager.getString(R.string.game_nick_name))
                putExtra("code", 1111)
            })
            R.id.layout_qq -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                putExtra("titleName", LanguageManager.getString(R.string.user_info_reviseQQ))
                putExtra("hintText", LanguageManager.getString(R.string.qq))
                putExtra("code", 5555)
            })
            R.id.layout_facebook -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                // The facebook and zalo titles append the raw name directly to the generic modify
                // string, with no separator. Their hints are plain literals rather than localized
                // strings.
                putExtra("titleName", LanguageManager.getString(R.string.universal_modify) + "facebook")
                putExtra("hintText", "facebook")
                putExtra("code", 9999)
            })
            R.id.layout_zalo -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                putExtra("titleName", LanguageManager.getString(R.string.universal_modify) + "zalo")
                putExtra("hintText", "zalo")
                putExtra("code", 8888)
            })
            R.id.layout_whatsApp -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                putExtra("titleName", LanguageManager.getString(R.string.user_info_reviseWhatsApp))
                putExtra("hintText", "whatsApp")
                putExtra("code", 7777)
            })
            // The phone row opens the bind screen only while tv_phone still equals the localized
            // unbound string. setData2View replaces that text only when a phone is present, so a
            // bound number makes this tap do nothing.
            R.id.layout_phone -> if (findViewById<TextView>(R.id.tv_phone).text == LanguageManager.getString(R.string.unbound)) {
                startActivity(Intent(this, BindOrVerifyPhoneActivity::class.java))
            }
            R.id.layout_wechat -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                putExtra("titleName", LanguageManager.getString(R.string.user_info_reviseWechat))
                putExtra("hintText", LanguageManager.getString(R.string.we_chat))
                putExtra("code", 4444)
            })
            R.id.layout_telegram -> startActivity(Intent(this, ChangeNickNameActivity::class.java).apply {
                putExtra("titleName", LanguageManager.getString(R.string.user_info_reviseTelegram))
                putExtra("hintText", "telegram")
                putExtra("code", 6666)
            })
            // apply runs only when the bean is non-null. Inside it, this refers to the bean, hence
            // the qualified this@PersonalInfoActivity for the Intent. The raw sex string is passed
            // on unchanged.
            R.id.layout_gender -> userInfoDetailsBean?.apply {
                val intent = Intent(this@PersonalInfoActivity, ChangeGenderActivity::class.java)
                intent.putExtra("sex", sex)
                startActivity(intent)
            }
            R.id.layout_portrait -> startActivity(Intent(this, ChangePortraitActivity::class.java))
        }
    }

    /**
     * The disposable returned by subscribeWith is not kept, which is what the CheckResult
     * suppression covers. Errors are left to ErrorHandleSubscriber through super.onError, and
     * completion needs no action.
     */
    @SuppressLint("CheckResult")
    private fun queryDetail() {
        TicketControllerLoader.getInstance().queryUserDetails()
            .subscribeWith(object :
                ErrorHandleSubscriber<UserInfoDetailsBean>(RxErrorHandler.newInstance(this)) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(userInfoDetailsBean: UserInfoDetailsBean) {
                    // The bean is cached before drawing, so later taps on the gender row use the
                    // same data that is on screen.
                    this@PersonalInfoActivity.userInfoDetailsBean = userInfoDetailsBean
                    setData2View(userInfoDetailsBean)

                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Account, invite code, creation time and nickname are always overwritten. Each contact field
     * is written and greyed with color_a3a3a3 only when it is non-empty. A null or empty contact
     * value leaves the view's existing text and color untouched, including a value drawn by an
     * earlier fetch.
     */
    @SuppressLint("SetTextI18n", "NewApi")
    private fun setData2View(userInfoDetailsBean: UserInfoDetailsBean) {
        findViewById<TextView>(R.id.tv_account).text = userInfoDetailsBean.account
        findViewById<TextView>(R.id.tv_id).text = userInfoDetailsBean.inviteCode
        // createTime is rendered in the zone held by Constant.TimeZone rather than the device's
        // zone.
        findViewById<TextView>(R.id.tv_create_time).text =
            DateFormatUtils.getTimeZoneTime(userInfoDetailsBean.createTime, Constant.TimeZone)
        findViewById<TextView>(R.id.tv_nickname).text = userInfoDetailsBean.nickName
        if (!userInfoDetailsBean.phone.isNullOrEmpty()) findViewById<TextView>(R.id.tv_phone).text =
            userInfoDetailsBean.phone
        if (!userInfoDetailsBean.vx.isNullOrEmpty()) findViewById<TextView>(R.id.tv_wx).text =
            userInfoDetailsBean.vx
        if (!userInfoDetailsBean.qq.isNullOrEmpty()) findViewById<TextView>(R.id.tv_qq).text =
            userInfoDetailsBean.qq
        if (!userInfoDetailsBean.telegram.isNullOrEmpty()) findViewById<TextView>(R.id.tv_telegram).text =
            userInfoDetailsBean.telegram
        if (!userInfoDetailsBean.whatsApp.isNullOrEmpty()) findViewById<TextView>(R.id.tv_whatsApp).text =
            userInfoDetailsBean.whatsApp
        if (!userInfoDetailsBean.zalo.isNullOrEmpty()) findViewById<TextView>(R.id.tv_zalo).text =
            userInfoDetailsBean.zalo
        if (!userInfoDetailsBean.facebook.isNullOrEmpty()) findViewById<TextView>(R.id.tv_facebook).text =
            userInfoDetailsBean.facebook
        if (!userInfoDetailsBean.phone.isNullOrEmpty()) findViewById<TextView>(R.id.tv_phone).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        if (!userInfoDetailsBean.vx.isNullOrEmpty()) findViewById<TextView>(R.id.tv_wx).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        if (!userInfoDetailsBean.qq.isNullOrEmpty()) findViewById<TextView>(R.id.tv_qq).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        if (!userInfoDetailsBean.telegram.isNullOrEmpty()) findViewById<TextView>(R.id.tv_telegram).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        if (!userInfoDetailsBean.whatsApp.isNullOrEmpty()) findViewById<TextView>(R.id.tv_whatsApp).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        if (!userInfoDetailsBean.zalo.isNullOrEmpty()) findViewById<TextView>(R.id.tv_zalo).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        if (!userInfoDetailsBean.facebook.isNullOrEmpty()) findViewById<TextView>(R.id.tv_facebook).setTextColor(
            resources.getColor(R.color.color_a3a3a3)
        )
        // "1" maps to man and "2" to woman. Any other non-empty value, such as "0", shows the
        // secrecy label. A null or empty sex clears the text.
        if (!TextUtils.isEmpty(userInfoDetailsBean.sex)) {
            findViewById<TextView>(R.id.tv_sex).text = when (userInfoDetailsBean.sex) {
                "1" -> LanguageManager.getString(R.string.man)
                "2" -> LanguageManager.getString(R.string.woman)
                else -> LanguageManager.getString(R.string.user_info_secrecy)
            }
        } else {
            findViewById<TextView>(R.id.tv_sex).text = ""
        }
        // The server avatar number selects the drawable. For example, avatar 3 loads imgArray[2],
        // which is touxiang3.
        Glide.with(this).load(imgArray[userInfoDetailsBean.avatar - 1])
            .into(findViewById<ImageView>(R.id.iv_head))
    }

}
