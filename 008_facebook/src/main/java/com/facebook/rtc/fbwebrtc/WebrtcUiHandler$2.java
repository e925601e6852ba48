/*
 * On any broadcast received while in a call, restarts network monitoring (stop, then start) and
 * tells the webrtc manager that connectivity changed; outside a call the broadcast is ignored.
 */
package com.facebook.rtc.fbwebrtc;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class WebrtcUiHandler$2 implements ActionReceiver {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$2(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        if (this.handler.isInCall()) {
            this.handler.networkMonitor.stopMonitoring();
            this.handler.networkMonitor.startMonitoring();
            this.handler.webrtcManager.onConnectivityChanged();
        }
    }
}
