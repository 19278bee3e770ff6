// Stand-in for the Oppo push SDK, which no registry serves: it answers from whether Oppo's push
// service (com.coloros.mcs) is installed. The app ships the real SDK.
package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static boolean isSupportPush(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.coloros.mcs", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (isSupportPush(context)) {
            // Here the callback runs at once with a random id, whereas the Oppo SDK answers later
            // with the id Oppo's server assigns.
            callback.onRegister(0, UUID.randomUUID().toString());
        } else {
            callback.onRegister(-1, null);
        }
    }
}
