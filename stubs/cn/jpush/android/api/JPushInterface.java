package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service (not served by any registry here): it keeps only whether push
 * is stopped, in the app's SharedPreferences.
 */
public class JPushInterface {

    public static void stopPush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).commit();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", false).commit();
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }
}
