/*
 * Writes debug-level messages to logcat under the fixed tag ThirdPush.
 */
package com.elbebex.push.d;

import android.util.Log;

public class PushLog {
    public static void d(String msg) {
        Log.d("ThirdPush", msg);
    }
}
