/*
 * Runnable that plays the low battery sound resource through the handler's playSound when it runs.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.R;

class WebrtcUiHandler$39 implements Runnable {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$39(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.playSound(R.raw.voip_low_battery);
    }
}
