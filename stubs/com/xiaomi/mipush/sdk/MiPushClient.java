// Stand-in for Xiaomi's MiPush SDK, which no registry serves: registration with Xiaomi's server
// is only logged, so that a run shows what reached it. The app ships the real SDK.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "registerPush appId=" + appId + " appKey=" + appKey);
    }
}
