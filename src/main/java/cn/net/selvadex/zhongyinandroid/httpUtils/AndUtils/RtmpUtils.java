/*
 * Builds a time-based token. The current time in seconds is appended to a fixed prefix, MD5-hashed
 * and written as 32 lowercase hex characters, then paired with that time in an RtmpToken whose
 * url() turns both into a query string.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import java.security.MessageDigest;

public final class RtmpUtils {

    public static final String TOKEN_PUBLIC_KEY_PREFIX = "selvadex";

    public static RtmpToken generateToken() {
        RtmpToken token = null;
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            long time = System.currentTimeMillis() / 1000;
            String sign = TOKEN_PUBLIC_KEY_PREFIX + time;
            // Any failure here is caught below, and generateToken then returns null, so callers
            // must check for it.
            MessageDigest dig = MessageDigest.getInstance("MD5");
            dig.update(sign.getBytes());
            byte[] bToken = dig.digest();
            int lenBytesToken = bToken.length;
            char arrChars[] = new char[lenBytesToken * 2];
            int k = 0;
            for (int i = 0; i < lenBytesToken; i++) {
                byte byte0 = bToken[i];
                // byte0 is signed, so the & 0xf is what reduces the shifted value to the high
                // nibble. For example, 0xA3 gives 'a' and then '3'.
                arrChars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                arrChars[k++] = hexDigits[byte0 & 0xf];
            }
            token = new RtmpToken(time, new String(arrChars));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static class RtmpToken {
        public long t;
        public String k;

        public RtmpToken(long t, String k) {
            this.t = t;
            this.k = k;
        }

        public String url() {
            return String.format("?k=" + k + "&t=" + t);
        }
    }
}
