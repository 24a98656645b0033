/*
 * Singleton view model that runs account actions (guest login, registration, login, password
 * reset, account and email binding, logout), user info refresh, version checks, tips, ads and node
 * loading. One-shot account actions return cold flows built from block lambdas, so nothing is sent
 * until a caller collects them; these blocks report a success flag paired with a ResponseFailed.
 * The other actions go through the inherited launch and publish their results to the LiveData
 * fields. Node loading takes the user info, pulls remote nodes, measures their delay and caches
 * them in NodeConfig before a node is selected and the home list is built. Login and email
 * registration save the token first and then start a remote node reload.
 */
package com.sylabex.v.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.sylabex.v.data.ADContent
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.data.api.VersionInfo
import com.sylabex.v.func.config.NodeConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.proxy.ProxyTest
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.libs.VPNMode
import com.sylabex.v.ui.nodes.ProxyParse
import java.util.concurrent.atomic.AtomicBoolean
import com.sylabex.v.data.api.EmailBindRequestBody
import com.sylabex.v.data.api.LogoutRequestBody
import com.sylabex.v.data.api.RegisterRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.libs.XRayProxyClient
import com.sylabex.v.ui.login.checkVersionRequest
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AppViewModel : AppBaseViewModel() {

    /**
     * Posted by featUserInfo with either the fresh or the cached info, and by refreshUserInfoBlock
     * with the cached copy before the fetch, so observers may see two values per refresh.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>()

    /**
     * Set only when a version check succeeds.
     */
    val appVersionLiveData = MutableLiveData<VersionInfo?>()

    /**
     * Serializes featUserInfo, so a refresh and a node load running together save and post user
     * info one after the other.
     */
    private val userInfoMutex = Mutex()

    /**
     * True while a version request is in flight; see checkVersionBlock.
     */
    private val isCheckVersion = AtomicBoolean(false)

    val tipsLiveData = MutableLiveData<List<String>>()

    val advertisementListLiveData = MutableLiveData<List<ADContent>>()

    /**
     * 游客登录
     */
    fun guestLogin() = flow(block = guestLoginBlock())

    /**
     * 获取验证码
     */
    fun verifyCode(email: String) = flow(block = verifyCodeBlock(email))

    /**
     * 邮箱和邮箱验证码注册
     */
    fun registerEP(
        email: String,
        password: String,
        emailCode: String,
        inviteCode: String,
    ) = flow(block = registerEPBlock(email, password, emailCode, inviteCode))

    /**
     * 用户名密码注册
     *
     * @param name 用户名
     * @param password 密码
     * @param inviteCode 邀请码
     * @param loginType 登录类型
     */
    fun registerUP(
        name: String,
        password: String,
        inviteCode: String,
        loginType: Int,
    ) = flow(block = registerUPBlock(name, password, inviteCode, loginType))

    /**
     * 登录接口
     *
     * @param email 邮箱
     * @param password 密码
     */
    fun login(
        email: String,
        password: String,
    ) = flow(block = loginBlock(email, password))

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() = launch { refreshUserInfoBlock() }

    /**
     * 获取用户信息
     *
     * @param onResult 用户信息回调
     */
    fun featUserInfo(onResult: (UserInfo?) -> Unit) =
        launch { featUserInfoBlock(onResult) }

    /**
     * 用户信息请求
     *
     * @return 最新用户信息
     */
    internal suspend fun featUserInfo(): UserInfo? = userInfoMutex.withLock {
        // On failure the cached UserConfig.info is returned and posted instead, so callers get
        // null only when the request fails and nothing is cached.
        val response = RemoteRepository.callAPI { accountInfo() }
        if (response.isSuccess()) {
            val userInfo = response.data.data
            UserConfig.saveUserInfo(userInfo)
            userInfoLiveData.postValue(userInfo)
            // Free accounts are switched to VPNMode.Rule on every successful fetch, not just the
            // first one.
            if (userInfo.user_type == "free") {
                setSelectMode(VPNMode.Rule)
            }
            userInfo
        } else {
            // apply returns the cached value itself, so it becomes the result of withLock after
            // being posted.
            UserConfig.info.apply { userInfoLiveData.postValue(this) }
        }
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(
        email: String,
        password: String,
        emailCode: String,
    ) = flow(block = forgetPasswordBlock(email, password, emailCode))

    /**
     * 退出登录
     */
    fun logout() = flow(block = logoutBlock())

    /**
     * 绑定账号
     */
    fun bindAccount(userName: String) = flow(block = bindAccountBlock(userName))

    /**
     * 绑定邮箱
     */
    fun bindEmail(
        email: String,
        emailCode: String,
    ) = flow(block = bindEmailBlock(email, emailCode))

    /**
     * 检查版本
     */
    fun checkVersion() = launch { checkVersionBlock() }

    /**
     * 获取提示语
     */
    fun getTips() = launch { getTipsBlock() }

    /**
     * 查询广告列表
     */
    @SuppressLint("CheckResult")
    fun advertisementList() = launch {
        // A failed response leaves the previous ad list in place.
        val response = RemoteRepository.callAPI { advertisementList() }
        if (response.isSuccess()) {
            advertisementListLiveData.postValue(response.data)
        }
    }

    /**
     * 广告点击量
     */
    fun advertisementClick(id: Int) = launch {
        // The response is discarded; only the request matters.
        RemoteRepository.callAPI { advertisementClick(id) }
    }

    /**
     * 批量测试Tcp
     *
     * @param proxies 节点列表
     * @return 节点列表和节点Tcp测试结果
     */
    private suspend fun suspendInvokeProxyDelay(proxies: List<Proxy>): List<Proxy> {
        // An empty list skips the delay test entirely.
        if (proxies.isEmpty()) return proxies
        val items = proxies.map { Triple(it.name, it.address, it.port) }
        val result = ProxyTest.testDelay(items)
        // Nodes missing from the test result get delay 65535, so they sit behind every measured
        // delay. Results are keyed by name, so nodes sharing a name share one result.
        return proxies.map { it.copy(delay = result[it.name] ?: ProxyTest.TIME_OUT_DELAY) }
    }

    /**
     * 拉取远程节点
     *
     * @param useCache 远程节点为空时是否使用缓存节点
     */
    private suspend fun featProxies(useCache: Boolean = true): List<Proxy> {
        // A failed request counts as an empty node list rather than an error.
        val serverResponse = RemoteRepository.callAPI { nodeListV2() }
        val data =
            if (serverResponse.isSuccess()) serverResponse.data else emptyList()
        val parsedResult = ProxyParse.parseProxyList(data)
        val result = suspendInvokeProxyDelay(parsedResult)
        // The cache is written only when nodes came back, so a failed or empty fetch never
        // overwrites saved nodes.
        if (result.isNotEmpty()) {
            NodeConfig.saveProxyList(result)
        }
        // Example: the request fails. With useCache true the saved list is returned; with false
        // the result is empty.
        return if (result.isEmpty() && useCache) {
            NodeConfig.getProxyList()
        } else {
            result
        }
    }

    /**
     * 添加自定义免费节点, 选择节点并设置当前节点和首页节点列表
     */
    private fun extractedProxies(
        proxies: List<Proxy>,
        userInfo: UserInfo,
    ) {
        // The custom free node is added first, so selection, the current list and the home list
        // all include it.
        val newData = addCustomFreeProxy(proxies)
        selectProxy(userInfo, newData)
        resetAndSetCurrentProxies(newData)
        parseHomeNodeList(userInfo, newData)
    }

    /**
     * 拉取远程节点
     */
    fun featRemoteProxies() = launch { featRemoteProxiesBlock() }

    /**
     * 拉取缓存节点
     */
    fun featCacheProxies() = launch { featCacheProxiesBlock() }

    private suspend fun featRemoteProxiesBlock() {
        // Returns early only when there is neither fresh nor cached user info, because
        // featUserInfo falls back to the cache.
        val userInfo = featUserInfo() ?: return
        val proxies = featProxies()
        // No node at all: home leaves its loading text for node_load_failed.
        if (proxies.isEmpty()) homeNodesLiveData.postValue(emptyList()) else extractedProxies(proxies, userInfo)
    }

    /**
     * Network-free counterpart of featRemoteProxiesBlock; unlike it, this posts nothing to the
     * home list when no nodes are saved.
     */
    private fun featCacheProxiesBlock() {
        val userInfo = UserConfig.getInfo() ?: return
        val proxies = NodeConfig.getProxyList()
        if (proxies.isNotEmpty()) extractedProxies(proxies, userInfo)
    }

    /**
     * Passing this collector lets guestLogin emit straight into the returned flow.
     */
    private fun guestLoginBlock(): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit =
        { guestLogin(this) }

    /**
     * The full package path reaches the top-level verifyCode; unqualified, the call would bind to
     * this object's own verifyCode and build a new flow recursively.
     */
    private fun verifyCodeBlock(email: String): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit =
        { emitAll(com.sylabex.v.ui.viewmodel.verifyCode(email)) }

    private fun registerUPBlock(
        name: String,
        password: String,
        inviteCode: String,
        loginType: Int,
    ): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit =
        { emitAll(com.sylabex.v.ui.viewmodel.registerUP(name, password, inviteCode, loginType)) }

    /**
     * Emits exactly one pair, true with null on success or false with the failure.
     */
    private fun loginBlock(email: String, password: String): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit = {
        RemoteRepository.callAPI { loginRequest(this, email, password) }.onSuccess { bean ->
            UserConfig.saveToken(LoginType.Account, bean.data)
            // This starts a separate job, so success is emitted without waiting for nodes; the
            // token is saved first so the node fetch uses the new account.
            featRemoteProxies()
            emit(Pair(true, null))
        }.onFailed { emit(Pair(false, it)) }
    }

    private fun logoutBlock(): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit = {
        // The server result is ignored; the local session is cleared either way
        RemoteRepository.callAPI {
            // The device id tells the server which device is leaving.
            loginOut(LogoutRequestBody(AppConfig.deviceId))
        }

        UserConfig.logout()
        XRayProxyClient.forceStop()

        // The device is signed in again as a guest; the guest login's result is reported.
        guestLogin(this)
    }

    /**
     * Runs in a new IO scope rather than the scope of the calling launch, so cancelling that
     * launch does not stop this work.
     */
    private fun refreshUserInfoBlock() {
        CoroutineScope(Dispatchers.IO).launch {
            // Show the cached info first, then fetch a fresh copy
            UserConfig.getInfo()?.let {
                userInfoLiveData.postValue(it)
            }
            featUserInfo()
        }
    }

    private fun registerEPBlock(
        email: String,
        password: String,
        emailCode: String,
        inviteCode: String
    ): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit = {

        RemoteRepository.callAPI {
            registerEP(
                RegisterRequestBody(
                    email,
                    password,
                    emailCode,
                    inviteCode,
                    AppConfig.deviceId
                )
            )
        }.onSuccess {
            // As in loginBlock: the token is saved before the node reload, and the result is
            // emitted without waiting for it.
            UserConfig.saveToken(LoginType.Account, it.data)
            featRemoteProxies()
            emit(Pair(true, null))
        }.onFailed { emit(Pair(false, it)) }

    }

    /**
     * The callback is wrapped in FeatUserInfo, which is invoked inside the caller's
     * CoroutineScope.
     */
    private suspend fun CoroutineScope.featUserInfoBlock(onResult: (UserInfo?) -> Unit) =
        with(FeatUserInfo(onResult)) { invoke() }

    /**
     * The ForgetPassword instance is invoked with this collector, so its emissions become the
     * flow's output.
     */
    private fun forgetPasswordBlock(
        email: String,
        password: String,
        emailCode: String,
    ): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit =
        { ForgetPassword(email, password, emailCode)(this) }

    /**
     * The explicit FlowCollector receiver resolves to the collector extension, not to this
     * object's bindAccount, which would only build another flow.
     */
    private fun bindAccountBlock(userName: String): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit =
        { this.bindAccount(userName) }

    /**
     * On success, EmailBindSuccess receives this collector and the response and decides what to
     * emit; on failure false is emitted with the error.
     */
    private fun bindEmailBlock(
        email: String,
        emailCode: String,
    ): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit = {
        val call = EmailBindCall(EmailBindRequestBody(email, emailCode))
        RemoteRepository.callAPI { call(this) }
            .onSuccess { EmailBindSuccess(this)(it) }
            .onFailed { emit(Pair(false, it)) }
    }

    /** The version is checked once at a time; the flag clears when the answer comes. */
    private suspend fun checkVersionBlock() {
        // compareAndSet lets one check through at a time: with two calls at once, the first flips
        // false to true and the second sees true and returns.
        if (!isCheckVersion.compareAndSet(false, true)) return
        RemoteRepository.callAPI { checkVersionRequest(this) }.onSuccess {
            // The flag is cleared on both success and failure so that a later check can run.
            isCheckVersion.set(false)
            appVersionLiveData.postValue(it)
        }.onFailed {
            isCheckVersion.set(false)
        }
    }

    /**
     * The full package path reaches the top-level getTips; unqualified, the call would bind to
     * this object's getTips and launch itself again.
     */
    private suspend fun getTipsBlock() = com.sylabex.v.ui.viewmodel.getTips()

}
