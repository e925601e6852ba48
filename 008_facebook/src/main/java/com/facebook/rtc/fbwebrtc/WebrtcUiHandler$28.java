/*
 * Notifies the UI interface that escalation timed out; the Optional must hold an interface when
 * this runs, because get throws on an absent value.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.webrtc.IWebrtcUiInterface;
import com.google.common.base.Optional;

class WebrtcUiHandler$28 implements Runnable {
    final Optional uiInterface;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$28(WebrtcUiHandler handler, Optional uiInterface) {
        this.handler = handler;
        this.uiInterface = uiInterface;
    }

    @Override
    public void run() {
        ((IWebrtcUiInterface) this.uiInterface.get()).onEscalationTimeout();
    }
}
