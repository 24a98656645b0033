/*
 * Decides where the app goes at startup: a user who is already logged in goes straight to the main
 * screen, and anyone else is first logged in as a guest behind a loading indicator. A successful
 * guest login leads to the main screen. A failed one shows a dialog that either routes to the
 * no-login screen or ends the process. The launch time is recorded first so the one-second minimum
 * covers the login time too.
 */
package com.sylabex.v.ui.splash

import androidx.lifecycle.lifecycleScope
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentSplashBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.dialog.MessageDialogArgs
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.system.exitProcess

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    override val binding: FragmentSplashBinding by ViewBindingDelegate(
        ::requireContext, { viewLifecycleOwner.lifecycle }, FragmentSplashBinding::inflate
    )


    override fun initialize() {
    }

    override fun initView() {

    }

    override fun initData() {
        processUserInfo()
    }




    private fun processUserInfo() {
        // The time is taken before the guest login starts, so a slow login uses up part of the
        // minimum splash time.
        val startTime = System.currentTimeMillis()
        if (!UserConfig.isLogin()) {
            val loading = showLoading()
            // Collection is tied to the view lifecycle, and the first element of the emitted pair
            // acts as the success flag.
            AppViewModel.guestLogin().collectWithOwner(viewLifecycleOwner) {
                loading.dismiss()
                if (it.first) {
                    gotoMain(startTime)
                } else {
                    showGuestFailed()
                }
            }
        } else gotoMain(startTime)
    }

    private fun showGuestFailed() {
        MessageDialogArgs(
            title = getString(R.string.guest_account),
            content = getString(R.string.guest_login_failed_content),
            done = getString(R.string.done),
            cancel = getString(R.string.exit),
        ).let {
            // Done leads to the no-login route, and cancel exits the whole process with status 0.
            NavRouter.Dialog.message(this, it).setOnDoneAction {
                NavRouter.Login.noLogin(this)
            }.setOnCancelAction {
                exitProcess(0)
            }
        }
    }

    // Keeps the splash screen visible for at least one second before opening the main screen
    private fun gotoMain(startTime: Long): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            // Example: if login took 300 ms, the wait is 700 ms. If it took 1500 ms, the value
            // clamps to 0 and there is no delay. Because the coroutine runs in the view's
            // lifecycle scope, destroying the view cancels both the wait and the navigation.
            val time = max(0L, 1000 - (System.currentTimeMillis() - startTime))
            if (time > 0) delay(time)
            NavRouter.Main.main(this@SplashFragment)
        }

}
