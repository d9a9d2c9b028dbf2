/*
 * Encrypts a byte array with AES in a single call. Each call builds a new Cipher, initialises it
 * with the raw key bytes and returns the output of doFinal.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（ECB/PKCS5Padding），key 为 16/24/32 字节
 */
public class AES {

    public static byte[] encode(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // PKCS5 padding always adds 1 to 16 bytes, so 20 input bytes give 32 and 16 give 32.
        return cipher.doFinal(data);
    }
}
