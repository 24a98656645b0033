/*
 * Screen that lists invite records under a title bar with a back button. initView wires up the
 * title and list, and initialize shows a loading dialog and collects records from the view model.
 * On each emission it dismisses the dialog and submits the list to the adapter.
 */
package com.sylabex.v.ui.invite.record

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentListBinding
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding

class InviteRecordFragment : BaseFragment<FragmentListBinding>() {
    override val binding by viewBinding(FragmentListBinding::inflate)
    /**
     * Scoped to the host activity, so the view model outlives this fragment's view.
     */
    private val viewModel: InviteRecordViewModel by activityViewModels()
    private val adapter by lazy { InviteRecordAdapter() }


    override fun initData() {
    }

    override fun initView() {
        binding.includeTitleBar.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.includeTitleBar.tvTitle.text = getString(R.string.invite_record)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
    }

    override fun initialize() {
        val dialog = showLoading()
        // Collection follows the view lifecycle, not the fragment's.
        viewModel.featRecord().collectWithOwner(viewLifecycleOwner) {
            dialog.dismiss()
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, so the RecyclerView's reference to it is dropped
        // here.
        binding.rvList.adapter = null
    }
}
