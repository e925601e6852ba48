/*
 * Stores the new video dimensions on the handler before calling onVideoSizeChanged, so code that
 * reads videoWidth and videoHeight during that callback sees the new size.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$29 implements Runnable {
    final int width;
    final int height;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$29(WebrtcUiHandler handler, int width, int height) {
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        this.handler.videoWidth = this.width;
        this.handler.videoHeight = this.height;
        this.handler.onVideoSizeChanged(this.width, this.height);
    }
}
