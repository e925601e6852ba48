/*
 * Updates the call duration and UI, then posts durationUpdater again after 500 ms; removing
 * pending posts first keeps repeated runs from queuing extra copies.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$36 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$36(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.uiHandler.removeCallbacks(this.handler.durationUpdater);
        this.handler.updateCallDuration();
        this.handler.refreshUi();
        this.handler.uiHandler.postDelayed(this.handler.durationUpdater, 500);
    }
}
