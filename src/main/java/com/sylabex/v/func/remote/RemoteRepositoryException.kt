/*
 * Routes shared remote failures into one flow and reacts to them on the main activity. The two
 * emit overloads launch on MainScope and turn server codes or network exceptions into RemoteFailed
 * events. bindActivity collects these events in the activity's lifecycle scope. Since the flow has
 * no replay, events emitted before bindActivity runs are lost. Only token expiry leads to any UI.
 */
package com.sylabex.v.func.remote

import androidx.lifecycle.lifecycleScope
import com.sylabex.v.R
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.MainActivity
import com.sylabex.v.ui.dialog.MessageDialogArgs
import com.sylabex.v.ui.viewmodel.AppViewModel
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 用于接管 [RemoteRepository] 中的公共异常
 */
object RemoteRepositoryException : CoroutineScope by MainScope() {
  /**
   * 全局错误流
   */
  internal val commonErrorFlow = MutableSharedFlow<RemoteFailed>()

  /**
   * 监听和处理错误事件
   */
  fun bindActivity(activity: MainActivity) {
    activity.lifecycleScope.launch {
      // A failure whose code equals the previous one is dropped, so a burst of expired-token
      // responses opens one dialog. The same code passes again only after a different code comes
      // in between.
      commonErrorFlow.distinctUntilChanged { old, new ->
        // 拦截重复错误
        return@distinctUntilChanged old.code == new.code
      }.collectLatest { failed ->
        when (failed) {
          is RemoteFailed.TokenExpire -> showTokenExpire(activity)
          else -> {  // 无需手动处理
            if (failed is RemoteFailed.RequestFailed || failed is RemoteFailed.Timeout) {

            } else if (failed is RemoteFailed.UnKnown) {

            } else {

            }
          }
        }
      }
    }
  }

  /**
   * 显示登录已经过期
   */
  internal fun showTokenExpire(activity: MainActivity) {
    // The loading view stays up until logout finishes and the remote proxies are fetched.
    val loading = activity.showLoading()
    AppViewModel.logout().collectWithOwner(activity) {
      AppViewModel.featRemoteProxies()
      loading.dismiss()
    }
    // The dialog is shown at once and does not wait for logout to finish.
    val args = MessageDialogArgs(
      title = activity.getString(R.string.login_expire),
      content = activity.getString(R.string.login_expire_content),
      done = activity.getString(R.string.re_login),
      cancel = activity.getString(R.string.not_login)
    )
    // Only the done action is set, which opens login. Cancel just closes the dialog.
    NavRouter.Dialog.message(activity.supportFragmentManager, args)
      .setOnDoneAction {
        NavRouter.Login.noLogin(activity.navController(), true)
      }
  }

  /**
   * 服务器异常:
   * 这里是后端需要统一处理的公共接口异常, 比如:
   * token 过期.
   */
  fun emit(code: Int, message: String) = launch {
    when (code) {
      // Code 2 is always treated as token expiry. Other codes count only when the message matches
      // this exact text; anything else is ignored.
      2 -> commonErrorFlow.emit(RemoteFailed.TokenExpire(code, message))
      else -> if (message == "未登录或登陆已过期") {
        commonErrorFlow.emit(
          RemoteFailed.TokenExpire(code, message)
        )
      }
    }
  }

  /**
   * 网络异常:
   * 这里是网络请求层可以捕获的非正常异常, 比如:
   * 404, 500 等.
   */
  fun emit(throwable: Throwable) = launch {
    // HttpException passes its HTTP status as the code. Throwables other than these two types emit
    // nothing.
    when (throwable) {
      is HttpException -> commonErrorFlow.emit(
        RemoteFailed.RequestFailed(
          throwable.code(),
          throwable.message()
        )
      )

      is SocketTimeoutException -> commonErrorFlow.emit(
        RemoteFailed.Timeout()
      )

      else -> Unit
    }
  }
}
