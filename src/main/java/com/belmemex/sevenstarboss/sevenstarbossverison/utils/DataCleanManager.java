/*
 * Measures and empties the internal cache dir and, when external storage is mounted, the external
 * cache dir, by walking each tree recursively. getTotalCacheSize adds both sizes and formats the
 * total. clearAllCache deletes the contents from the bottom up.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache directories (internal cache and, when mounted, external
 * cache). Used by the settings screen.
 */
public class DataCleanManager {

    /**
     * @return the size of all cache dirs as text, e.g. "0.0Byte", "1.2KB", "3.45MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null; getFolderSize counts a null dir as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache dirs (the dirs themselves are kept).
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir(), false);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir(), false);
        }
    }

    private static boolean deleteDir(File dir, boolean deleteSelf) {
        // Null or missing paths count as already deleted.
        if (dir == null || !dir.exists()) return true;
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that cannot be removed and returns false;
                    // clearAllCache does not use this result.
                    if (!deleteDir(child, true)) return false;
                }
            }
        }
        // Children are removed before their parent, because File.delete fails on a non-empty
        // directory. Roots are passed deleteSelf false, so only their contents are removed.
        return !deleteSelf || dir.delete();
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and such a folder then adds nothing to the
        // total.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Formats a byte count with at most two decimals: Byte, KB, MB, GB, TB.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed; for example, 512 bytes gives "512.0Byte".
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int i = 0;
        // Divides while the value is at least 1024, stopping at TB. For example, 5,000,000 bytes
        // is 4882.8125 KB, then about 4.768 MB, printed as "4.77MB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Converting through Double.toString gives the short decimal form, so HALF_UP rounds those
        // digits. stripTrailingZeros removes ".00", so 2048 bytes prints as "2KB".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }
}
