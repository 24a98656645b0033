/*
 * Shares an image or video file through the system chooser. The file becomes a content URI via
 * FileProvider, using the authority packageName + ".fileprovider". The send intent carries that
 * URI both as EXTRA_STREAM and as its data. Each activity that resolves the intent is granted read
 * access before the chooser starts.
 */
package com.sylabex.v.libs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

internal object ShareUtil {

    private const val MIME_IMAGE = "image/*"
    private const val MIME_VIDEO = "video/*"
    private const val TAG = "ShareUtil"
    private val log: ILogger by lazy {
        SimLog.create(TAG)
    }

    fun shareImageBySystem(context: Context, imageFile: File) {
        shareFileBySystem(context, MIME_IMAGE, imageFile)
    }

    fun shareVideoBySystem(context: Context, videoFile: File) {
        shareFileBySystem(context, MIME_VIDEO, videoFile)
    }

    private fun shareFileBySystem(context: Context, type: String, file: File) {
        // A null file ends the share silently. getUriForFile throws for a file outside the
        // provider's configured paths.
        val fileUri = fileToUri(context, file) ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.setDataAndType(fileUri, type)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        // Read access is granted explicitly to each resolved package, in addition to the intent
        // flag.
        grantPermission(context, intent, fileUri)
        val chooser = Intent.createChooser(intent, "")
        // The chooser needs FLAG_ACTIVITY_NEW_TASK too, since the given context need not be an
        // Activity.
        chooser.flags = chooser.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }

    private fun grantPermission(context: Context, intent: Intent, uri: Uri) {
        log.d(TAG, "grantPermission:")
        val resInfoList = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        log.d(TAG, "grantPermission:" + resInfoList.size)
        for (resolveInfo in resInfoList) {
            log.d(TAG, "package:" + resolveInfo.activityInfo.packageName)
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    private fun fileToUri(context: Context, file: File?): Uri? {
        return if (file != null) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else null
    }
}
