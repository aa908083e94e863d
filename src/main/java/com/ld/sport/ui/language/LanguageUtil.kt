package com.ld.sport.ui.language

import com.ld.sport.config.Constant

/**
 * The app's languages and their codes for the sports (FB) API.
 */
object LanguageUtil {

    /**
     * Language code ([Constant.LANGUAGE] form) to its name in that language, in menu order.
     */
    val languageMap: Map<String, String> = linkedMapOf(
        "zh_CN" to "简体中文",
        "en_US" to "English",
        "th_TH" to "ภาษาไทย",
        "vi_VN" to "Tiếng Việt"
    )

    /**
     * The FB API's language: the ISO 639 language of [Constant.LANGUAGE], e.g. "en" for "en_US".
     */
    fun getFbLanguageType(): String {
        return LanguageManager.getLocale(Constant.LANGUAGE).language
    }
}
