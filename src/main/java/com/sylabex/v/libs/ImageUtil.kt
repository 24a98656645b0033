/*
 * Writes bitmaps to image files in three ways: a JPEG file in the public pictures folder, a
 * MediaStore row in the pictures collection, and a PNG in the app cache for sharing. The file
 * names are built from the millisecond clock. Failures come back as false, null or a missing URI
 * rather than as exceptions from the helpers wrapped in runCatching.
 */
package com.sylabex.v.libs

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object ImageUtil {

    /**
     * Writes a JPEG into the public pictures folder (storage permission) and hands it to the media
     * scanner, so the gallery lists it. Returns (saved, the file).
     */
    fun saveBitmap2Gallery(context: Context, bitmap: Bitmap): Pair<Boolean, File?> = runCatching {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // mkdirs returns false when the folder already exists, so its result is not needed.
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        // compress reports whether it wrote the image. The use block closes the stream either way.
        val saved = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        if (saved) {
            // The scan runs asynchronously with no callback, so the gallery may list the file only
            // after this returns.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        }
        saved to file
    }.getOrElse { false to null }

    /**
     * A PNG in the cache folder, which the FileProvider serves (xml/provider_files), for sharing.
     */
    fun bitmapToFile(context: Context, bitmap: Bitmap): File? = runCatching {
        // The file is named with a share_ prefix and the current time, directly inside cacheDir.
        val file = File(context.cacheDir, "share_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    }.getOrNull()
}

/**
 * Adds the bitmap to the pictures collection through MediaStore, as a JPEG named fileName.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH exists only from Android Q. On older versions MediaStore chooses the
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }
    val resolver = context.contentResolver
    // insert returns null when the row cannot be created, and the method then returns null without
    // writing.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // The JPEG bytes go straight into the row's file at full quality, and the stream is closed
    // afterwards.
    resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return uri
}
