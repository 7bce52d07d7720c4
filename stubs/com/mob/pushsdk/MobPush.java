package com.mob.pushsdk;

import com.tencent.mmkv.MMKV;

/**
 * Stand-in for the MobPush push service (not served by any registry here): it keeps only whether push
 * is stopped, in the app's (stand-in) MMKV.
 */
public class MobPush {

    public static void stopPush() {
        MMKV.defaultMMKV().encode("mobpush.stopped", true);
    }

    public static void restartPush() {
        MMKV.defaultMMKV().encode("mobpush.stopped", false);
    }

    public static boolean isPushStopped() {
        return MMKV.defaultMMKV().decodeBool("mobpush.stopped");
    }
}
