/*
 * Walks the app's internal cache folder and, when present, its external one, either summing file
 * sizes recursively or deleting their contents. getTotalCacheSize feeds the byte total to
 * getFormatSize. getFormatSize divides by 1024 step by step and uses the largest of KB, MB or GB
 * that stays at least 1, rounded to two decimals.
 */
package com.zennevik.life.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理: size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManager {

    /**
     * Total size of both cache folders, formatted like "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Deletes the folder's content; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        // getExternalCacheDir can return null when shared storage is unavailable; that case is
        // skipped.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a directory that is not
            // empty.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        // listFiles returns null on an I/O error; such a folder adds 0.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes the result is "0K". For example, 12800 bytes gives 12.5 KB, formatted
        // as "12.50KB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // new BigDecimal(double) keeps the exact binary value, which is then rounded half-up to
        // two places. toPlainString avoids exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
