/*
 * Wraps the handler's updateCallUi in a Runnable so that it can be handed to an executor or
 * Handler.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$16 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$16(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.updateCallUi();
    }
}
