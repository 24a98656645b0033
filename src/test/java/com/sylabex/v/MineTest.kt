/*
 * Exercises the account tab of MainActivity under Robolectric and the value rules behind it, and
 * supplies the call, await and loginAccount helpers that the other tests share. Each UI test
 * launches the app through launchApp, reaches the tab through mine, and taps rows through click.
 * click finds a row by its item type, not by a fixed position, so reordering the menu only breaks
 * the order assertions. Pages the app starts are read back in start order through opened, and
 * copied text through clip.
 */
package com.sylabex.v

import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Environment
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.sylabex.v.data.MineItem
import com.sylabex.v.data.api.VersionInfo
import com.sylabex.v.func.config.FirstConfig
import com.sylabex.v.func.lang.LanguageCode
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.stub.ApiStub
import com.sylabex.v.ui.MainActivity
import com.sylabex.v.ui.dialog.LossDialog
import com.sylabex.v.ui.invite.InviteFragment
import com.sylabex.v.ui.invite.record.InviteRecordAdapter
import com.sylabex.v.ui.invite.record.InviteRecordFragment
import com.sylabex.v.ui.main.MainFragment
import com.sylabex.v.ui.market.AndroidJs
import com.sylabex.v.ui.market.MarketFragment
import com.sylabex.v.ui.mine.ChangeLanguageAdapter
import com.sylabex.v.ui.mine.ChangeLanguageFragment
import com.sylabex.v.ui.mine.MineAdapter
import com.sylabex.v.ui.mine.MineFragment
import com.sylabex.v.ui.viewmodel.AppViewModel
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Runs [block] on the main thread as the app's own coroutines do, and waits for its result. */
internal fun <T> call(block: suspend () -> T): T {
    // Stays null until the coroutine finishes, so the wait below knows when to stop. runCatching
    // keeps a failure as a value instead of letting it escape the main scope.
    var result: Result<T>? = null
    // Launched on the main dispatcher, so the block only moves forward while idleUntil runs the
    // main looper.
    MainScope().launch { result = runCatching { block() } }
    // Fails with an AssertionError after 15 seconds if the block never completes.
    idleUntil("call") { result != null }
    // Rethrows on the test thread any exception the block threw, so a failed call fails the test
    // with its own cause.
    return result!!.getOrThrow()
}

/**
 * Takes only the first value the flow emits. A flow that completes empty makes first throw, which
 * call rethrows, and one that never emits times out.
 */
internal fun <T> await(flow: Flow<T>): T = call { flow.first() }

/**
 * Signs in with the default credentials and fails the test unless the first element of the login
 * result is true. It then refreshes the user info held by AppViewModel.
 */
internal fun loginAccount(email: String = "user@example.com", password: String = "secret123") {
    assertTrue(await(AppViewModel.login(email, password)).first)
    AppViewModel.refreshUserInfo()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MineTest {
    @Before fun setUp() = useStub()

    @After fun tearDown() = closeAll()

    /**
     * Selects the tab at index 2 and waits until the account list has at least one row, because
     * the fragment and its adapter fill in only as the looper runs.
     */
    private fun MainActivity.mine(): MineFragment {
        find<MainFragment>()!!.binding.tabLayout.getTabAt(2)!!.select()
        idleUntil("mine menu") { (find<MineFragment>()?.binding?.rvMine?.adapter?.itemCount ?: 0) > 0 }
        return find<MineFragment>()!!
    }

    /**
     * Every row must be a MineItem, or the cast throws.
     */
    private fun MineFragment.types() = (binding.rvMine.adapter as MineAdapter).currentList.map { (it as MineItem).type }

    /**
     * The type must be in the current menu. Otherwise indexOf gives -1, no row is found, and the
     * wait inside holder times out.
     */
    private fun MainActivity.click(type: Int) {
        val mine = mine()
        val position = mine.types().indexOf(type)
        mine.binding.rvMine.holder(position).itemView.performClick()
    }

    /**
     * peekNextStartedActivity only looks, while nextStartedActivity removes the intent. So each
     * call consumes exactly one started page, and successive calls read the pages in start order.
     * The page must carry a data URI, or the !! throws.
     */
    private fun MainActivity.opened(): String {
        val app = shadowOf(application)
        idleUntil("an opened page") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity.dataString!!
    }

    /**
     * Throws if nothing has been copied yet.
     */
    private fun MainActivity.clip() = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test fun headerAndMenuFollowTheLogin() {
        val activity = launchApp()
        val mine = activity.mine()
        // Waits for the guest header before reading user_id, so the id compared is the one the
        // header shows.
        idleUntil("guest header") { mine.binding.tvLoginId.text.isNotEmpty() }
        val guestId = AppViewModel.userInfoLiveData.value!!.user_id.toString()
        assertEquals(activity.getString(R.string.guest_user_format, guestId), mine.binding.tvLoginId.text.toString())
        // A guest sees nine rows. Login stands in place of the pay, safe and invite rows that an
        // account gets.
        assertEquals(
            listOf(
                MineItem.TYPE_LOGIN, MineItem.TYPE_LOSS, MineItem.TYPE_SERVER, MineItem.TYPE_TG, MineItem.TYPE_APP_EMAIL,
                MineItem.TYPE_TO_WEBSITE, MineItem.TYPE_QUESTION, MineItem.TYPE_LANGUAGE, MineItem.TYPE_VERSION
            ),
            mine.types()
        )
        // Tapping login leaves the main screen for the no-login destination. Popping it returns,
        // so the tab can be found again.
        activity.click(MineItem.TYPE_LOGIN)
        idleUntil("no-login screen") { activity.destination() == R.id.no_login_fragment }
        activity.navController().popBackStack()
        loginAccount()
        val account = activity.mine()
        // Waits for the menu to switch over, since the first row changes from login to pay only
        // after the refreshed user info arrives.
        idleUntil("account menu") { account.types().first() == MineItem.TYPE_PAY }
        assertEquals(
            listOf(
                MineItem.TYPE_PAY, MineItem.TYPE_SAFE, MineItem.TYPE_INVITE, MineItem.TYPE_LOSS, MineItem.TYPE_SERVER, MineItem.TYPE_TG,
                MineItem.TYPE_APP_EMAIL, MineItem.TYPE_TO_WEBSITE, MineItem.TYPE_QUESTION, MineItem.TYPE_LANGUAGE, MineItem.TYPE_VERSION
            ),
            account.types()
        )
        val id = AppViewModel.userInfoLiveData.value!!.user_id.toString()
        // The account header uses normal_user_format, where the guest header used
        // guest_user_format.
        assertEquals(activity.getString(R.string.normal_user_format, id), account.binding.tvLoginId.text.toString())
    }

    @Test fun menuItemsDoWhatTheyName() {
        val activity = launchApp()
        loginAccount()
        // mine runs on every poll, so the tab is selected again each time the condition is
        // checked.
        idleUntil("account menu") { activity.mine().types().first() == MineItem.TYPE_PAY }
        // Each pair is a row type and the navigation destination its tap must reach.
        for ((type, destination) in listOf(MineItem.TYPE_PAY to R.id.pay, MineItem.TYPE_SAFE to R.id.safe, MineItem.TYPE_INVITE to R.id.invite, MineItem.TYPE_LANGUAGE to R.id.change_language)) {
            activity.click(type)
            idleUntil("destination of $type") { activity.destination() == destination }
            // Popping back and waiting for the main fragment before the next round lets mine find
            // the account tab again.
            activity.navController().popBackStack()
            idleUntil("main screen") { activity.destination() == R.id.main_fragment }
        }
        // start returns the base URL the stub serves. The link rows below must open addresses
        // built from it plus their paths.
        val base = ApiStub.start()
        // Each link row must start exactly one page, which opened takes off the queue, so the
        // assertions pair up in click order.
        activity.click(MineItem.TYPE_SERVER)
        assertEquals(base + "kefu", activity.opened())
        activity.click(MineItem.TYPE_TG)
        assertEquals("https://t.me/stub_group", activity.opened())
        activity.click(MineItem.TYPE_TO_WEBSITE)
        assertEquals(base + "site", activity.opened())
        activity.click(MineItem.TYPE_QUESTION)
        assertEquals(base + "site/faq", activity.opened())
        // The email row copies instead of opening a page. The toast confirms the copy before the
        // clipboard is read.
        activity.click(MineItem.TYPE_APP_EMAIL)
        idleUntil("copied email") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.copy_email_success) }
        assertEquals("support@example.com", activity.clip())
        // With 0 as the second argument, the version row shows the optional dialog titled
        // new_version_update_title. StartTest passes 1 and gets the forced title instead.
        ApiStub.setVersion("3.0.2", 0)
        activity.click(MineItem.TYPE_VERSION)
        idleUntil("update dialog") { activity.message(R.string.new_version_update_title) != null }
    }

    @Test fun antiLossDialogShowsTheQrCodeAndSavesIt() {
        val activity = launchApp()
        // The anti-loss row is in the guest menu, so no login is needed here.
        activity.click(MineItem.TYPE_LOSS)
        // The row opens LossDialog, found by type among all fragments. The wait holds until its QR
        // image has a drawable.
        idleUntil("qr code") { activity.find<LossDialog>()?.binding?.ivQrCode?.drawable != null }
        val loss = activity.find<LossDialog>()!!
        // All-files access (Android 11+), checked on the external storage directory
        ShadowEnvironment.addExternalDir("external")
        val appOps = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        // With access refused, saving must stop at the hint dialog.
        appOps.setMode("android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_IGNORED)
        loss.binding.btnSave.performClick()
        idleUntil("permission dialog") { activity.message(R.string.dialog_hint_title) != null }
        // Granting access lets the same button go through to the save.
        appOps.setMode("android:manage_external_storage", activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
        loss.binding.btnSave.performClick()
        idleUntil("saved") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.image_save_to_album) }
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Passes only if at least one non-empty .jpg lies in the public Pictures directory.
        assertTrue(pictures.listFiles()!!.any { it.name.endsWith(".jpg") && it.length() > 0 })
    }

    @Test fun inviteShowsCountRewardLinkAndRecords() {
        val activity = launchApp()
        loginAccount()
        // Creates an invite code and reads it back, taking the first code of the fetched list.
        val code = call {
            RemoteRepository.callAPI { inviteSave() }
            RemoteRepository.callAPI { inviteFetch() }.data.data.codes.first().code
        }
        // Registers a second account with that code. This makes the invite count shown below one
        // person.
        assertTrue(await(AppViewModel.registerUP("friend", "secret123", code, 1)).first)
        // Places a monthly order and marks it paid through the stub. The 24-hour reward and the
        // record's get_amount of 24 below rest on that.
        ApiStub.markPaid(call { RemoteRepository.callAPI { placeOrder("month_price", "1") }.data })
        // Signs in with the default account again before opening the invite screen.
        loginAccount()
        idleUntil("account menu") { activity.mine().types().first() == MineItem.TYPE_PAY }
        activity.click(MineItem.TYPE_INVITE)
        // The invite screen counts as loaded once the link text is filled.
        idleUntil("invite info") { activity.find<InviteFragment>()?.binding?.inviteItem?.tvInviteLinkValue?.text?.isNotEmpty() == true }
        val invite = activity.find<InviteFragment>()!!.binding
        assertEquals(activity.getString(R.string.format_people, "1"), invite.inviteItem.tvInviteNumberValue.text.toString())
        assertEquals(activity.getString(R.string.format_hour, "24"), invite.inviteItem.tvInviteRewardValue.text.toString())
        idleUntil("qr code") { invite.ivQrCode.drawable != null }
        invite.inviteItem.tvCopy.performClick()
        // The copied text must contain the link shown, not necessarily equal it.
        assertTrue(activity.clip().contains(invite.inviteItem.tvInviteLinkValue.text))
        invite.btnInvite.performClick()
        // btnInvite starts a chooser. Its EXTRA_INTENT holds the share intent, whose stream must
        // be a URI from the app's file provider authority.
        idleUntil("share") { shadowOf(activity.application).peekNextStartedActivity() != null }
        val shared = shadowOf(activity.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.sylabex.v.fileprovider", uri.authority)
        invite.tvInviteRecord.performClick()
        // The record list must hold exactly one entry: the registered account, paired with its
        // reward of 24.
        idleUntil("records") { (activity.find<InviteRecordFragment>()?.binding?.rvList?.adapter?.itemCount ?: 0) > 0 }
        val record = (activity.find<InviteRecordFragment>()!!.binding.rvList.adapter as InviteRecordAdapter).currentList.single()
        assertEquals("friend" to 24, record.email to record.get_amount)
    }

    @Test fun choosingTheOtherLanguageStoresItAndRestartsInIt() {
        val activity = launchApp()
        activity.click(MineItem.TYPE_LANGUAGE)
        // Exactly two languages are offered, and the first starts selected.
        idleUntil("languages") { (activity.find<ChangeLanguageFragment>()?.binding?.rvMode?.adapter?.itemCount ?: 0) == 2 }
        val list = activity.find<ChangeLanguageFragment>()!!.binding.rvMode
        assertEquals(listOf(true, false), (list.adapter as ChangeLanguageAdapter).currentList.map { it.isSelect })
        // Choosing the second one must store LANG_ZH and finish the activity within the click
        // itself, since the checks below run without any looper idle.
        list.holder(1).itemView.performClick()
        assertEquals(LanguageCode.LANG_ZH, FirstConfig.lang)
        assertTrue(activity.isFinishing)
        // Relaunches with the intent the finishing activity started, as a restart would.
        val restarted = launchApp(intent = shadowOf(activity).nextStartedActivity)
        // Resolves the account tab label under a given locale, apart from the restarted app's own
        // configuration.
        fun text(locale: Locale) = restarted.createConfigurationContext(Configuration().apply { setLocale(locale) }).getString(R.string.main_tab_account)
        val tab = restarted.find<MainFragment>()!!.binding.tabLayout.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tv)
        // Guards the next check: if both locales gave the same text, the tab would match whatever
        // language was stored.
        assertNotEquals(text(Locale.US), text(Locale.SIMPLIFIED_CHINESE))
        assertEquals(text(Locale.SIMPLIFIED_CHINESE), tab.text.toString())
    }

    @Test fun marketShowsTheApplicationPageWithItsBridge() {
        val activity = launchApp()
        // The WebView must be the first child of frameContent.
        val web = activity.find<MarketFragment>()!!.binding.frameContent.getChildAt(0) as WebView
        assertEquals(ApiStub.start() + "market", shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("jsAndroid") as AndroidJs).download("https://example.com/app.apk")
        assertEquals("https://example.com/app.apk", activity.opened())
        // Reports a failed name lookup for an image URL, either for the main frame or for a
        // subresource.
        fun failLookup(mainFrame: Boolean) = web.webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://cdn.example.com/a.png")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        failLookup(mainFrame = false)
        // A failed subresource leaves the page alone, so no error content is loaded.
        assertNull(shadowOf(web).lastLoadData)
        failLookup(mainFrame = true)
        // Only a main-frame failure replaces the page with the no-network text.
        assertEquals(activity.getString(R.string.web_view_error_no_network), shadowOf(web).lastLoadData.data)
    }

    @Test fun versionRules() {
        // Only the version and renew fields vary. renew is the third constructor argument.
        fun v(version: String, renew: Int = 0) = VersionInfo(1, 1, renew, version, "", "", "", "")
        // The comparison is not plain string order, since 10.0.0 counts as newer. So do 3.0.10 and
        // the shorter 3.1, while 3.0.1 does not, and an unparsable version such as beta counts as
        // new.
        assertTrue(v("3.0.2").hasNewVersion())
        assertTrue(v("3.1").hasNewVersion())
        assertFalse(v("3.0.1").hasNewVersion())
        assertTrue(v("10.0.0").hasNewVersion())
        assertTrue(v("3.0.10").hasNewVersion())
        assertTrue(v("beta").hasNewVersion())
        // A forced update needs both renew 1 and a newer version.
        assertTrue(v("3.0.2", renew = 1).isForceUpdate())
        assertFalse(v("3.0.1", renew = 1).isForceUpdate())
    }

    @Test fun languageCodeRules() {
        // Any Chinese locale maps to LANG_ZH and English to LANG_EN. A locale outside both, such
        // as France, falls back to LANG_ZH.
        assertEquals(LanguageCode.LANG_ZH, LanguageCode.convertToCode(Locale.TRADITIONAL_CHINESE))
        assertEquals(LanguageCode.LANG_EN, LanguageCode.convertToCode(Locale.UK))
        assertEquals(LanguageCode.LANG_ZH, LanguageCode.convertToCode(Locale.FRANCE))
    }
}
