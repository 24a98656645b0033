/*
 * Lets the user enter a user name, request a verification code for it, and bind the account
 * through AppViewModel. Both actions reject an empty name with a toast, show a loading dialog, and
 * collect a result pair on the view lifecycle, where first means success and second may carry a
 * message. A code request is ignored while the 60-second countdown runs, and that countdown state
 * is shared by the timer callbacks, getVerifyCode and onDestroyView.
 */
package com.sylabex.v.ui.login

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.navigation.fragment.findNavController
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentBindUsernameBinding
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import java.util.concurrent.atomic.AtomicBoolean

class BindUserNameFragment : BaseFragment<FragmentBindUsernameBinding>() {
    override val binding: FragmentBindUsernameBinding by viewBinding()

    override fun initialize() {}

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar).onBack { findNavController().popBackStack() }
    }

    override fun initData() {
        binding.btnLogin.setOnClickListener { bindAccount() }
        binding.tvGetVerifyCode.setOnClickListener { getVerifyCode() }
    }

    /**
     * Set from the first tick until onFinish or onDestroyView, and checked by getVerifyCode to
     * block repeat requests.
     */
    private val isCountDown: AtomicBoolean = AtomicBoolean(false)
    /**
     * Built lazily on the first successful code request and kept for the fragment's life, not the
     * view's.
     */
    private val countDown: CountDownTimer by lazy {
        object : CountDownTimer(60_000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                isCountDown.set(true)
                // Integer division truncates, so 42,300 ms left shows "42s".
                binding.tvGetVerifyCode.text = "${(millisUntilFinished / 1000)}s"
            }

            override fun onFinish() {
                isCountDown.set(false)
                binding.tvGetVerifyCode.text = getString(R.string.get)
            }
        }
    }

    private fun getVerifyCode() {
        if (isCountDown.get()) {
            return
        }
        val userName = binding.etAccount.text.toString()
        if (userName.isEmpty()) {
            toast(R.string.hint_input_user_name)
            return
        }
        val dialog = showLoading()
        AppViewModel.verifyCode(userName).collectWithOwner(viewLifecycleOwner) {
            dialog.dismiss()
            if (it.first) {
                countDown.start()
            } else {
                // When the result has no message, the generic failure string is shown.
                toast(it.second?.msg ?: getString(R.string.sms_code_failed))
            }
        }
    }

    private fun bindAccount() {
        val account = binding.etAccount.text.toString()
        if (account.isEmpty()) {
            toast(R.string.hint_input_user_name)
            return
        }
        val dialog = showLoading()
        AppViewModel.bindAccount(account).collectWithOwner(viewLifecycleOwner) {
            dialog.dismiss()
            // Success only shows a toast; the screen stays open.
            if (it.first) {
                toast(R.string.bind_success)
            } else {
                toast(it.second?.msg ?: getString(R.string.bind_failed))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise write to the binding of a view that is gone.
        countDown.cancel()
        // cancel skips onFinish, so the flag is cleared here and the next view can ask again.
        isCountDown.set(false)
    }

}
