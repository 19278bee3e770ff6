/*
 * Holds the single HuaweiApiClient, which init builds with this object as both its success and its
 * failure listener. Each connect outcome goes to the handler of the latest connect call: 0 on
 * success, or the failure's error code.
 */
package com.elbebex.push.huaweiagent.common;

import android.app.Application;

import com.elbebex.push.huaweiagent.common.handler.ConnectHandler;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;

/** Keeps the app's HuaweiApiClient and reports each connect to its handler. */
public final class ApiClientHolder implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
    public static final ApiClientHolder INSTANCE = new ApiClientHolder();

    private static final int NO_CLIENT = -1;

    private HuaweiApiClient client;
    private ConnectHandler handler;

    public void init(Application app) {
        client = new HuaweiApiClient.Builder(app)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public void connect(ConnectHandler handler) {
        // Before init there is no client, so the handler hears -1 at once.
        if (client == null) {
            handler.onConnect(NO_CLIENT);
            return;
        }
        // Only one handler is kept, so a second connect replaces it before the first one is
        // answered.
        this.handler = handler;
        client.connect(ActivityTracker.INSTANCE.getCurrentActivity());
    }

    @Override
    public void onConnected() {
        handler.onConnect(0);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        handler.onConnect(result.getErrorCode());
    }
}
