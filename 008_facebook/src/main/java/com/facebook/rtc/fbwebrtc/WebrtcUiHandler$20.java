/*
 * Captures a peer id, call id and video flag at creation so that handleCallRequest receives them
 * unchanged whenever this Runnable runs, on whichever thread executes it.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$20 implements Runnable {
    final long peerId;
    final long callId;
    final boolean videoCall;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$20(WebrtcUiHandler handler, long peerId, long callId, boolean videoCall) {
        this.handler = handler;
        this.peerId = peerId;
        this.callId = callId;
        this.videoCall = videoCall;
    }

    @Override
    public void run() {
        this.handler.handleCallRequest(this.peerId, this.callId, this.videoCall);
    }
}
