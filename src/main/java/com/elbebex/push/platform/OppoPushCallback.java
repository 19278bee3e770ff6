/*
 * Logs the outcome of an Oppo push registration: code 0 logs success with the register id, and any
 * other code logs failure with that code.
 */
package com.elbebex.push.platform;

import com.coloros.mcssdk.callback.PushCallback;
import com.elbebex.push.d.PushLog;

public class OppoPushCallback implements PushCallback {
    @Override
    public void onRegister(int code, String registerId) {
        if (code == 0) {
            PushLog.d("oppo push register success, registerId = " + registerId);
        } else {
            PushLog.d("oppo push register fail, code = " + code);
        }
    }
}
