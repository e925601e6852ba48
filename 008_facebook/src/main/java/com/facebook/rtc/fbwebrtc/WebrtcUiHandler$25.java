/*
 * Applies an escalation request. When one is requested, the camera is started first if it isn't
 * running, and the request flag is stored on the handler. The request then goes to the UI
 * interface if one is present; without one it falls back to a notification, but only when that
 * setting is enabled.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.webrtc.IWebrtcUiInterface;
import com.google.common.base.Optional;

class WebrtcUiHandler$25 implements Runnable {
    final boolean requested;
    final Optional uiInterface;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$25(WebrtcUiHandler handler, boolean requested, Optional uiInterface) {
        this.handler = handler;
        this.requested = requested;
        this.uiInterface = uiInterface;
    }

    @Override
    public void run() {
        if (this.requested && !this.handler.cameraStarted) {
            this.handler.startCamera();
        }
        this.handler.escalationRequested = this.requested;
        if (this.uiInterface.isPresent()) {
            ((IWebrtcUiInterface) this.uiInterface.get()).onEscalationRequest(this.requested);
        } else if (this.handler.escalationNotificationEnabled.get().booleanValue()) {
            this.handler.showEscalationNotification();
        }
    }
}
