/*
 * Shows a login screen that checks the account and password fields and then signs in by email or
 * by username, opening the main screen on success. initView sets up back handling from the
 * canGoBack argument, the title bar's back and forgot-password actions, and hides the password;
 * initData attaches the login button. login chooses the path by whether the account contains "@".
 * Both paths show a loading dialog and collect a result pair from AppViewModel under the view
 * lifecycle. They dismiss the dialog before navigating or showing a toast.
 */
package com.sylabex.v.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentLoginBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.addOnBackPressedCallback
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    override val binding: FragmentLoginBinding by viewBinding()

    private val args by navArgs<LoginFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun initialize() {

    }

    override fun initView() {
        // When the screen cannot go back, the system back press finishes the whole activity
        // instead of popping the navigation stack.
        if (!args.canGoBack) {
            addOnBackPressedCallback(true, viewLifecycleOwner) {
                requireActivity().finish()
            }
        }

        // The back arrow is visible only when canGoBack is true; the orange menu text opens the
        // forgot-password route.
        IncludeTitleBar.bind(binding.includeTitleBar).onBack(visible = args.canGoBack) {
            findNavController().popBackStack()
        }.menu(getString(R.string.forget_pwd), Color.parseColor("#FB931B")) {
            NavRouter.Login.forget(this)
        }

        // 默认密码隐藏
        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    override fun initData() {
        binding.btnLogin.setOnClickListener {
            login()
        }
    }

    private fun login() {
        val username = binding.etAccount.text.toString()
        if (username.isEmpty()) {
            toast(R.string.input_email)
            return
        }
        val pwd = binding.etPwd.text.toString()
        if (pwd.isEmpty()) {
            toast(R.string.hint_input_pwd)
            return
        }
        if (username.contains("@")) {
            emailLogin(username = username, pwd = pwd)
        } else {
            userNameLogin(username = username, pwd = pwd)
        }
    }


    private fun emailLogin(username: String, pwd: String) {
        val dialog = showLoading()
        // Collection is tied to viewLifecycleOwner; the pair's first value marks success, and the
        // second may carry a server message.
        AppViewModel.login(username, pwd).collectWithOwner(viewLifecycleOwner) {
            if (it.first) {
                dialog.dismiss()
                NavRouter.Main.loginToMain(this)
            } else {
                dialog.dismiss()
                // Falls back to the generic login-failed string when there is no error object or
                // its msg is null.
                val msg = it.second?.msg ?: getString(R.string.login_failed)
                toast(msg)
            }
        }
    }

    private fun userNameLogin(
        username: String,
        pwd: String
    ) {
        val dialog = showLoading()
        // Username login reuses registerUP with an empty invite code.
        AppViewModel.registerUP(
            username, pwd, "",
            loginType = 2 // 2 用户名登录
        ).collectWithOwner(viewLifecycleOwner) {
            // Handles the result the same way as emailLogin, so both paths end on the main screen
            // or on a toast.
            if (it.first) {
                dialog.dismiss()
                NavRouter.Main.loginToMain(this)
            } else {
                dialog.dismiss()
                val msg = it.second?.msg ?: getString(R.string.login_failed)
                toast(msg)
            }
        }
    }
}
