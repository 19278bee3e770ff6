package com.elbebex.push.d;

import android.util.Log;

public class d {
    public static void a(String msg) {
        Log.d("ThirdPush", msg);
    }
}
