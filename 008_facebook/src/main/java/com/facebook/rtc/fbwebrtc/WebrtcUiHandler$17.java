/*
 * Wraps the handler's updateMediaUi in a Runnable so that it can be handed to an executor or
 * Handler.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$17 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$17(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.updateMediaUi();
    }
}
