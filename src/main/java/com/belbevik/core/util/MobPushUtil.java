/*
 * Static wrappers that turn MobPush's push service off or back on, or report whether it is off.
 */
package com.belbevik.core.util;

import com.mob.pushsdk.MobPush;

public class MobPushUtil {

    public static boolean isPushStopped() {
        return MobPush.isPushStopped();
    }

    public static void stopMobPush() {
        MobPush.stopPush();
    }

    public static void restartMobPush() {
        MobPush.restartPush();
    }
}
