// Stand-in for the vivo push SDK, which no registry serves: it answers from whether vivo's push
// service (com.vivo.pushservice) is installed. The app ships the real SDK.
package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;

public class PushClient {
    private static PushClient instance;

    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushClient(app);
        }
        return instance;
    }

    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo("com.vivo.pushservice", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        // Here the listener runs at once with 0 or a fixed 1, whereas the vivo SDK answers later
        // with the state its server reports.
        listener.onStateChanged(initialized && isSupport() ? 0 : 1);
    }
}
