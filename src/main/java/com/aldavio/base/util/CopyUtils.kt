/*
 * Clipboard helper that turns both a missing ClipboardManager and a failing setPrimaryClip into a
 * false result instead of an exception.
 */
package com.aldavio.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtils {
    /**
     * Puts [text] on the clipboard; false when the clipboard can't be reached.
     */
    fun copy(context: Context, text: String, label: String = ""): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        return runCatching { clipboard.setPrimaryClip(ClipData.newPlainText(label, text)) }.isSuccess
    }
}
