package com.sylabex.v.ui.mine

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylabex.v.R
import com.sylabex.v.data.MineItem
import com.sylabex.v.data.api.CommonInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.base.base.MultiItem
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the menu list for the mine screen and serves common info, cached for the life of this
 * ViewModel.
 */
class MineViewModel : ViewModel() {
    val mineLiveData = MutableLiveData<List<MultiItem>>()
    fun initMine(context: Context, isAccountLogin: Boolean) {
        // The first argument of each item is not in ascending order, and the list keeps exactly
        // the order written here.
        val data = if (isAccountLogin) listOf(
            MineItem(
                2,
                R.drawable.icon_mine_vip,
                context.getString(R.string.mine_menu_vip)
            ),
            MineItem(3, R.drawable.icon_mine_safe, context.getString(R.string.mine_menu_safe)),
            MineItem(
                4,
                R.drawable.icon_mine_invite,
                context.getString(R.string.mine_menu_invite)
            ),
            MineItem(8, R.drawable.icon_mine_bind, context.getString(R.string.mine_menu_loss)),
            MineItem(
                6,
                R.drawable.icon_mine_coustomer,
                context.getString(R.string.mine_menu_service)
            ),
            MineItem(7, R.drawable.icon_mine_comment, context.getString(R.string.mine_menu_tg)),
            MineItem(
                9,
                R.drawable.icon_mine_app_email,
                context.getString(R.string.mine_menu_connect_email)
            ),
            MineItem(
                10,
                R.drawable.icon_mine_website,
                context.getString(R.string.mine_menu_website)
            ),
            MineItem(
                11, R.drawable.icon_mine_question, context.getString(R.string.mine_menu_question)
            ),
            MineItem(
                5,
                R.drawable.icon_mine_language,
                context.getString(R.string.mine_menu_language)
            ),
            MineItem(
                12,
                R.drawable.icon_mine_about,
                context.getString(R.string.mine_menu_version),
                "3.0.1"
            )
        ) else listOf(
            MineItem(1, R.drawable.icon_mine_email, context.getString(R.string.mine_menu_login)),
            MineItem(8, R.drawable.icon_mine_bind, context.getString(R.string.mine_menu_loss)),
            MineItem(
                6,
                R.drawable.icon_mine_coustomer,
                context.getString(R.string.mine_menu_service)
            ),
            MineItem(7, R.drawable.icon_mine_comment, context.getString(R.string.mine_menu_tg)),
            MineItem(
                9,
                R.drawable.icon_mine_app_email,
                context.getString(R.string.mine_menu_connect_email)
            ),
            MineItem(
                10,
                R.drawable.icon_mine_website,
                context.getString(R.string.mine_menu_website)
            ),
            MineItem(
                11, R.drawable.icon_mine_question, context.getString(R.string.mine_menu_question)
            ),
            MineItem(
                5,
                R.drawable.icon_mine_language,
                context.getString(R.string.mine_menu_language)
            ),
            MineItem(
                12,
                R.drawable.icon_mine_about,
                context.getString(R.string.mine_menu_version),
                "3.0.1"
            )
        )
        // postValue can be called from any thread; if several posts land before the main thread
        // runs, only the last list is delivered.
        mineLiveData.postValue(data)
    }

    /**
     * Holds only a successful result, so a failed fetch leaves it null and the next call fetches
     * again.
     */
    private val commonInfoCache = AtomicReference<CommonInfo?>(null)

    // Serves the cached info when present; otherwise fetches it, caches it and reports it on the main thread.
    fun getCommonInfo(call: (suspend ((CommonInfo?) -> Unit))? = null) = synchronized(commonInfoCache) {
        // The lock covers only starting the coroutine; the check and fetch run after it is
        // released, so overlapping calls may each fetch.
        viewModelScope.launch {
            commonInfoCache.get()?.let {
                withContext(Dispatchers.Main) {
                    call?.invoke(it)
                }
                // A cache hit skips the network call entirely.
                return@launch
            }
            // With no callback given, this still fills the cache for later calls.
            RemoteRepository.callAPI { setInfo() }.onSuccess {
                commonInfoCache.set(it)
                withContext(Dispatchers.Main) {
                    call?.invoke(it)
                }
            }.onFailed {
                withContext(Dispatchers.Main) {
                    // Failure is reported as null and never cached.
                    call?.invoke(null)
                }
            }
        }
    }
}
