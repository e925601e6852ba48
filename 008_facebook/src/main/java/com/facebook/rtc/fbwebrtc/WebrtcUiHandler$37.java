/*
 * When run, ends tone playback unless it was cancelled, stopping the tone and then calling the
 * same finish hook that the completion listener uses.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$37 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$37(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!this.handler.tonePlaybackCancelled) {
            this.handler.stopTonePlayback();
            this.handler.onTonePlaybackFinished();
        }
    }
}
