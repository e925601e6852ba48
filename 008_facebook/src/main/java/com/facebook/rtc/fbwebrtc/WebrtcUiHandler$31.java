/*
 * Runnable that delivers a captured integer media event code to the handler's handleMediaEvent
 * when it runs.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$31 implements Runnable {
    final boolean firstFlag;
    final boolean secondFlag;
    final boolean thirdFlag;
    final int firstCode;
    final int secondCode;
    final String message;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$31(WebrtcUiHandler handler, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int firstCode, int secondCode, String message) {
        this.handler = handler;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.message = message;
    }

    @Override
    public void run() {
        this.handler.handleCallStatus(this.firstFlag, this.secondFlag, this.thirdFlag, this.firstCode, this.secondCode, this.message);
    }
}
