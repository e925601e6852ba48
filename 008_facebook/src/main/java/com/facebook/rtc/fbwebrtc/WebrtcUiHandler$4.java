/*
 * Wraps the handler's checkConnection in a Runnable so the check can be scheduled or posted.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$4 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$4(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.checkConnection();
    }
}
