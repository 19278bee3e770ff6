package com.elbebex.push.platform;

import com.coloros.mcssdk.callback.PushCallback;
import com.elbebex.push.d.d;

public class OppoPushCallback implements PushCallback {
    @Override
    public void onRegister(int code, String registerId) {
        if (code == 0) {
            d.a("oppo push register success, registerId = " + registerId);
        } else {
            d.a("oppo push register fail, code = " + code);
        }
    }
}
