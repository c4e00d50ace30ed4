/*
 * Prepares a request parameter for sending: encrypt Base64-encodes the text, AES-encrypts it with
 * a key derived from the current time in seconds, and signs the ciphertext with an MD5 over it and
 * that timestamp. The timestamp, ciphertext and signature return together in an EncryptionBean, so
 * the receiver can rebuild the key from the timestamp. MD5 yields a 32-char lowercase hex digest.
 */
package com.pelnelix.ventures.tm_news.util;

import android.util.Base64;

import com.pelnelix.ventures.tm_news.bean.news.EncryptionBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    // 加密参数并生成签名
    public static EncryptionBean encrypt(String string) {
        EncryptionBean encryptionBean = new EncryptionBean();
        // The first 10 digits of a 13-digit millisecond count are the Unix seconds, i.e. the last
        // three digits are dropped.
        String timeStamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        encryptionBean.setTimestamp(timeStamp);
        // Characters 8 to 23 of the 32-char hex digest give 16 ASCII chars, whose bytes serve as a
        // 128-bit AES key and also as the IV.
        String MD5_param = MD5("secret_key_" + timeStamp).substring(8, 24);
        String BASE64_param = encryptBASE64(string);
        String aes_base64_param = AESEncrypt(BASE64_param, MD5_param, MD5_param);
        encryptionBean.setParam(aes_base64_param);
        String sign = MD5("encryption_key_" + aes_base64_param + "_" + timeStamp);
        encryptionBean.setSign(sign);
        return encryptionBean;
    }


    public static String MD5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte bytes[] = digest.digest(string.getBytes(StandardCharsets.UTF_8));
            return toHex(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String encryptBASE64(String key) {
        return Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
    }

    private static String encryptBASE64(byte[] key) {
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    private static String toHex(byte[] bytes) {
        final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two hex digits, high nibble first; masking with 0x0f drops sign
            // bits, e.g. byte -1 gives "ff".
            ret.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]);
            ret.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return ret.toString();
    }

    static String AESEncrypt(String string, String MD5_param, String iv) {
        try {
            byte[] dataBytes = string.getBytes("UTF-8");
            byte[] keyBytes = MD5_param.getBytes();
            byte[] ivBytes = iv.getBytes();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            byte[] resultBytes = cipher.doFinal(dataBytes);
            return encryptBASE64(resultBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
