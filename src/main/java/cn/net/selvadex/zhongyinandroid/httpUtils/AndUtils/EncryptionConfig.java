/*
 * Exposes one public string constant, KEY, readable from any class.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

public class EncryptionConfig {
    public static final String KEY = "YOUR_ENCRYPTION_KEY";

}
