/*
 * Runs a registration screen with two modes: username and password, or email with a verification
 * code. The two tabs swap which input group is visible, and login() picks its path from that
 * visibility alone. Asking for an email code starts a 60-second countdown, and an atomic flag
 * blocks new requests until it ends. Each request shows a loading dialog that the collector
 * dismisses. Success goes to the main screen; failure shows the server's message, or a fallback
 * string when there is none.
 */
package com.sylabex.v.ui.login

import android.os.CountDownTimer
import android.view.View
import androidx.navigation.fragment.findNavController
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentRegisterBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import java.util.concurrent.atomic.AtomicBoolean

class RegisterFragment:BaseFragment<FragmentRegisterBinding>() {
    override fun initialize() {

    }

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar).onBack { findNavController().popBackStack() }
        // Only the selection is set at start; which input group shows first comes from the layout.
        binding.tvNameRegister.isSelected = true
        binding.tvEmailRegister.isSelected = false
        binding.tvNameRegister.setOnClickListener {
            binding.tvNameRegister.isSelected = true
            binding.tvEmailRegister.isSelected = false
            // Hiding the email group also switches login() to the username path, because that is
            // the only check it makes.
            binding.includeEmailRegister.root.visibility = View.GONE
            binding.includeNameRegister.root.visibility = View.VISIBLE
        }
        binding.tvEmailRegister.setOnClickListener {
            binding.tvNameRegister.isSelected = false
            binding.tvEmailRegister.isSelected = true
            binding.includeEmailRegister.root.visibility = View.VISIBLE
            binding.includeNameRegister.root.visibility = View.GONE
        }
    }

    override fun initData() {
        binding.btnLogin.setOnClickListener {
            login()
        }
        binding.includeEmailRegister.tvGetVerifyCode.setOnClickListener {
            getVerifyCode()
        }
    }

    override val binding: FragmentRegisterBinding by viewBinding()

    /*********************************************************获取邮箱验证码*********************************/
    val isCountDown = AtomicBoolean(false)

    /**
     * Lazy, so one timer serves the whole fragment and start() restarts it. The total is 60000 ms
     * with a tick every 1000 ms, and integer division gives whole seconds, so 45300 ms left shows
     * "45s".
     */
    private val countDown by lazy {
        object :CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is set on each tick and cleared in onFinish, so it stays true only
                // while the countdown is running.
                isCountDown.set(true)
                val currentTime = millisUntilFinished / 1000
                binding.includeEmailRegister.tvGetVerifyCode.text = currentTime.toString() + "s"
            }

            override fun onFinish() {
                isCountDown.set(false)
                binding.includeEmailRegister.tvGetVerifyCode.text = getString(R.string.get)
            }
        }
    }

    private fun getVerifyCode(){
        // A tap during the countdown does nothing and gives no message.
        if (isCountDown.get()) return
        val account = binding.includeEmailRegister.etAccount.text.toString()
        if (account.isEmpty()){
            toast(R.string.input_email)
            return
        }
        val dialog = showLoading()
        AppViewModel.verifyCode(account).collectWithOwner(viewLifecycleOwner){
            dialog.dismiss()
            // The countdown starts only after the server accepts the request, so a failed request
            // can be retried at once.
            if (it.first){
                countDown.start()
            }else{
                // The server's message is used when there is one; otherwise the generic string.
                toast(it.second?.msg?:getString(R.string.sms_code_failed))
            }
        }
    }

    private fun login(){
        // Any visibility other than GONE, such as INVISIBLE, sends the request down the email
        // path.
        if (binding.includeEmailRegister.root.visibility == View.GONE){//用户名密码 注册
            val account = binding.includeNameRegister.etAccount.text.toString()
            if (account.isEmpty()){
                toast(R.string.hint_input_user_name)
                return
            }
            val pwd = binding.includeNameRegister.etPwd.text.toString()
            if (pwd.isEmpty()){
                toast(R.string.hint_input_pwd)
                return
            }
            val dialog = showLoading()
            // The invite code is sent as typed, even when empty; it is never checked.
            AppViewModel.registerUP(account,pwd,binding.includeNameRegister.etInviteCode.text.toString(),1).collectWithOwner(viewLifecycleOwner){
                dialog.dismiss()
                if (it.first){
                    NavRouter.Main.loginToMain(this)
                }else{
                    toast(it.second?.msg?:getString(R.string.register_failed))
                }
            }
        }else{ //邮箱验证码 注册
            val account = binding.includeEmailRegister.etAccount.text.toString()
            if (account.isEmpty()){
                toast(R.string.hint_input_email)
                return
            }
            val pwd = binding.includeEmailRegister.etPwd.text.toString()
            if (pwd.isEmpty()){
                toast(R.string.hint_input_pwd)
                return
            }
            val verifyCode = binding.includeEmailRegister.etEmailCode.text.toString()
            if (verifyCode.isEmpty()){
                toast(R.string.hint_input_verify_code)
                return
            }
            // The invite code is optional here too, unlike the three fields above.
            val inviteCode = binding.includeEmailRegister.etInviteCode.text.toString()
            val dialog = showLoading()
            AppViewModel.registerEP(account,pwd,verifyCode,inviteCode).collectWithOwner(viewLifecycleOwner){
                dialog.dismiss()
                if (it.first){
                    NavRouter.Main.loginToMain(this)
                }else{
                    toast(it.second?.msg?:getString(R.string.register_failed))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from writing to the binding of a view that is gone.
        countDown.cancel()
        // cancel skips onFinish, so the flag is cleared here and the next view can ask again.
        isCountDown.set(false)
    }
}
