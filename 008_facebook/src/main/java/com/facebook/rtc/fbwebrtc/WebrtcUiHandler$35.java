/*
 * Runnable that passes a captured enabled flag and call id, in that order, to the handler's
 * handleCallResult when it runs.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$35 implements Runnable {
    final boolean enabled;
    final long callId;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$35(WebrtcUiHandler handler, boolean enabled, long callId) {
        this.handler = handler;
        this.enabled = enabled;
        this.callId = callId;
    }

    @Override
    public void run() {
        this.handler.handleCallResult(this.enabled, this.callId);
    }
}
