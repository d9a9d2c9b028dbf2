/*
 * Turns a path string into a File.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 根据路径取 File，路径为空时返回 null
     */
    public static File getFileByPath(String filePath) {
        // A path of only whitespace also gives null, because isEmpty trims.
        return StringUtils.isEmpty(filePath) ? null : new File(filePath);
    }
}
