/*
 * Copies text to the system clipboard and confirms with a localized toast. Only a Context is
 * needed to reach the clipboard service.
 */
package com.ld.sport.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.ld.sport.R
import com.ld.sport.ui.language.LanguageManager

object CopyUtils {

    /**
     * Puts the text (null as "") on the clipboard and toasts copy_successfully.
     */
    fun copyData(context: Context, text: String?) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip's label, not its content; null text is stored as "" and still
        // replaces the current clip.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        Toast.makeText(context, LanguageManager.getString(R.string.copy_successfully), Toast.LENGTH_SHORT).show()
    }
}
