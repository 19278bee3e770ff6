/*
 * Callback through which a connect reports its outcome as a single integer.
 */
package com.elbebex.push.huaweiagent.common.handler;

public interface ConnectHandler {
    /** rst is 0 once connected to HMS, else the error code. */
    void onConnect(int rst);
}
