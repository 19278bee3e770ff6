package com.elbebex.push.huaweiagent.common;

import android.util.Log;

public class j {
    private static final String TAG = "HMSAgent";

    public static void d(String msg) {
        Log.e(TAG, msg);
    }

    public static void b(String msg) {
        Log.i(TAG, msg);
    }
}
