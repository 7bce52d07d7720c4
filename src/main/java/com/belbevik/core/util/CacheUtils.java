/*
 * Builds cache directory paths for the app, using the external cache when external storage is
 * mounted and the internal cache otherwise. Each getter appends a named subfolder and creates it
 * on demand through requestExistedDir.
 */
package com.belbevik.core.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class CacheUtils {

    public static String getCacheDir(Context context) {
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = context.getExternalCacheDir();
        else
            cacheDir = context.getCacheDir();

        // The trailing slash lets callers append file or folder names directly; with no directory
        // available an empty path comes back.
        return cacheDir == null ? "" : cacheDir.getAbsolutePath() + "/";
    }

    public static String getVideoDir(Context context) {
        return requestExistedDir(context, "video/");
    }

    public static String getPicDir(Context context) {
        return requestExistedDir(context, "picture/");
    }

    public static String getVoiceDir(Context context) {
        return requestExistedDir(context, "voice/");
    }

    public static String getCompressDir(Context context) {
        return requestExistedDir(context, "compress/");
    }

    public static String getNetCacheDir(Context context) {
        return requestExistedDir(context, "net/");
    }

    public static String getTXCacheDir(Context context) {
        return requestExistedDir(context, "txcache/");
    }

    /**
     * Calls getCacheDir up to three times; if the subfolder cannot be created, the parent cache
     * path is returned instead.
     */
    private static String requestExistedDir(Context context, String childPath) {
        return FileUtils.createOrExistsDir(CacheUtils.getCacheDir(context) + childPath) ? CacheUtils.getCacheDir(context) + childPath : CacheUtils.getCacheDir(context);
    }
}
