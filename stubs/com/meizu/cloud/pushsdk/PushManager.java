// Stand-in for the Meizu push SDK, which no registry serves: registration with Meizu's server
// is only logged, so that a run shows what reached it. The app ships the real SDK.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MzPushManager", "register appId=" + appId + " appKey=" + appKey);
    }
}
