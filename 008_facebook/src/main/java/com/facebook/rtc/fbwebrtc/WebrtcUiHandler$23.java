/*
 * Runnable that hands a captured video-enabled flag to the handler's updateVideoState when it
 * runs.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$23 implements Runnable {
    final boolean enabled;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$23(WebrtcUiHandler handler, boolean enabled) {
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.handler.updateVideoState(this.enabled);
    }
}
