/*
 * Static storage helpers: whether external storage is mounted, free bytes on the data partition
 * (available blocks times block size), and a byte count formatted in 1024-based units.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * 存储空间状态
 */
public class MemoryStatus {

    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // 手机内部存储剩余空间（字节）
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    // 字节数转成 B/KB/MB/GB
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB: 1536 gives 1.50KB,
        // while counts under 1024 stay whole, e.g. 512B.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + units[0] : String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }
}
