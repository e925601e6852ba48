package com.facebook.rtc.fbwebrtc;

/**
 * Delays handleMediaEvent, using the value taken when the task was created.
 */
class WebrtcUiHandler$30 implements Runnable {
    final int value;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$30(WebrtcUiHandler handler, int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void run() {
        this.handler.handleMediaEvent(this.value);
    }
}
