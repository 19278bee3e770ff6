// Stand-in for the HMS SDK, which no registry serves: connect answers at once from whether
// HMS Core (com.huawei.hwid) is installed. The app ships the real SDK.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Builder builder;

    private HuaweiApiClient(Builder builder) {
        this.builder = builder;
    }

    public void connect(Activity activity) {
        try {
            builder.context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Here every failure gives the fixed code 1, whereas HMS reports the code of the
            // actual failure.
            builder.failedListener.onConnectionFailed(new ConnectionResult(1));
            return;
        }
        builder.callbacks.onConnected();
    }

    public static class Builder {
        private final Context context;
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
