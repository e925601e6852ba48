/*
 * Wraps the handler's resetStaticState in a Runnable so that it can be handed to an executor or
 * Handler.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$18 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$18(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.resetStaticState();
    }
}
