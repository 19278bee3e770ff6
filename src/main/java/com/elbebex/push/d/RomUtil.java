/*
 * Answers four yes-or-no questions about the running ROM. Each one looks up a single system
 * property and counts any non-empty value as present. An unset property reads as empty and so
 * gives false, and any failure of the reflective lookup gives false as well.
 */
package com.elbebex.push.d;

import android.text.TextUtils;

/** Tells the phone's ROM from the system property that only that ROM sets. */
public class RomUtil {
    public static boolean isEmui() {
        return hasProperty("ro.build.version.emui");
    }

    public static boolean isMiui() {
        return hasProperty("ro.miui.ui.version.name");
    }

    public static boolean isColorOs() {
        return hasProperty("ro.build.version.opporom");
    }

    public static boolean isFuntouchOs() {
        return hasProperty("ro.vivo.os.version");
    }

    // android.os.SystemProperties is hidden from apps, so it is read by reflection.
    private static boolean hasProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return !TextUtils.isEmpty((String) properties.getMethod("get", String.class).invoke(null, key));
        } catch (Throwable e) {
            return false;
        }
    }
}
