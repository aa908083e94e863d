/*
 * A dialog fragment that inflates its layout in onCreateView. It fills the texts and the close
 * handler in onViewCreated, once the view tree exists.
 */
package com.ld.sport.ui.me.businessCooperation.newbusiness_cooperation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ld.sport.R
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.AppSPUtils

/**
 * Share dialog: shows the signed-in user's account as the code to invite with. Tapping close
 * dismisses it.
 */
class ShareQrCodeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.share_qr_code_dialog_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_share_title).text = LanguageManager.getString(R.string.casino_share)
        // The invite code comes from the app's preferences under "user_account", not from a
        // request. Whatever is stored there is shown unchanged.
        view.findViewById<TextView>(R.id.tv_invite_code).text = AppSPUtils.getInstance().getString("user_account")
        view.findViewById<TextView>(R.id.tv_share_close).setOnClickListener { dismiss() }
    }
}
