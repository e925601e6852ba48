/*
 * Reports a call result when run. The peer id is read from the handler at run time, not at
 * creation, while the id, flag and message are captured.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$33 implements Runnable {
    final long id;
    final boolean enabled;
    final String message;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$33(WebrtcUiHandler handler, long id, boolean enabled, String message) {
        this.handler = handler;
        this.id = id;
        this.enabled = enabled;
        this.message = message;
    }

    @Override
    public void run() {
        this.handler.reportCallResult(this.handler.getPeerId(), this.id, this.enabled, this.message);
    }
}
