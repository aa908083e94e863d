package com.ld.sport.ui.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import com.ld.sport.config.Constant
import java.util.Locale

/**
 * Reads the app's strings in the in-app language ([Constant.LANGUAGE]), which may differ from the
 * device language. The application hands over its context in [init].
 */
object LanguageManager {

    private var appContext: Context? = null

    /** Language of [localizedResources]; they are rebuilt when [Constant.LANGUAGE] changes. */
    private var resourcesLanguage: String? = null
    private var localizedResources: Resources? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        resourcesLanguage = null
        localizedResources = null
    }

    fun getString(@StringRes id: Int): String {
        return getResources().getString(id)
    }

    /**
     * "en_US" gives Locale("en", "US"); a code without a country gives the bare language.
     */
    fun getLocale(language: String): Locale {
        val parts = language.split("_")
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }

    private fun getResources(): Resources {
        val context = appContext ?: throw IllegalStateException("LanguageManager.init was not called")
        val language = Constant.LANGUAGE
        val cached = localizedResources
        if (cached != null && language == resourcesLanguage) {
            return cached
        }
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(getLocale(language))
        val resources = context.createConfigurationContext(configuration).resources
        localizedResources = resources
        resourcesLanguage = language
        return resources
    }
}
