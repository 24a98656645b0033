/*
 * Shows the user's invite statistics, invite link and a QR code, and lets the user copy the invite
 * text or share a QR image. initialize starts the fetch on the activity-scoped view model.
 * initData observes the result, fills the views and stores the invite text and link in two atomic
 * holders. The click handlers set in initView read those holders and show a toast while they are
 * still empty. Sharing builds the QR bitmap again in a view-lifecycle coroutine, writes it to a
 * file and hands the file to the system share.
 */
package com.sylabex.v.ui.invite

import android.graphics.Bitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentInviteBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.ImageUtil
import com.sylabex.v.libs.ShareUtil
import com.sylabex.v.libs.ZXingUtil
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.toast
import com.aldavio.base.util.CopyUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InviteFragment : BaseFragment<FragmentInviteBinding>() {

    override val binding by ViewBindingDelegate(
        { requireContext() },
        { viewLifecycleOwner.lifecycle },
        FragmentInviteBinding::inflate
    )

    /**
     * Scoped to the activity, so the fetched invite info outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    private val inviteViewModel by activityViewModels<InviteViewModel>()

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar)
            .onBack { findNavController().popBackStack() }
        binding.tvInviteRecord.setOnClickListener {
            NavRouter.Invite.record(this)
        }
        binding.inviteItem.tvCopy.setOnClickListener {
            if (copyContent.get().isNullOrEmpty()) {
                toast(getString(R.string.get_invite_info_failed))
                return@setOnClickListener
            }
            CopyUtils.copy(requireContext(), copyContent.get())
            toast(getString(R.string.copy_success))
        }
        binding.btnInvite.setOnClickListener {
            if (copyLink.get().isNullOrEmpty()) {
                toast(getString(R.string.get_invite_info_failed))
                return@setOnClickListener
            }
            share(copyLink.get())
        }
    }

    /**
     * Starts empty and is set only when invite info arrives, which is why both click handlers
     * treat empty as not loaded yet.
     */
    private val copyContent = AtomicReference("")

    private val copyLink = AtomicReference("")

    override fun initData() {
        inviteViewModel.inviteInfo.observe(viewLifecycleOwner) { pair ->
            pair.first?.let {
                binding.inviteItem.run {
                    tvInviteNumberValue.text =
                        getString(R.string.format_people, it.total_count.toString())
                    tvInviteRewardValue.text =
                        getString(R.string.format_hour, it.total_prize_duration.toInt().toString())
                    tvInviteLinkValue.text = it.invite_link
                }
                binding.tvInviteDesc.text = it.txt
                copyContent.set(it.invite_content)
                copyLink.set(it.invite_link)
                // Bound to the view lifecycle, so QR generation is cancelled with the view and
                // never touches a destroyed binding.
                viewLifecycleOwner.lifecycleScope.launch {
                    createQrCode(it.invite_link)?.run { binding.ivQrCode.setImageBitmap(this) }
                }
            }
        }
    }

    private suspend fun createQrCode(link: String?): Bitmap? {
        // A null or empty link gives no bitmap, so the image stays unset and sharing stops.
        if (link.isNullOrEmpty()) return null
        // The display width in pixels minus 80.dp is used as both width and height, giving a
        // square code.
        val width = (requireContext().resources.displayMetrics.widthPixels - 80.dp)
        return ZXingUtil.createQRCode(requireContext(), link, width, width, R.mipmap.ic_launcher)
    }

    private fun share(link: String): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            // Ends without a toast when no bitmap is made; a null file from bitmapToFile also
            // skips the share.
            val bitmap = createQrCode(link) ?: return@launch
            val file = ImageUtil.bitmapToFile(requireContext(), bitmap)
            file?.run {
                ShareUtil.shareImageBySystem(requireContext(), file)
            }
        }
    }

    override fun initialize() {
        // The loading dialog is dismissed from the completion handler of the returned job, so it
        // closes however the fetch ends.
        val loading = showLoading()
        inviteViewModel.featInviteInfo().apply {
            invokeOnCompletion {
                loading.dismiss()
            }
        }
    }
}
