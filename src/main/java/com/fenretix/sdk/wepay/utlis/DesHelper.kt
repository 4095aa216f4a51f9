/*
 * Encrypts the UTF-8 bytes of data with each non-empty key in turn, each pass feeding the next,
 * then writes the final bytes as uppercase hex.
 */
package com.fenretix.sdk.wepay.utlis

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * DES encryption of a string with up to three keys applied in turn; the result is hex.
 */
object DesHelper {
    fun strEnc(data: String, firstKey: String?, secondKey: String?, thirdKey: String?): String {
        var bytes = data.toByteArray(Charsets.UTF_8)
        for (key in listOf(firstKey, secondKey, thirdKey)) {
            if (key.isNullOrEmpty()) continue
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            // Keys are cut or zero-padded to 8 bytes. PKCS5 padding grows each pass to the next
            // multiple of 8: 5 bytes become 8, then 16 under a second key, shown as 32 hex
            // characters.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(8), "DES"))
            bytes = cipher.doFinal(bytes)
        }
        return bytes.joinToString("") { "%02X".format(it) }
    }
}
