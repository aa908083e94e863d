/*
 * Drives a two-kind banner: the page at data index 0 holds a nested list of contact channels, and
 * every other page shows a two-line tip. getItemViewType maps the banner position through
 * getRealPosition to view type 1 or 2, onCreateHolder inflates the matching layout, and onBindView
 * fills it. The channel list comes from commnicataionLists, which callers must fill before the
 * first page binds. Tapping a channel opens Telegram or WhatsApp by link, and any other name
 * copies its id to the clipboard.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.sport.R
import com.ld.sport.http.HttpBody
import com.ld.sport.ui.language.LanguageManager
import com.luck.picture.lib.tools.ToastUtils
import com.youth.banner.adapter.BannerAdapter

class ApplyCooperationAdapter(
    mDatas: ArrayList<String>
) : BannerAdapter<String, RecyclerView.ViewHolder>(mDatas) {
    var list: ArrayList<String> = mDatas

    /**
     * Channel entries for the first page, read each time that page binds, so a later change shows
     * only after it binds again.
     */
    var commnicataionLists: ArrayList<HttpBody.BusinessAgencyCommunicationDataBean> = arrayListOf()

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            FirstViewHolder(
                LayoutInflater.from(parent!!.context).inflate(
                    R.layout.item_apply_cooperation_first, parent, false
                )
            )
        } else {
            LastViewHolder(
                LayoutInflater.from(parent!!.context).inflate(
                    R.layout.item_apply_cooperation_last, parent, false
                )
            )
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: String?, position: Int, size: Int) {
        when (holder) {
            is FirstViewHolder -> {
                // A fresh ApplyCooperationFirstAdapter is made on every bind, so the click
                // listener reads from the list just set.
                val rvView = holder.itemView.findViewById<RecyclerView>(R.id.rv_view)
                val adapter = ApplyCooperationFirstAdapter()
                adapter.setNewInstance(commnicataionLists)
                rvView.adapter = adapter
                adapter.setOnItemClickListener { _, _, positionApplyCooperation ->
                    val communication = adapter.data[positionApplyCooperation]
                    // The branch is picked by exact, case-sensitive name; these strings must match
                    // the ones ApplyCooperationFirstAdapter uses for the button label, or the
                    // label and the action disagree.
                    when (communication.name) {
                        "Telegram" -> {
                            val intent =
                                telegramIntent(
                                    holder.itemView.context,
                                    communication.id,
                                )
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's
                            // context is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            holder.itemView.context.startActivity(intent)
                        }
                        "WhatsApp" -> {
                            val uri: String = java.lang.String.format(
                                "https://api.whatsapp.com/send?phone=%s",
                                communication.id
                            )
                            val intent = Intent(Intent.ACTION_VIEW,
                                Uri.parse(uri))
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            holder.itemView.context.startActivity(intent)
                        }
                        else -> {
                            copyData(holder.itemView.context, communication.id)
                        }
                    }
                }

            }
            is LastViewHolder -> {
                val tvTipTitle = holder.itemView.findViewById<TextView>(R.id.tv_title_tips)
                // Both tip strings are read from LanguageManager at bind time and joined by a
                // newline.
                tvTipTitle.text = LanguageManager.getString(R.string.user_business_tip2) + "\n" +
                        LanguageManager.getString(R.string.user_business_tip3)
            }
        }
    }

    /**
     * 进入Telegram
     *
     * @param context  Context
     * @param telegram Telegram帐号
     * @return Intent
     */
    private fun telegramIntent(context: Context, telegram: String): Intent {
        val uri: String = java.lang.String.format("https://t.me/%s", telegram)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * 复制文字到剪切板
     *
     * @param content  文字
     */
    fun copyData(mContext: Context , content:String) {
        // The clip gets the label "text", and the toast confirms the copy in the current language.
        val cm = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("text", content) // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtils.s(mContext, LanguageManager.getString(R.string.copy_successfully)) //显示toast
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the banner's position, which can be offset for looping, into the
        // data index, so only index 0 gets type 1.
        return if (getRealPosition(position) == 0) 1 else 2
    }

    class FirstViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
