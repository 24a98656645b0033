/*
 * Wraps the account and app-info server calls for the screens. Most operations are cold flows:
 * nothing is requested until a caller collects, and each emits a pair of a success flag and the
 * failure, which is null on success. Operations that feed screen state run in viewModelScope and
 * post to userInfoLiveData or appVersionLiveData. UserConfig keeps the cached user:
 * refreshUserInfo and featUserInfo save to it on success and fall back to it on failure.
 */
package com.sylabex.v.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylabex.v.data.ADContent
import com.sylabex.v.data.api.AccountBindRequestBody
import com.sylabex.v.data.api.ChangePwdRequestBody
import com.sylabex.v.data.api.EmailBindRequestBody
import com.sylabex.v.data.api.LogoutRequestBody
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.data.api.VersionInfo
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.libs.XRayProxyClient
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class UserViewModel : ViewModel() {

    /**
     * Nullable because the failure paths post UserConfig.info, which may have no cached user;
     * postValue lets coroutines set it from any thread.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>()
    /**
     * Null means the version check failed; it is set at most once per view model because of
     * isCheckVersion.
     */
    val appVersionLiveData = MutableLiveData<VersionInfo?>()

    fun guestLogin(): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository.callAPI(call = appLoginRequest())
            .onSuccess {
                // What is emitted on success is left to guestLoginSuccess, which gets both the
                // view model and this collector.
                guestLoginSuccess(this@UserViewModel, this@flow, it)
            }
            .onFailed { failed ->
                emit(Pair(false, failed))
            }
    }

    fun verifyCode(email: String): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository.callAPI { verifyCode(email) }
            .onSuccess {
                emit(Pair(true, null))
            }
            .onFailed { failed ->
                emit(Pair(false, failed))
            }
    }


    /**
     * On success nothing is emitted here; the pair comes from the login flow, so a registration
     * that succeeds followed by a failed login still emits false.
     */
    fun registerEP(
        email: String,
        password: String,
        emailCode: String,
        inviteCode: String
    ): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository
            .callAPI { registerEmailRequest(this, email, password, emailCode, inviteCode) }
            .onSuccess {
                // A fresh account is logged in right away
                login(email, password).collect { res ->
                    emit(res)
                }
            }.onFailed { failed ->
                emit(Pair(false, failed))
            }
    }

    fun registerUP(
        name: String,
        password: String,
        inviteCode: String,
        loginType: Int
    ): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        // Whatever is emitted is decided by registerUpFlow; this wrapper only delays the call
        // until collection.
        registerUpFlow(this@UserViewModel, name, password, inviteCode, loginType)
    }

    fun login(email: String, password: String): Flow<Pair<Boolean, ResponseFailed?>> =
        flow(block = loginFlow(this, email, password))

    fun refreshUserInfo(): Job = viewModelScope.launch {
        // Show the cached user first, then the server's copy
        UserConfig.info?.run {
            userInfoLiveData.postValue(this)
        }
        RemoteRepository.callAPI { accountInfoRequest(this) }
            .onSuccess {
                UserConfig.saveUserInfo(it.data)
                userInfoLiveData.postValue(it.data)
            }
            .onFailed {
                // After a failure, observers get the cached user a second time, or null if nothing
                // is cached.
                userInfoLiveData.postValue(UserConfig.info)
            }
    }

    /**
     * Unlike refreshUserInfo, this posts no cached value first, and on failure it hands the cached
     * user only to the callback, leaving the LiveData unchanged.
     */
    fun featUserInfo(onResult: (UserInfo?) -> Unit): Job =
        viewModelScope.launch {
            val data = RemoteRepository.callAPI { accountInfoRequest(this) }
            if (data.isSuccess()) {
                UserConfig.saveUserInfo(data.data.data)
                userInfoLiveData.postValue(data.data.data)

                // The callback runs inside the viewModelScope coroutine, after the user has been
                // saved and posted.
                onResult(data.data.data)
            } else {
                onResult(UserConfig.info)
            }
        }

    fun forgetPassword(
        email: String,
        password: String,
        emailCode: String
    ): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository.callAPI {
            forgetPasswordRequest(this, ChangePwdRequestBody(email, password, emailCode))
        }.onSuccess {
            emit(Pair(true, null))
        }.onFailed { failed ->
            emit(Pair(false, failed))
        }
    }

    fun logout(): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        val body = LogoutRequestBody(AppConfig.deviceId)
        // The result of this first call is not checked; only the guest login that follows decides
        // what is emitted.
        RemoteRepository.callAPI { loginOut(body) }
        // Local session and proxy are cleared whatever the server answered
        UserConfig.logout()
        XRayProxyClient.forceStop()
        // Once the session is cleared, a new guest login is made. Its success handler comes from
        // logoutSuccess.
        RemoteRepository.callAPI(call = appLoginRequest())
            .onSuccess(logoutSuccess(this@UserViewModel, this@flow))
            .onFailed {
                emit(Pair(false, it))
            }
    }

    fun bindAccount(userName: String): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository.callAPI { accountBind(AccountBindRequestBody(userName)) }
            .onSuccess {
                // refreshUserInfo launches its own job, so the success pair is emitted without
                // waiting for the new user info.
                refreshUserInfo()
                emit(
                    Pair(true, null)
                )
            }
            .onFailed {
                emit(
                    Pair(false, it)
                )
            }

    }

    fun bindEmail(email: String, emailCode: String): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository.callAPI { emailBind(EmailBindRequestBody(email, emailCode)) }.onSuccess {
            // The same as bindAccount: the refresh runs alongside the emission and is not awaited.
            refreshUserInfo()
            emit(
                Pair(true, null)
            )
        }.onFailed {
            emit(
                Pair(false, it)
            )
        }
    }


    fun checkVersion(): Job = viewModelScope.launch {
        // The version is checked only once per view model
        if (!isCheckVersion.compareAndSet(false, true)) return@launch
        RemoteRepository.callAPI { checkVersionRequest(this) }
            .onSuccess {
                appVersionLiveData.postValue(it)
            }
            .onFailed {
                appVersionLiveData.postValue(null)
            }
    }

    fun getTips(): Flow<List<String>> = flow {
        RemoteRepository.callAPI { noticeList() }.onSuccess {
            emit(it.map { n -> n.content })
        }.onFailed {
            // Failure and an empty notice list both give an empty list, so collectors cannot tell
            // them apart.
            emit(emptyList())
        }
    }

    /**
     * It is initialised when the view model is constructed, so it is ready before checkVersion can
     * run, even though it is declared below it.
     */
    internal val isCheckVersion = AtomicBoolean(false)


    fun advertisementList(): Flow<List<ADContent>> = flow {
        RemoteRepository.callAPI { advertisementList() }.onSuccess {
            emit(it)
        }.onFailed {
            // The same empty-list fallback as getTips.
            emit(emptyList())
        }
    }

    /**
     * The click is reported without waiting, and its result is ignored.
     */
    fun advertisementClick(id: Int): Job = viewModelScope.launch {
        RemoteRepository.callAPI { advertisementClick(id) }
    }


}
