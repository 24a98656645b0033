/*
 * Builds QR code bitmaps with ZXing, off the main thread. The encoded bit matrix is expanded into
 * black and white pixels, and an optional logo drawable is then scaled into a square at the
 * center.
 */
package com.sylabex.v.libs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ZXingUtil {

    /**
     * A black on white QR code of content, with the logo drawn over its middle fifth; the high
     * error correction level keeps it readable under the logo. Null when encoding fails.
     */
    suspend fun createQRCode(context: Context, content: String, width: Int, height: Int, @DrawableRes logo: Int): Bitmap? =
        withContext(Dispatchers.Default) {
            // runCatching catches any throwable, including a WriterException for content that does
            // not fit, and turns it into a null result.
            runCatching {
                // MARGIN 1 leaves a quiet zone one module wide around the code.
                val hints = mapOf(
                    EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name(),
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                    EncodeHintType.MARGIN to 1
                )
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
                // The matrix is never smaller than asked, but may be larger when the code needs it.
                val w = matrix.width
                val h = matrix.height
                // Pixels are laid out in rows. For example, with w = 300, index 605 maps to x = 5,
                // y = 2.
                val pixels = IntArray(w * h) { if (matrix[it % w, it / w]) Color.BLACK else Color.WHITE }
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
                // A drawable id that cannot be resolved to a drawable leaves the code without a
                // logo.
                ContextCompat.getDrawable(context, logo)?.let { drawable ->
                    val size = minOf(w, h) / 5
                    val left = (w - size) / 2
                    val top = (h - size) / 2
                    Canvas(bitmap).drawBitmap(drawable.toBitmap(size, size), null, Rect(left, top, left + size, top + size), null)
                }
                bitmap
            }.getOrNull()
        }
}
