package com.sylabex.v.func.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.sylabex.v.func.lang.LanguageCode

object FirstConfig {

    private lateinit var sp: SharedPreferences

    private var defLanguage: LanguageCode = LanguageCode.LANG_ZH

    /**
     * Must run before lang is read or set, because sp is lateinit and they would throw.
     */
    fun init(context: Context) {
        sp = context.getSharedPreferences("first", Context.MODE_PRIVATE)
        val localeList = Resources.getSystem().configuration.locales
        // Falls back to LANG_ZH when the system reports no locales.
        defLanguage = if (!localeList.isEmpty) {
            val locale = localeList[0]
            LanguageCode.convertToCode(locale)
        } else {
            LanguageCode.LANG_ZH
        }
    }

    var lang: LanguageCode
    set(lang) {
        val editor = sp.edit()
        editor.putString("app.language", lang.lang)
        editor.putInt("app.language.code", lang.code)
        editor.apply()
    }

    get() {
        val lang = sp.getString("app.language", null) ?: return defLanguage
        val code = sp.getInt("app.language.code", defLanguage.code);
        // Both name and code must match one entry; a stale pair yields defLanguage.
        return LanguageCode.values().find { it.lang == lang && it.code == code } ?: defLanguage
    }
}
