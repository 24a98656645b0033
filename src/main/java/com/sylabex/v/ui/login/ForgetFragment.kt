/*
 * Lets a user reset a forgotten password: one tap requests an email code, another submits the
 * email, code and new password. A lazily built 60-second timer and the isCountDown flag block
 * repeat code requests while the countdown label runs. Both server calls return a pair whose first
 * value marks success and whose optional second value carries a message. After a successful reset,
 * logout runs before moving to login, and the loading dialog stays open until logout answers.
 */
package com.sylabex.v.ui.login

import android.os.CountDownTimer
import android.text.method.PasswordTransformationMethod
import androidx.navigation.fragment.findNavController
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentForgetBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import java.util.concurrent.atomic.AtomicBoolean

class ForgetFragment : BaseFragment<FragmentForgetBinding>() {
    private var showPwd: Boolean = false
    override val binding: FragmentForgetBinding by viewBinding(FragmentForgetBinding::inflate)

    /**
     * Set true on every tick and cleared in onFinish and onDestroyView; getEmailCode reads it to
     * ignore taps during the countdown.
     */
    val isCountDown = AtomicBoolean(false)

    /**
     * Built once per fragment instance, so each successful request restarts the same timer with a
     * 1000 ms tick.
     */
    private val countDown: CountDownTimer by lazy {
        object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                isCountDown.set(true)
                // Integer division rounds down, so 59400 ms shows "59s".
                binding.tvGetVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                isCountDown.set(false)
                binding.tvGetVerifyCode.text = getString(R.string.get)
            }
        }
    }

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar).onBack {
            findNavController().popBackStack()
        }

        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.tvGetVerifyCode.setOnClickListener { getEmailCode() }
        binding.btnResetPwd.setOnClickListener { changePwd() }
    }

    override fun initialize() {}

    override fun initData() {}

    private fun getEmailCode() {
        // A tap during the countdown does nothing, not even a toast.
        if (isCountDown.get()) return
        val email = binding.etEmail.text.toString()
        if (email.isEmpty()) {
            toast(R.string.input_email)
            return
        }
        val dialog = showLoading()
        AppViewModel.verifyCode(email).collectWithOwner(viewLifecycleOwner) {
            dialog.dismiss()
            if (it.first) {
                // The countdown starts only when the request succeeds, so after a failure the user
                // can ask again at once.
                countDown.start()
            } else {
                val errorMsg = it.second?.msg ?: getString(R.string.sms_code_failed)
                toast(errorMsg)
            }
        }
    }

    private fun changePwd() {
        val email = binding.etEmail.text.toString()
        if (email.isEmpty()) {
            toast(R.string.input_email)
            return
        }

        val code = binding.etEmailCode.text.toString()
        if (code.isEmpty()) {
            toast(R.string.input_sms_code)
            return
        }

        val newPwd = binding.etPwd.text.toString()
        if (newPwd.isEmpty()) {
            toast(R.string.input_new_pwd)
            return
        }
        // The length check runs after the empty check, so empty input gets its own message; 7
        // characters fail and 8 pass.
        if (newPwd.length < 8) {
            toast(getString(R.string.pwd_length_error))
            return
        }

        val dialog = showLoading()
        AppViewModel.forgetPassword(email, newPwd, code)
            .collectWithOwner(viewLifecycleOwner) {
                if (it.first) {
                    // The session is invalid after a password reset, so log out and go to login
                    AppViewModel.logout().collectWithOwner(viewLifecycleOwner) {
                        dialog.dismiss()
                        toast(getString(R.string.pwd_change_need_login))
                        NavRouter.Login.noLogin(this, false)
                    }
                } else {
                    // On failure the dialog closes here, because the success branch closes it only
                    // after logout answers.
                    dialog.dismiss()
                    toast(it.second?.msg ?: getString(R.string.find_pwd_failed))
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from writing to the binding of a view that no longer exists.
        countDown.cancel()
        // cancel skips onFinish, so the flag is cleared here and the next view can ask again.
        isCountDown.set(false)
    }
}
