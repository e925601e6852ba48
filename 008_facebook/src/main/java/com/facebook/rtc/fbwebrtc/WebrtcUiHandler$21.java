/*
 * Runnable that forwards a remote-video enabled flag, captured at creation, to the handler's
 * handleRemoteVideo.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$21 implements Runnable {
    final boolean enabled;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$21(WebrtcUiHandler handler, boolean enabled) {
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.handler.handleRemoteVideo(this.enabled);
    }
}
