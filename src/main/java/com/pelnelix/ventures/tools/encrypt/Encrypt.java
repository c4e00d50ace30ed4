/*
 * Encrypts and decrypts text with AES in CBC mode and sends the result as single-line Base64.
 * encrypt goes from UTF-8 bytes through aes to Base64, and decrypt reverses those steps. Key and
 * IV come only from the timestamp and random number, so any two parties holding the same pair get
 * the same cipher. Every crypto failure surfaces as IllegalStateException.
 */
package com.pelnelix.ventures.tools.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求/响应加密：AES/CBC/PKCS5Padding，密钥与向量为 MD5(时间戳+随机数) 的中间16位，密文为 Base64 文本。
 * 客户端与替身服务器共用此类。
 */
public class Encrypt {

    public static String encrypt(String plain, String timeStamp, String randNum) {
        byte[] bytes = aes(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), timeStamp, randNum);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText, String timeStamp, String randNum) {
        // Decryption needs the same timestamp and random number used to encrypt, because they fix
        // the key and IV.
        byte[] bytes = aes(Cipher.DECRYPT_MODE, Base64.decode(cipherText, Base64.NO_WRAP), timeStamp, randNum);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Returns the lowercase hex of the MD5 digest: 32 characters, two per byte, high nibble first.
     */
    public static String MD5(String string) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The 0x0f mask drops the sign bits a signed byte carries after the shift. For
                // example, byte 0xA5 (-91) gives the digits a and 5.
                sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only Base64-encodes the UTF-8 bytes, without line breaks; nothing is encrypted here.
     */
    public static String encryptBASE64(String string) {
        return Base64.encodeToString(string.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static byte[] aes(int mode, byte[] data, String timeStamp, String randNum) {
        try {
            // Characters 8 to 23 of the 32-character hex digest give 16 ASCII bytes, which is an
            // AES-128 key. The same bytes also serve as the IV.
            byte[] key = MD5(timeStamp + randNum).substring(8, 24).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
