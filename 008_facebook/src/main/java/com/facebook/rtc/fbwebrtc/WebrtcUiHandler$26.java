/*
 * Delivers an escalation response to the UI interface. The Optional is read with get, so this must
 * only run when an interface is present; an absent Optional makes get throw.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.webrtc.IWebrtcUiInterface;
import com.google.common.base.Optional;

class WebrtcUiHandler$26 implements Runnable {
    final Optional uiInterface;
    final boolean accepted;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$26(WebrtcUiHandler handler, Optional uiInterface, boolean accepted) {
        this.handler = handler;
        this.uiInterface = uiInterface;
        this.accepted = accepted;
    }

    @Override
    public void run() {
        ((IWebrtcUiInterface) this.uiInterface.get()).onEscalationResponse(this.accepted);
    }
}
