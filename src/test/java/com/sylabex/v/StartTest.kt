/*
 * Holds the helpers every Robolectric test in the package uses to drive the app, and tests the
 * start sequence: guest login, the notice, a refused guest, an expired token and a required
 * update. The main looper only runs when a helper runs it, so every wait goes through idleUntil,
 * which also gives background network threads real time. Activities launched with launchApp are
 * recorded in started, so closeAll can end them after each test. Fragments, including dialogs and
 * nested children, are found by type across the whole fragment tree.
 */
package com.sylabex.v

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.aldavio.base.base.BindingViewHolder
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.stub.ApiStub
import com.sylabex.v.ui.MainActivity
import com.sylabex.v.ui.dialog.MessageDialog
import com.sylabex.v.ui.dialog.NotifyDialog
import com.sylabex.v.ui.home.HomeFragment
import com.sylabex.v.ui.main.MainFragment
import com.sylabex.v.ui.viewmodel.AppViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [cond] holds; network answers arrive on other threads. */
internal fun idleUntil(what: String, cond: () -> Boolean) {
    // The limit is 15 seconds of wall-clock time. The condition is checked before each looper run,
    // so one that already holds returns at once.
    val end = System.currentTimeMillis() + 15_000
    while (!cond()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // The real sleep leaves room for other threads, and each round then advances the looper by
        // 50 ms of its own time.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Runs the main looper until [get] gives a value other than null or false, and returns it. */
internal fun <T> waitFor(what: String, get: () -> T?): T {
    var value: T? = null
    // false counts as not yet, so a Boolean condition can be waited for like a value.
    idleUntil(what) { value = get(); value != null && value != false }
    return value!!
}

/** The view holder at [position] once the list, laid out, has it. */
internal fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder = waitFor("row $position") {
    // Lays the list out at a fixed 1080 by 4000 px on every try, whatever its parent gave it, so
    // rows within that height get holders. Until the row is bound this returns null and the wait
    // repeats.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    findViewHolderForAdapterPosition(position)
}

@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> RecyclerView.row(position: Int): VB = (holder(position) as BindingViewHolder<VB>).binding

/** Waits for [text] as the latest toast, then forgets it. */
internal fun toast(text: String) {
    idleUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }
    // Reset so a later wait for the same text does not match this toast again.
    ShadowToast.reset()
}

/**
 * Shared across tests in the process, and closeAll empties it.
 */
internal val started = mutableListOf<ActivityController<MainActivity>>()

/** Launches the app as the launcher does; with [toMain] it waits for the main tabs and closes the notice. */
internal fun launchApp(toMain: Boolean = true, intent: Intent? = null): MainActivity {
    // A null intent gives the default launch.
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()
    if (toMain) {
        // The notice dialog comes after guest login. Closing it must leave the main fragment as
        // the destination.
        idleUntil("notice") { activity.find<NotifyDialog>() != null }
        activity.find<NotifyDialog>()!!.binding.btnClose.performClick()
        idleUntil("main screen") { activity.destination() == R.id.main_fragment }
    }
    return activity
}

/** Lets calls still in flight resume on the main looper before it is reset for the next test. */
internal fun closeAll() {
    // Ten rounds of 20 ms sleep and 100 ms of looper time let pending answers land while their
    // screens still exist.
    repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    // runCatching lets teardown go on if an activity is already finished or destroyed.
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
}

internal fun MainActivity.destination() = navController().currentDestination?.id

internal fun FragmentActivity.fragments(): List<Fragment> {
    // Each fragment is listed before its children, depth-first.
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(supportFragmentManager)
}

/**
 * Returns the last match that has a view, so a fragment whose view is gone, or an earlier one of
 * the same type, is passed over.
 */
internal inline fun <reified T : Fragment> FragmentActivity.find(): T? =
    fragments().filterIsInstance<T>().lastOrNull { it.view != null }

/** The shown message dialog with that title. */
internal fun FragmentActivity.message(title: Int): MessageDialog? = fragments().filterIsInstance<MessageDialog>()
    .firstOrNull { it.view != null && it.binding.tvDialogTitle.text.toString() == getString(title) }

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = useStub()

    @After fun tearDown() = closeAll()

    @Test fun startLogsInAsGuestAndReachesTheMainTabsAndNotice() {
        val activity = launchApp(toMain = false)
        // Without toMain the notice stays open, and it is itself a navigation destination.
        idleUntil("notice") { activity.find<NotifyDialog>() != null }
        assertEquals("Welcome", activity.find<NotifyDialog>()!!.binding.tvTitle.text.toString())
        assertEquals(R.id.dialog_notify, activity.destination())
        assertTrue(UserConfig.isLogin())
        assertFalse(UserConfig.isAccountLogin())
        assertEquals(3, activity.find<MainFragment>()!!.binding.tabLayout.tabCount)
    }

    @Test fun refusedGuestLoginShowsItsDialog() {
        // Banning this device's id makes the guest login fail, so the start stops on the splash
        // with the guest_account dialog.
        ApiStub.banDevice(AppConfig.deviceId)
        val activity = launchApp(toMain = false)
        idleUntil("guest failure") { activity.message(R.string.guest_account) != null }
        assertEquals(R.id.splash, activity.destination())
        activity.message(R.string.guest_account)!!.binding.tvDone.performClick()
        idleUntil("no-login screen") { activity.destination() == R.id.no_login_fragment }
    }

    @Test fun expiredTokenShowsItsDialogAndSignsInAgainAsGuest() {
        val activity = launchApp()
        val home = activity.find<HomeFragment>()!!
        waitFor("home nodes") { home.binding.rvHomeNode.adapter?.itemCount == 2 }
        // Kept to show that signing in again issued a new token.
        val expired = UserConfig.authtoken
        ApiStub.revokeAll()
        // Emptying the nodes makes their return below prove they were fetched again.
        AppViewModel.homeNodesLiveData.value = emptyList()
        // With every token revoked, refreshing the user info brings up the login_expire dialog.
        AppViewModel.refreshUserInfo()
        idleUntil("expiry dialog") { activity.message(R.string.login_expire) != null }
        // Cancel signs in as a guest again and stays on the main screen.
        activity.message(R.string.login_expire)!!.binding.tvCancel.performClick()
        waitFor("home nodes again") { home.binding.rvHomeNode.adapter?.itemCount == 2 }
        assertEquals(R.id.main_fragment, activity.destination())
        assertNotEquals(expired, UserConfig.authtoken)
        assertFalse(UserConfig.isAccountLogin())
        // The new token must be accepted for an account info call.
        assertTrue(call { RemoteRepository.callAPI { accountInfo() } }.isSuccess())
    }

    @Test fun newerVersionShowsTheUpdateDialog() {
        // A second argument of 1 forces the update: the dialog has no cancel, and done opens the
        // download page for that version.
        ApiStub.setVersion("3.0.2", 1)
        val activity = launchApp()
        idleUntil("update dialog") { activity.message(R.string.force_version_update_title) != null }
        val dialog = activity.message(R.string.force_version_update_title)!!
        assertFalse(dialog.binding.tvCancel.isVisible)
        dialog.binding.tvDone.performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("download/3.0.2"))
    }
}
