// Stand-in for the vivo push SDK's listener, which no registry serves. The app ships the real SDK.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
