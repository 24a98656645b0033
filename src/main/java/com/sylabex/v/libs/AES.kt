/*
 * Turns encrypted Base64 response text into plain text. The text is decoded from Base64, decrypted
 * with AES in CBC mode using the key and IV from AESKeys, stripped of its padding and read as
 * UTF-8.
 */
package com.sylabex.v.libs

import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding over Base64 text, as the server encrypts its response bodies.
 */
object AES {
    /** Decrypts Base64 [text] to UTF-8 text; bad input throws [IOException]. */
    @Throws(IOException::class)
    fun decryptString(text: String, keys: AESKeys): String = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keys.key, "AES"), IvParameterSpec(keys.iv))
        // DEFAULT tolerates line breaks in the input. Malformed Base64 throws
        // IllegalArgumentException, which is caught below.
        String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: GeneralSecurityException) {
        // A wrong key or corrupted data usually shows up as a padding failure. That failure is a
        // GeneralSecurityException, so it becomes an IOException here.
        throw IOException("cannot decrypt response", e)
    } catch (e: IllegalArgumentException) {
        throw IOException("cannot decode response", e)
    }
}
