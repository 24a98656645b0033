/*
 * Shows a QR code for the anti-loss URL from the activity-shared MineViewModel and lets the user
 * save it to the gallery. initData renders the code on the IO dispatcher and closes the dialog
 * with a toast if rendering yields null. The save button fetches the info again, checks storage
 * permission, then redraws and stores the code behind a loading dialog.
 */
package com.sylabex.v.ui.dialog

import android.graphics.Bitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.sylabex.v.R
import com.sylabex.v.databinding.DialogLossBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.ImageUtil
import com.sylabex.v.libs.ZXingUtil
import com.sylabex.v.libs.requestFilePermissions
import com.sylabex.v.libs.saveToAlbum
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.mine.MineViewModel
import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LossDialog : BaseDialog<DialogLossBinding>() {

    override val binding: DialogLossBinding by ViewBindingDelegate(::requireContext, { viewLifecycleOwner.lifecycle }, DialogLossBinding::inflate)

    private val mineViewModel: MineViewModel by activityViewModels()

    override fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnSave.setOnClickListener {
            mineViewModel.getCommonInfo {
                // A null info or empty URL makes the button do nothing, which keeps the later !!
                // from failing.
                if (it?.anti_loss_uRL.isNullOrEmpty()) return@getCommonInfo
                save(it!!.anti_loss_uRL)
            }
        }
    }

    override fun initData() {
        mineViewModel.getCommonInfo {
            if (it?.anti_loss_uRL.isNullOrEmpty()) return@getCommonInfo
            // Only the ImageView update and the failure toast hop back to Main.
            withContext(Dispatchers.IO) {
                createQrCode(it!!.anti_loss_uRL)?.let { bitmap ->
                    withContext(Dispatchers.Main) {
                        binding.ivQrCode.setImageBitmap(bitmap)
                    }
                } ?: withContext(Dispatchers.Main) {
                    toast(getString(R.string.qr_code_create_failed))
                    dismiss()
                }
            }
        }

    }

    private suspend fun createQrCode(host: String): Bitmap? {
        // The QR code is a square sized to the screen width minus 80dp, e.g. 1080px width at
        // density 2.0 gives 1080 - 160 = 920px.
        val wh = requireContext().resources.displayMetrics.widthPixels - 80.dp
        return ZXingUtil.createQRCode(requireContext(), host, wh, wh, R.mipmap.ic_launcher)
    }

    private suspend fun save(host: String) {
        // Without permission the dialog's done action requests again with true, but this call
        // returns without saving, so the user must tap save again.
        if (!requestFilePermissions()) {
            val messageArgs = MessageDialogArgs(
                getString(R.string.dialog_hint_title),
                getString(R.string.get_storage_permission),
                getString(R.string.goto_setting),
                "",
                getString(R.string.cancel),
            )
            NavRouter.Dialog.message(this, messageArgs)
                .setOnDoneAction {
                    viewLifecycleOwner.lifecycleScope.launch {
                        requestFilePermissions(true)
                    }
                }
            return
        }
        val loadingDialog = withContext(Dispatchers.Main) { showLoading() }
        runCatching {
            // A null bitmap throws here and is reported through onFailure as a save failure.
            createQrCode(host)!!.also { bitmap ->
                if (!ImageUtil.saveBitmap2Gallery(requireContext(), bitmap).first) {
                    bitmap.saveToAlbum(requireContext(), "${System.currentTimeMillis()}.jpg")
                }
            }
            toast(getString(R.string.image_save_to_album))
            dismiss()
        }.onFailure {
            toast(getString(R.string.save_failed_to_capter))
        }
        // Runs after both outcomes, so the loading dialog is closed either way.
        withContext(Dispatchers.Main) { loadingDialog.dismiss() }
    }

    override fun widthMargin(): Int = 35.dp

    override fun isFullWidth(): Boolean = true

    override fun outsideCancel(): Boolean = false
}
