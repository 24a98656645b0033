/*
 * Binds an email address to the account in two steps: the user asks for a verification code for
 * the typed address, then submits the address and code together. Both requests check their fields,
 * show a loading dialog, and collect a result from AppViewModel tied to the view lifecycle. Each
 * result is a pair whose first value is the success flag and whose second may carry a failure
 * message. A successful code request starts a one-minute countdown that relabels the button each
 * second. isCountDown, shared by the timer and getVerifyCode, blocks new requests until the
 * countdown finishes or the view is destroyed.
 */
package com.sylabex.v.ui.login

import android.os.CountDownTimer
import androidx.navigation.fragment.findNavController
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentBindEmailBinding
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import java.util.concurrent.atomic.AtomicBoolean

class BindEmailFragment : BaseFragment<FragmentBindEmailBinding>() {
    override val binding: FragmentBindEmailBinding by viewBinding(FragmentBindEmailBinding::inflate)

    /**
     * Only the timer and onDestroyView change this flag, so it turns true on the first tick, not
     * when start() is called.
     */
    private val isCountDown = AtomicBoolean(false)

    /**
     * Built lazily once per fragment and reused, so a later request calls start() on the same
     * timer.
     */
    private val countDown by lazy {
        object : CountDownTimer(60000, 1000) { // 60秒倒计时，更新间隔为1秒
            override fun onTick(millisUntilFinished: Long) {
                isCountDown.set(true)
                // Integer division truncates, so 59,400 ms remaining shows as "59s".
                val secondsRemaining = millisUntilFinished / 1000
                binding.tvGetVerifyCode.text = "${secondsRemaining}s"
            }

            override fun onFinish() {
                isCountDown.set(false)
                binding.tvGetVerifyCode.text = getString(R.string.get)
            }
        }
    }

    override fun initialize() {
    }

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar).onBack {
            findNavController().popBackStack()
        }
        binding.tvGetVerifyCode.setOnClickListener {
            getVerifyCode()
        }

        binding.btnLogin.setOnClickListener {
            bindEmail()
        }
    }

    override fun initData() {

    }

    private fun getVerifyCode() {
        // Taps during a running countdown are ignored, so no second code is requested.
        if(isCountDown.get()){
            return
        }
        val email = binding.etAccount.text.toString()
        if (email.isEmpty()) {
            toast(R.string.input_email)
            return
        }
        val dialog = showLoading()
        AppViewModel.verifyCode(email).collectWithOwner(viewLifecycleOwner) { data ->
            dialog.dismiss()
            if (data.first) {
                countDown.start()
            } else {
                // Falls back to the generic string when no error object or no message is returned.
                val msg = data.second?.msg ?: getString(R.string.sms_code_failed)
                toast(msg)
            }

        }
    }

    private fun bindEmail() {
        val email = binding.etAccount.text.toString()
        if (email.isEmpty()) {
            toast(R.string.input_email)
            return
        }

        val emailCode = binding.etEmailCode.text.toString()
        if (emailCode.isEmpty()) {
            toast(R.string.hint_input_verify_code)
            return
        }

        val dialog = showLoading()
        AppViewModel.bindEmail(email, emailCode).collectWithOwner(viewLifecycleOwner) { data ->
            dialog.dismiss()
            // Success only shows a toast and leaves the screen open.
            if (data.first) {
                toast(getString(R.string.bind_success))
            } else {
                val msg = data.second?.msg ?: getString(R.string.bind_failed)
                toast(msg)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDown.cancel()
        // cancel skips onFinish, so the flag is cleared here and the next view can ask again.
        isCountDown.set(false)
    }
}
