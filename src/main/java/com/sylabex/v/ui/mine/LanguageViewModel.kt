/*
 * Supplies the language choices shown to the user and applies a chosen one. setCurrentLang saves
 * the code in FirstConfig, applies it through AppLanguage, then rebuilds the list so observers of
 * languageMode see the new selection.
 */
package com.sylabex.v.ui.mine

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylabex.v.R
import com.sylabex.v.data.LanguageBean
import com.sylabex.v.func.config.FirstConfig
import com.sylabex.v.func.lang.AppLanguage
import com.sylabex.v.func.lang.LanguageCode

class LanguageViewModel : ViewModel() {

    val languageMode = MutableLiveData<List<LanguageBean>>()

    fun getLanguageMode(context: Context) {
        languageMode.postValue(
            listOf(
                LanguageBean(0, LanguageCode.LANG_EN, context.getString(R.string.change_language_english)),
                LanguageBean(0, LanguageCode.LANG_ZH, context.getString(R.string.change_language_chinese))
            ).onEach {
                // An entry is marked only when its code equals the stored setting, so neither is
                // marked if the setting matches neither code.
                it.isSelect = FirstConfig.lang == it.lang
            }
        )
    }

    fun setCurrentLang(context: Context, data: LanguageBean) {
        FirstConfig.lang = data.lang
        AppLanguage.update(context, data.lang)
        getLanguageMode(context)
    }
}
