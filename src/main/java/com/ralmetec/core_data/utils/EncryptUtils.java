/*
 * Forwards AES encryption to hex text, and decryption of that hex text, to utilcode's EncryptUtils
 * with the arguments passed through unchanged.
 */
package com.ralmetec.core_data.utils;

/**
 * AES helpers, handed on to utilcode's EncryptUtils.
 */
public class EncryptUtils {

    public static String encryptAES2HexString(byte[] data, byte[] key, String transformation, byte[] iv) {
        return com.blankj.utilcode.util.EncryptUtils.encryptAES2HexString(data, key, transformation, iv);
    }

    public static byte[] decryptHexStringAES(String data, byte[] key, String transformation, byte[] iv) {
        return com.blankj.utilcode.util.EncryptUtils.decryptHexStringAES(data, key, transformation, iv);
    }
}
