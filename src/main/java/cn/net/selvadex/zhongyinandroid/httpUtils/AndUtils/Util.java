/*
 * Encodes a Bitmap as lossless PNG bytes and, if asked, recycles it. Recycling comes after
 * compress, so the bytes are already written.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享用：把缩略图转成字节数组
 */
public class Util {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
