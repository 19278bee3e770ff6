// Stand-in for the Oppo push SDK's callback, which no registry serves. The app ships the real SDK.
package com.coloros.mcssdk.callback;

public interface PushCallback {
    void onRegister(int code, String registerId);
}
