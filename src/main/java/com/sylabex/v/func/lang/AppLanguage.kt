/*
 * Applies the app's display language by mapping a LanguageCode to a Locale and writing it into the
 * context's resource configuration; applyLanguage reads the saved choice from FirstConfig and
 * passes it to update.
 */
package com.sylabex.v.func.lang

import android.content.Context
import android.os.LocaleList
import com.sylabex.v.func.config.FirstConfig

object AppLanguage {

    /**
     * 应用配置中保存的语言
     */
    fun applyLanguage(context: Context) {
        update(context, FirstConfig.lang)
    }

    /**
     * 更新App的语言
     */
    fun update(context: Context, code: LanguageCode) {
        compatible(context)
        val local = LanguageCode.convertToLocal(code)

        val resources = context.resources
        val displayMetrics = context.resources.displayMetrics
        val config = context.resources.configuration
        config.setLocale(local)
        // setLocales replaces the whole locale list with this single entry, so resource lookup
        // uses only the chosen locale.
        config.setLocales(LocaleList(local))
        context.createConfigurationContext(config)
        resources.updateConfiguration(config, displayMetrics)
    }

    private fun compatible(context: Context) {

    }
}
