/*
 * Defines two app languages, each with a language tag and an integer code, plus conversions to and
 * from Locale.
 */
package com.sylabex.v.func.lang

import java.util.Locale

enum class LanguageCode(val lang: String, val code: Int) {
    LANG_ZH("zh", 1),
    LANG_EN("en", 2);

    companion object {
        /**
         * Unmatched languages, for example "fr", fall back to LANG_ZH.
         */
        fun convertToCode(locale: Locale) = when {
            locale.language.lowercase(Locale.ROOT).contains(LANG_ZH.lang) -> LANG_ZH
            locale.language.lowercase(Locale.ROOT).contains(LANG_EN.lang) -> LANG_EN
            else -> LANG_ZH
        }

        fun convertToLocal(code: LanguageCode) = when (code) {
            LANG_ZH -> Locale.SIMPLIFIED_CHINESE
            LANG_EN -> Locale.US
        }
    }
}
