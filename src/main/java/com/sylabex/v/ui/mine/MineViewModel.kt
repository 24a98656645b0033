/*
 * Supplies the profile screen with its menu rows and with shared info from the server. initMine
 * picks one of two fixed row lists by login state and posts it to mineLiveData for an observer to
 * render. getCommonInfo launches a coroutine in the view model scope that answers from an
 * in-memory cache when it is filled. Otherwise it requests the info through RemoteRepository,
 * stores a successful result, and passes the result, or null on failure, to the optional callback
 * on the main thread.
 */
package com.sylabex.v.ui.mine

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylabex.v.BuildConfig
import com.sylabex.v.R
import com.sylabex.v.data.MineItem
import com.sylabex.v.data.api.CommonInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.base.base.MultiItem
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel : ViewModel() {
    /**
     * Holds the latest row list; observers get a new list each time initMine runs, since each call
     * builds a fresh one.
     */
    val mineLiveData = MutableLiveData<List<MultiItem>>()
    fun initMine(context: Context, isAccountLogin: Boolean) {
        // Logged-in users get eleven rows headed by pay, safe and invite; others get nine headed
        // by login. From the loss row to the version row both lists keep the same order, and only
        // the version row carries a fourth value, the app's version name.
        val data = if (isAccountLogin) listOf(
            MineItem(
                MineItem.TYPE_PAY,
                R.drawable.icon_mine_vip,
                context.getString(R.string.mine_menu_vip)
            ),
            MineItem(MineItem.TYPE_SAFE, R.drawable.icon_mine_safe, context.getString(R.string.mine_menu_safe)),
            MineItem(
                MineItem.TYPE_INVITE,
                R.drawable.icon_mine_invite,
                context.getString(R.string.mine_menu_invite)
            ),
            MineItem(MineItem.TYPE_LOSS, R.drawable.icon_mine_bind, context.getString(R.string.mine_menu_loss)),
            MineItem(
                MineItem.TYPE_SERVER,
                R.drawable.icon_mine_coustomer,
                context.getString(R.string.mine_menu_service)
            ),
            MineItem(MineItem.TYPE_TG, R.drawable.icon_mine_comment, context.getString(R.string.mine_menu_tg)),
            MineItem(
                MineItem.TYPE_APP_EMAIL,
                R.drawable.icon_mine_app_email,
                context.getString(R.string.mine_menu_connect_email)
            ),
            MineItem(
                MineItem.TYPE_TO_WEBSITE,
                R.drawable.icon_mine_website,
                context.getString(R.string.mine_menu_website)
            ),
            MineItem(
                MineItem.TYPE_QUESTION, R.drawable.icon_mine_question, context.getString(R.string.mine_menu_question)
            ),
            MineItem(
                MineItem.TYPE_LANGUAGE,
                R.drawable.icon_mine_language,
                context.getString(R.string.mine_menu_language)
            ),
            MineItem(
                MineItem.TYPE_VERSION,
                R.drawable.icon_mine_about,
                context.getString(R.string.mine_menu_version),
                BuildConfig.VERSION_NAME
            )
        ) else listOf(
            MineItem(MineItem.TYPE_LOGIN, R.drawable.icon_mine_email, context.getString(R.string.mine_menu_login)),
            MineItem(MineItem.TYPE_LOSS, R.drawable.icon_mine_bind, context.getString(R.string.mine_menu_loss)),
            MineItem(
                MineItem.TYPE_SERVER,
                R.drawable.icon_mine_coustomer,
                context.getString(R.string.mine_menu_service)
            ),
            MineItem(MineItem.TYPE_TG, R.drawable.icon_mine_comment, context.getString(R.string.mine_menu_tg)),
            MineItem(
                MineItem.TYPE_APP_EMAIL,
                R.drawable.icon_mine_app_email,
                context.getString(R.string.mine_menu_connect_email)
            ),
            MineItem(
                MineItem.TYPE_TO_WEBSITE,
                R.drawable.icon_mine_website,
                context.getString(R.string.mine_menu_website)
            ),
            MineItem(
                MineItem.TYPE_QUESTION, R.drawable.icon_mine_question, context.getString(R.string.mine_menu_question)
            ),
            MineItem(
                MineItem.TYPE_LANGUAGE,
                R.drawable.icon_mine_language,
                context.getString(R.string.mine_menu_language)
            ),
            MineItem(
                MineItem.TYPE_VERSION,
                R.drawable.icon_mine_about,
                context.getString(R.string.mine_menu_version),
                BuildConfig.VERSION_NAME
            )
        )
        // postValue may be called from any thread and delivers on the main thread later; if two
        // calls land before delivery, observers see only the later list.
        mineLiveData.postValue(data)
    }

    /**
     * Only a successful fetch below writes this, so it stays null until then, and a failure leaves
     * it empty for the next call to retry.
     */
    private val commonInfoCache = AtomicReference<CommonInfo?>(null)

    // Serves the cached info when present; otherwise fetches it, caches it and reports it on the main thread.
    fun getCommonInfo(call: (suspend ((CommonInfo?) -> Unit))? = null) = synchronized(commonInfoCache) {
        // The launched Job is the value of the synchronized block and so the return value of
        // getCommonInfo; the coroutine is cancelled with the view model.
        viewModelScope.launch {
            commonInfoCache.get()?.let {
                withContext(Dispatchers.Main) {
                    call?.invoke(it)
                }
                // Ends the coroutine so that a cached value never triggers a network request.
                return@launch
            }
            RemoteRepository.callAPI { setInfo() }.onSuccess {
                commonInfoCache.set(it)
                withContext(Dispatchers.Main) {
                    // A null callback still fetches and caches, so a caller can use this to fill
                    // the cache ahead of time.
                    call?.invoke(it)
                }
            }.onFailed {
                withContext(Dispatchers.Main) {
                    // Callers must treat null as failure, since the cached path never passes null.
                    call?.invoke(null)
                }
            }
        }
    }
}
