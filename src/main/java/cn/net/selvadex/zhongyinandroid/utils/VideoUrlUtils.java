/*
 * Normalises video addresses returned by the server so they can be played.
 */
package cn.net.selvadex.zhongyinandroid.utils;

/**
 * 把接口返回的视频地址整理成可以直接播放的完整地址：
 * 已带协议的原样返回，"//" 开头的补上 http:，相对路径拼到服务器的 gywl 目录下；空地址返回 ""
 */
public class VideoUrlUtils {

    public static final String BASE_URL = "http://203.0.113.10/gywl/";

    public static String analysisVideoUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        url = url.trim();
        // Example: "video/1.mp4" and "/video/1.mp4" both become BASE_URL + "video/1.mp4". Any text
        // containing "://" is returned untouched.
        if (url.contains("://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return BASE_URL + url;
    }
}
