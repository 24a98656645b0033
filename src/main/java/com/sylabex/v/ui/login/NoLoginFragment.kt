/*
 * Shows a screen for users who are not logged in, with buttons that route to login or registration
 * through NavRouter. The canGoBack navigation argument decides how back navigation works: when it
 * is true the title bar shows a back button that pops the nav stack, and when it is false the
 * system back press closes the Activity. initView sets up back handling, initData wires the
 * buttons, and initialize does nothing.
 */
package com.sylabex.v.ui.login

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sylabex.v.databinding.FragmentNoLoginBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.ui.view.IncludeTitleBar
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.addOnBackPressedCallback
import com.aldavio.base.ext.viewBinding

/**
 * 未登录
 */
class NoLoginFragment : BaseFragment<FragmentNoLoginBinding>() {

    override val binding: FragmentNoLoginBinding by viewBinding()

    /**
     * Reads the canGoBack value from the fragment's arguments through
     * NoLoginFragmentArgs.fromBundle, so a missing argument becomes false.
     */
    private val args: NoLoginFragmentArgs by navArgs()

    override fun initView() {
        // 不可回退时返回键直接结束 Activity
        if (!args.canGoBack) {
            // The callback is bound to viewLifecycleOwner, so it is removed together with the view
            // and is not registered twice when the view is recreated.
            addOnBackPressedCallback(true, viewLifecycleOwner) { requireActivity().finish() }
        }
        // 返回按钮可见性由 canGoBack 决定，点击返回时 popBackStack
        IncludeTitleBar.bind(binding.includeTitleBar)
            .onBack(visible = args.canGoBack) {
                findNavController().popBackStack()
            }
    }

    override fun initData() {
        binding.btnLogin.setOnClickListener {
            NavRouter.Login.login(this,true)
        }

        binding.btnRegister.setOnClickListener {
            NavRouter.Login.register(this)
        }
    }

    override fun initialize() {

    }
}
