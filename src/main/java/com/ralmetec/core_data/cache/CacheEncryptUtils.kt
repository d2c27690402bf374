/*
 * Wraps cache values in AES encryption and unwraps them again. encryptTo stores a value as a fixed
 * marker prefix, a "##" separator and the ciphertext as a hex string. decryptTo reverses this with
 * the same key and ECB/PKCS5 transformation, so anything written by one can be read by the other.
 * Empty, unmarked or malformed input gives the caller's default instead.
 */
package com.ralmetec.core_data.cache

import android.text.TextUtils
import com.ralmetec.core_data.utils.EncryptUtils

class CacheEncryptUtils {
    companion object {
        private const val KEY = "REPLACE_WITH_32_BYTE_AES_KEY_000"
        private const val KEY_AUTH = "6e1bdd2e3c111e18f4810e0e83683d9d"
        private const val SPLIT = "##"

        /**
         * 缓存存储时加密
         */
        @JvmStatic
        fun encryptTo(data: String): String {
            // Empty input is returned as is, with no marker, so decryptTo later treats it as empty
            // and returns its default.
            if (TextUtils.isEmpty(data)) {
                return data
            }
            val value = EncryptUtils.encryptAES2HexString(
                data.toByteArray(),
                KEY.toByteArray(),
                "AES/ECB/PKCS5Padding",
                null
            )
            return KEY_AUTH + SPLIT + value
        }

        /**
         * 缓存获取时解密
         */
        @JvmStatic
        fun decryptTo(data: String, defaultValue: String): String {
            // The marker prefix tells encrypted values apart from plain ones; a plain stored
            // string falls through to the default.
            if (TextUtils.isEmpty(data) || !data.startsWith(KEY_AUTH)) {
                return defaultValue
            }
            val temp = data.split(SPLIT)
            // Hex output never contains '#', so a well-formed value splits into exactly the marker
            // and the ciphertext.
            if (temp.size == 2) {
                val encryptData = temp[1]
                val result = EncryptUtils.decryptHexStringAES(
                    encryptData,
                    KEY.toByteArray(), "AES/ECB/PKCS5Padding", null
                )
                // Kotlin's toByteArray encodes as UTF-8 on the way in, so decoding as UTF-8
                // restores the original text.
                return String(result, charset("utf-8"))
            }
            return defaultValue
        }

    }


}
