/*
 * Lets the user choose between two sports platforms. An option is shown, with its name from
 * Constants, only when that platform's flag is on, and the divider shows only when both options
 * do. Tapping an option passes 0 for the first or 1 for the second to success, then dismisses the
 * popup.
 */
package com.ld.sport.ui.sport

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ld.sport.R
import com.ld.sport.config.Constants
import razerdp.basepopup.BasePopupWindow

/**
 * success defaults to a no-op, so a popup built without a callback just closes when an option is
 * tapped.
 */
class SelectPlatformWopupwindow(mContext: Context, success: (platformType: Int) -> Unit = {}) : BasePopupWindow(mContext) {

    var mContext: Context
    var success: (platformType: Int) -> Unit

    init {
        this.mContext = mContext
        this.success = success
        setContentView(R.layout.layout_select_platform_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<TextView>(R.id.tv_name).text = Constants.nameFB
        findViewById<TextView>(R.id.tv_name1).text = Constants.nameIM
        findViewById<TextView>(R.id.tv_name).visibility = if (Constants.isFb) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_name1).visibility = if (Constants.isIM) View.VISIBLE else View.GONE
        // With only one platform enabled, the divider is hidden; with neither, the popup has no
        // option to tap.
        if (Constants.isFb && Constants.isIM) {
            findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.line).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_name).setOnClickListener {
            this.success(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_name1).setOnClickListener {
            this.success(1)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
