/*
 * Measures and empties the internal and the external cache folders together.
 */
package com.belbevik.core.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The app's cache folders: the internal one and the external one.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        // Sums both folders and formats the total with two decimals, e.g. 1536 bytes gives 1.50KB.
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public static void clearAllCache(Context context) {
        // Deletes what the folders hold but keeps the folders themselves.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
