/*
 * Writes error and info messages to logcat under the tag HMSAgent.
 */
package com.elbebex.push.huaweiagent.common;

import android.util.Log;

public class HMSAgentLog {
    private static final String TAG = "HMSAgent";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
