/*
 * Adds up the sizes of all files under the app's internal cache folder, recursively, and formats
 * the total as K, KB, MB or GB text. It can also empty that folder while keeping the folder
 * itself.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal cache folder.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        return getFormatSize(getFolderSize(context.getCacheDir()));
    }

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, which then counts as 0
        // bytes.
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteContents(f);
                }
                // A folder is emptied before it is deleted, because File.delete fails on a
                // non-empty directory; failed deletes are ignored.
                f.delete();
            }
        }
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // For example, 512 bytes is 0.5 KB and gives "0K", 1536 bytes gives "1.50KB", and 3145728
        // bytes gives "3.00MB".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
