/*
 * Syncs the call state: a callState of 0 counts as no call, so the indicator goes inactive and the
 * call is cleaned up before the status is refreshed.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$11 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$11(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean inCall = this.handler.callState != 0;
        this.handler.callStateIndicator.setActive(inCall);
        if (!inCall) {
            this.handler.cleanUpCall();
        }
        this.handler.updateCallStatus();
    }
}
