/*
 * Starts one HMS connect by passing the handler to the shared ApiClientHolder, which answers it
 * with 0 or an error code.
 */
package com.elbebex.push.huaweiagent.a;

import com.elbebex.push.huaweiagent.common.ApiClientHolder;
import com.elbebex.push.huaweiagent.common.HMSAgentLog;
import com.elbebex.push.huaweiagent.common.handler.ConnectHandler;

/** One connect request to HMS. */
public class ConnectRequest {
    public void connect(ConnectHandler handler) {
        HMSAgentLog.i("connect request");
        ApiClientHolder.INSTANCE.connect(handler);
    }
}
