/*
 * Runnable that delivers a captured integer call event code to the handler's handleCallEvent when
 * it runs.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$24 implements Runnable {
    final int value;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$24(WebrtcUiHandler handler, int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void run() {
        this.handler.handleCallEvent(this.value);
    }
}
