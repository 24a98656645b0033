/*
 * Lists the available languages in a RecyclerView fed by LanguageViewModel's languageMode
 * LiveData, which is shared at activity scope. Tapping a language other than FirstConfig.lang
 * stores it through setCurrentLang. It then restarts MainActivity in a fresh task and finishes the
 * current activity.
 */
package com.sylabex.v.ui.mine

import android.content.Intent

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.sylabex.v.databinding.FragmentChangeModeBinding
import com.sylabex.v.func.config.FirstConfig
import com.sylabex.v.ui.MainActivity
import com.sylabex.v.ui.view.IncludeTitleBar
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding

class ChangeLanguageFragment : BaseFragment<FragmentChangeModeBinding>() {

    override val binding: FragmentChangeModeBinding by viewBinding()
    private val languageViewModel: LanguageViewModel by activityViewModels()
    private val changeLanguageAdapter: ChangeLanguageAdapter by lazy {
        ChangeLanguageAdapter()
    }

    override fun initialize() {
    }

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar)
            .onBack {
                findNavController().popBackStack()
            }
        binding.rvMode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMode.adapter = changeLanguageAdapter
        // With no item animator, list swaps from submitList redraw without change animations.
        binding.rvMode.itemAnimator = null

        changeLanguageAdapter.setOnItemClick { item, _ ->
            if (FirstConfig.lang == item.lang) return@setOnItemClick
            languageViewModel.setCurrentLang(requireContext(), item)
            requireActivity().startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so the whole UI
                // is rebuilt after the language change.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            requireActivity().finish()
        }
    }

    override fun initData() {
        languageViewModel.languageMode.observe(this) { data ->
            changeLanguageAdapter.submitList(data)
        }
        // Starts the load; results arrive through the languageMode observer registered above.
        languageViewModel.getLanguageMode(requireContext())
    }
}
