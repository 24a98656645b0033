/*
 * Lists devices and lets each one be unbound. Loading and unbinding both go through a view model
 * scoped to the host activity. Each request shows a loading dialog that is dismissed when its
 * result is collected on the view lifecycle, and an unbind ends with a toast.
 */
package com.sylabex.v.ui.mine

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentDevicesBinding
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding

class DeviceFragment: BaseFragment<FragmentDevicesBinding>() {

    override val binding: FragmentDevicesBinding by viewBinding()
    private val adapter by lazy {
        DeviceAdapter()
    }

    /**
     * Shared with other fragments of the same activity, so it does not live and die with this
     * fragment.
     */
    private val deviceViewModel: DeviceViewModel by activityViewModels()

    override fun initialize() {
    }

    override fun initView() {
        IncludeTitleBar.bind(binding.headerTitle).onBack{
            findNavController().popBackStack()
        }
        binding.rvDevices.layoutManager = LinearLayoutManager(requireContext())
        // With no item animations, list updates are redrawn at once.
        binding.rvDevices.itemAnimator = null
        binding.rvDevices.adapter = adapter
        adapter.setOnUnBind {
            val dialog = showLoading()
            deviceViewModel.unBind(it.equipment_id, it.type.toString()).collectWithOwner(
                viewLifecycleOwner
            ) { result ->
                dialog.dismiss()
                if (result.first){
                    toast(getString(R.string.un_bind_success))
                }else{
                    // On failure, shows the message carried by the second value, or a generic
                    // failure text when that value is null.
                    toast(result.second?.msg ?: getString(R.string.un_bind_failed))
                }
            }
        }
    }

    override fun initData() {
        val dialog = showLoading()
        deviceViewModel.getDevices().collectWithOwner(viewLifecycleOwner){
            adapter.submitList(it)
            dialog.dismiss()
        }
    }
}
