/*
 * Carries a call start request to run later. When deferred is set, it only records the peer id as
 * pending. Otherwise it starts the call with a null argument and the final flag false, and the
 * deferred value it passes is then always false.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$19 implements Runnable {
    final boolean deferred;
    final long peerId;
    final long callId;
    final boolean videoCall;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$19(WebrtcUiHandler handler, boolean deferred, long peerId, long callId, boolean videoCall) {
        this.handler = handler;
        this.deferred = deferred;
        this.peerId = peerId;
        this.callId = callId;
        this.videoCall = videoCall;
    }

    @Override
    public void run() {
        if (this.deferred) {
            this.handler.pendingPeerId = this.peerId;
        } else {
            this.handler.startCall(this.peerId, this.callId, null, this.deferred, this.videoCall, false);
        }
    }
}
