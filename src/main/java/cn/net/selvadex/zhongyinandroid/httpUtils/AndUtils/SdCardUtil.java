/*
 * Static helpers for the external storage root: a mounted check, its absolute path, directory
 * creation below that root, and JPEG saving of a Bitmap into such a directory. The directory path
 * is joined to the root by plain string concatenation, so dirPath needs its leading slash.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 存储卡：可用检查、根路径、在卡上建目录、把图片存到卡上
 */
public class SdCardUtil {

    public static boolean checkSdCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getSdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // dirPath 相对于存储卡根目录，例如 "/guoyinweilai/photos"
    public static void createFileDir(String dirPath) {
        File dir = new File(getSdPath() + dirPath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories. If it fails, the
            // FileOutputStream in saveFile throws instead.
            dir.mkdirs();
        }
    }

    // 以 JPEG 存到 存储卡/dirPath/fileName，quality 0-100
    public static void saveFile(Bitmap bitmap, String dirPath, String fileName, int quality) throws IOException {
        createFileDir(dirPath);
        // File(parent, child) adds the separator itself, so fileName needs none: dirPath "/a/b"
        // with "x.jpg" gives root/a/b/x.jpg.
        FileOutputStream fos = new FileOutputStream(new File(getSdPath() + dirPath, fileName));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } finally {
            // close runs in finally, so the stream is released even when compress or flush throws,
            // and that exception still reaches the caller.
            fos.close();
        }
    }
}
