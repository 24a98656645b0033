/*
 * Runs the account flows of MainActivity under Robolectric against ApiStub: login, registration
 * with email and invite codes, password reset, binding an email or user name in the safe center,
 * device sessions, logout and the session state kept by UserConfig. Each test launches the app,
 * navigates with NavRouter from the main fragment as the UI does, fills view bindings and clicks.
 * It then waits with idleUntil for the expected destination, toast or stored state. setUp calls
 * useStub before every test, and tearDown drains pending work before closeAll, so one test's
 * session does not leak into the next.
 */
package com.sylabex.v

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.sylabex.v.data.DeviceItem
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.databinding.ItemDevicesBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.stub.ApiStub
import com.sylabex.v.ui.MainActivity
import com.sylabex.v.ui.login.BindEmailFragment
import com.sylabex.v.ui.login.BindUserNameFragment
import com.sylabex.v.ui.login.ForgetFragment
import com.sylabex.v.ui.login.LoginFragment
import com.sylabex.v.ui.login.NoLoginFragment
import com.sylabex.v.ui.login.RegisterFragment
import com.sylabex.v.ui.main.MainFragment
import com.sylabex.v.ui.mine.DeviceAdapter
import com.sylabex.v.ui.mine.DeviceFragment
import com.sylabex.v.ui.mine.DeviceViewModel
import com.sylabex.v.ui.mine.SafeAdapter
import com.sylabex.v.ui.mine.SafeCenterFragment
import com.sylabex.v.ui.viewmodel.AppViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AccountTest {
    @Before fun setUp() = useStub()

    /** Lets the app's work in flight (node fetch after a login) end before the next test resets the stand-in. */
    @After fun tearDown() {
        // Twenty rounds of a real 50 ms sleep plus 50 ms of main looper time give background
        // threads about a second to post their results and give the looper a chance to run them;
        // idleFor alone does not wait for other threads.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        closeAll()
    }

    /** Goes from the main screen to [id] the way the app does, and returns its fragment. */
    private inline fun <reified T : Fragment> MainActivity.open(id: Int, go: (Fragment) -> Unit): T {
        // The NavRouter call in go gets the MainFragment as its origin. The wait needs both the
        // destination id and a T fragment, so the fragment returned is the one for that
        // destination.
        go(find<MainFragment>()!!)
        idleUntil("screen $id") { destination() == id && find<T>() != null }
        return find<T>()!!
    }

    private fun codeFor(email: String): String {
        // ApiStub.emailCode stays null until the app's send-code request has reached it, so this
        // waits instead of reading once.
        idleUntil("code for $email") { ApiStub.emailCode(email) != null }
        return ApiStub.emailCode(email)!!
    }

    /**
     * Gives null when the position is beyond the adapter's list. In these tests row 2 holds the
     * bound email, row 3 the user name, and row 4 logs out.
     */
    private fun SafeCenterFragment.hint(position: Int) = (binding.rvSafe.adapter as SafeAdapter).currentList.getOrNull(position)?.hint

    @Test fun noLoginScreenOpensLoginAndRegister() {
        val activity = launchApp()
        activity.open<NoLoginFragment>(R.id.no_login_fragment) { NavRouter.Login.noLogin(it, true) }.binding.btnLogin.performClick()
        idleUntil("login screen") { activity.destination() == R.id.login_fragment }
        activity.navController().popBackStack()
        idleUntil("no-login screen") { activity.find<NoLoginFragment>() != null }
        activity.find<NoLoginFragment>()!!.binding.btnRegister.performClick()
        idleUntil("register screen") { activity.destination() == R.id.register_fragment }
    }

    @Test fun loginByEmailOrUserNameAndWrongPasswordShowsTheServerMessage() {
        val activity = launchApp()
        // Each call navigates to the login screen again and returns the form binding, so a failed
        // attempt can be retried by retyping only the password.
        fun login(account: String, password: String) = activity.open<LoginFragment>(R.id.login_fragment) {
            NavRouter.Login.login(it, true)
        }.binding.apply { etAccount.setText(account); etPwd.setText(password); btnLogin.performClick() }
        val form = login("user@example.com", "wrong-password")
        toast("wrong email or password")
        assertFalse(UserConfig.isAccountLogin())
        form.etPwd.setText("secret123")
        form.btnLogin.performClick()
        idleUntil("main screen as account") { activity.destination() == R.id.main_fragment && UserConfig.isAccountLogin() }
        // Logging out first makes isAccountLogin false, so the next wait can only pass once the
        // user-name login has succeeded.
        UserConfig.logout()
        login("user", "secret123")
        idleUntil("main screen by user name") { activity.destination() == R.id.main_fragment && UserConfig.isAccountLogin() }
    }

    @Test fun registerByEmailWithCodeAndInviteCodeOrByUserName() {
        val activity = launchApp()
        loginAccount()
        // The logged-in account saves an invite code and reads it back from inviteSum; the later
        // registrations that use it are credited to this account.
        val invite = call { RemoteRepository.callAPI { inviteSave() }; RemoteRepository.callAPI { inviteSum() }.data.invite_code }
        UserConfig.logout()
        val register = activity.open<RegisterFragment>(R.id.register_fragment) { NavRouter.Login.register(it) }
        register.binding.tvEmailRegister.performClick()
        val email = register.binding.includeEmailRegister
        email.etAccount.setText("new@example.com")
        email.tvGetVerifyCode.performClick()
        val code = codeFor("new@example.com")
        email.etPwd.setText("secret456")
        email.etEmailCode.setText(code)
        // There are three submits: a bad invite code, then a good one with the email code prefixed
        // by x, then both right. Each server check is seen failing on its own before the success.
        email.etInviteCode.setText("NOPE")
        register.binding.btnLogin.performClick()
        toast("unknown invite code")
        email.etInviteCode.setText(invite)
        email.etEmailCode.setText("x$code")
        register.binding.btnLogin.performClick()
        toast("wrong or expired email code")
        email.etEmailCode.setText(code)
        register.binding.btnLogin.performClick()
        idleUntil("main screen") { activity.destination() == R.id.main_fragment && UserConfig.isAccountLogin() }
        // After logging back in as the inviter, total_count shows the email sign-up counted once;
        // the user-name sign-up below raises it to 2.
        loginAccount()
        assertEquals(1, call { RemoteRepository.callAPI { inviteSum() }.data.total_count })

        UserConfig.logout()
        val byName = activity.open<RegisterFragment>(R.id.register_fragment) { NavRouter.Login.register(it) }
        byName.binding.includeNameRegister.apply { etAccount.setText("user"); etPwd.setText("secret456") }
        byName.binding.btnLogin.performClick()
        toast("user name is taken")
        // The password typed before is still in the field, so only the name changes from the taken
        // one to bob, and the invite code is added.
        byName.binding.includeNameRegister.apply { etAccount.setText("bob"); etInviteCode.setText(invite) }
        byName.binding.btnLogin.performClick()
        idleUntil("main screen by name") { activity.destination() == R.id.main_fragment && UserConfig.isAccountLogin() }
        loginAccount()
        assertEquals(2, call { RemoteRepository.callAPI { inviteSum() }.data.total_count })
    }

    @Test fun emailCodeStartsA60sCountdownAndAnEmptyEmailIsRefused() {
        val activity = launchApp()
        val forget = activity.open<ForgetFragment>(R.id.forget) { NavRouter.Login.forget(it) }
        forget.binding.tvGetVerifyCode.performClick()
        toast(activity.getString(R.string.input_email))
        forget.binding.etEmail.setText("user@example.com")
        forget.binding.tvGetVerifyCode.performClick()
        codeFor("user@example.com")
        // The label may already have ticked once by this check, so both 59s and 60s are accepted.
        idleUntil("countdown") { forget.binding.tvGetVerifyCode.text.matches(Regex("(59|60)s")) }
        // 30 s of looper time brings the label to 29s or 30s. 31 s more makes 61 s in all, past
        // the 60 s, so the label is back to the get text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(forget.binding.tvGetVerifyCode.text.matches(Regex("(29|30)s")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(activity.getString(R.string.get), forget.binding.tvGetVerifyCode.text.toString())
    }

    @Test fun forgetPasswordWithTheEmailCodeLogsOut() {
        val activity = launchApp()
        loginAccount()
        val forget = activity.open<ForgetFragment>(R.id.forget) { NavRouter.Login.forget(it) }.binding
        forget.etEmail.setText("user@example.com")
        forget.tvGetVerifyCode.performClick()
        forget.etEmailCode.setText(codeFor("user@example.com"))
        // A seven-character password is refused with pwd_length_error, and the screen stays open
        // for another try.
        forget.etPwd.setText("short12")
        forget.btnResetPwd.performClick()
        toast(activity.getString(R.string.pwd_length_error))
        forget.etPwd.setText("newsecret1")
        forget.btnResetPwd.performClick()
        // A reset logs the account out to the no-login screen; the logins below prove that the old
        // password fails and the new one works.
        idleUntil("no-login screen") { activity.destination() == R.id.no_login_fragment }
        assertFalse(UserConfig.isAccountLogin())
        assertFalse(await(AppViewModel.login("user@example.com", "secret123")).first)
        assertTrue(await(AppViewModel.login("user@example.com", "newsecret1")).first)
    }

    @Test fun bindEmailAndUserNameFromTheSafeCenter() {
        val activity = launchApp()
        // bob is registered by user name alone through AppViewModel and made current, so the safe
        // center starts with an empty email hint.
        assertTrue(await(AppViewModel.registerUP("bob", "secret456", "", 1)).first)
        AppViewModel.refreshUserInfo()
        val safe = activity.open<SafeCenterFragment>(R.id.safe) { NavRouter.Mine.safe(it) }
        idleUntil("bound user name") { safe.hint(3) == "bob" }
        assertEquals("", safe.hint(2))
        safe.binding.rvSafe.holder(2).itemView.performClick()
        idleUntil("bind email") { activity.find<BindEmailFragment>() != null }
        val bind = activity.find<BindEmailFragment>()!!.binding
        bind.etAccount.setText("bob@example.com")
        bind.tvGetVerifyCode.performClick()
        bind.etEmailCode.setText(codeFor("bob@example.com"))
        bind.btnLogin.performClick()
        toast(activity.getString(R.string.bind_success))
        activity.navController().popBackStack()
        idleUntil("bound email") { activity.find<SafeCenterFragment>()?.hint(2) == "bob@example.com" }

        // carol is then registered by email alone; the same SafeCenterFragment instance must pick
        // up the refreshed user info before row 3 is tapped.
        assertTrue(await(AppViewModel.verifyCode("carol@example.com")).first)
        assertTrue(await(AppViewModel.registerEP("carol@example.com", "secret456", codeFor("carol@example.com"), "")).first)
        AppViewModel.refreshUserInfo()
        val safe2 = activity.find<SafeCenterFragment>()!!
        idleUntil("carol's email") { safe2.hint(2) == "carol@example.com" }
        safe2.binding.rvSafe.holder(3).itemView.performClick()
        idleUntil("bind user name") { activity.find<BindUserNameFragment>() != null }
        activity.find<BindUserNameFragment>()!!.binding.apply { etAccount.setText("carol"); btnLogin.performClick() }
        toast(activity.getString(R.string.bind_success))
        activity.navController().popBackStack()
        idleUntil("bound name") { activity.find<SafeCenterFragment>()?.hint(3) == "carol" }
    }

    @Test fun devicesMarkThisOneAndUnbindingAnotherRevokesItsSession() {
        val activity = launchApp()
        val mine = AppConfig.deviceId
        // One login under another device id and one under the real id give the account two
        // sessions. Restoring deviceId before the second login makes this device the current one.
        AppConfig.deviceId = "other-device"
        loginAccount()
        AppConfig.deviceId = mine
        loginAccount()
        val devices = activity.open<DeviceFragment>(R.id.devices) { NavRouter.Mine.devices(it) }.binding.rvDevices
        idleUntil("two devices") { devices.adapter!!.itemCount == 2 }
        val rows = (devices.adapter as DeviceAdapter).currentList
        // Row order is not fixed, so the current row is found by isCurrent. With two rows, current
        // is 0 or 1, and the other row is 1 - current.
        val current = rows.indexOfFirst { it.isCurrent() }
        assertEquals(listOf(mine, "other-device").sorted(), rows.map { it.equipment_id }.sorted())
        assertEquals(activity.getString(R.string.current_device), devices.row<ItemDevicesBinding>(current).tvUbBind.text)
        devices.row<ItemDevicesBinding>(1 - current).tvUbBind.performClick()
        toast(activity.getString(R.string.un_bind_success))
        // A direct DeviceViewModel fetch after unbinding lists only this device, so the other
        // session is gone on the server side too.
        assertEquals(listOf(mine), await(DeviceViewModel().getDevices())!!.map { it.equipment_id })
    }

    @Test fun aRecycledRowOfThisDeviceHasNoUnbindAction() {
        val adapter = DeviceAdapter()
        var unbound: DeviceItem? = null
        adapter.setOnUnBind { unbound = it }
        fun device(id: String) = DeviceItem("", "", id, 0, 1, "", 1, "")
        adapter.submitList(listOf(device("other-device"), device(AppConfig.deviceId)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // The holder is bound to another device, then rebound to this device. The click after that
        // must not reach the callback, so rebinding has to drop the earlier unbind listener.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.binding.tvUbBind.performClick()
        assertNull(unbound)
    }

    @Test fun logoutFromTheSafeCenterSignsInAgainAsGuest() {
        val activity = launchApp()
        loginAccount()
        // The account token is kept so the guest session started after logout can be shown to hold
        // a different one; a guest is recognized by an empty email.
        val account = UserConfig.authtoken
        val safe = activity.open<SafeCenterFragment>(R.id.safe) { NavRouter.Mine.safe(it) }
        safe.binding.rvSafe.holder(4).itemView.performClick()
        idleUntil("no-login screen") { activity.destination() == R.id.no_login_fragment }
        idleUntil("guest session") { UserConfig.isLogin() && UserConfig.info?.email == "" }
        assertFalse(UserConfig.isAccountLogin())
        assertNotEquals(account, UserConfig.authtoken)
    }

    @Test fun sessionFollowsSaveTokenAndUserInfo() {
        // A Guest token counts as logged in but not as account login; an Account token counts as
        // both, and its second field becomes authtoken.
        UserConfig.saveToken(LoginType.Guest, LoginInfo("t1", "Bearer t1", 0))
        assertTrue(UserConfig.isLogin())
        assertFalse(UserConfig.isAccountLogin())
        UserConfig.saveToken(LoginType.Account, LoginInfo("t2", "Bearer t2", 0))
        assertTrue(UserConfig.isAccountLogin())
        assertEquals("Bearer t2", UserConfig.authtoken)
        // expired_at is in epoch seconds: now + 3600 is an hour ahead, so the account is not
        // expired, while now - 1 is a second past, so it is.
        val now = System.currentTimeMillis() / 1000
        val info = UserInfo("", 0, 0, 0, 0, "a@example.com", now + 3600, 0, 1, 0, 0, 0L, 7, "pay", "a", "", "u", null)
        UserConfig.saveUserInfo(info)
        assertEquals(info, UserConfig.info)
        assertTrue(UserConfig.isVip())
        assertFalse(UserConfig.isExpired())
        UserConfig.saveUserInfo(info.copy(expired_at = now - 1))
        assertTrue(UserConfig.isExpired())
    }
}
