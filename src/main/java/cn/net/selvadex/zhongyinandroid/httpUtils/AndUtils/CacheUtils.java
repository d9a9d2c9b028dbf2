/*
 * Measures and clears the app's two cache directories. getTotalCacheSize sums getFolderSize over
 * the internal cache and, when external storage is mounted, the external cache, then formats the
 * byte count with MemoryStatus.formatSize. clearAllCache runs deleteDir on the same two
 * directories under the same mount check.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用缓存（内部 cache 目录与外部 cache 目录）的大小统计与清理
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return MemoryStatus.formatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除目录下的所有内容，目录本身保留
    private static void deleteDir(File dir) {
        // getExternalCacheDir can return null, and listFiles returns null for a non-directory or
        // on an I/O error. Both cases stop here without deleting anything.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // This runs after the recursive call so a subdirectory is emptied first, because
            // File.delete fails on a non-empty directory. The result is ignored, so a failed
            // delete is silent.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Recursion ends at plain files, and directory entries add nothing themselves. For
        // example, a folder holding a 10-byte file and a subfolder with a 5-byte file sums to 15.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
