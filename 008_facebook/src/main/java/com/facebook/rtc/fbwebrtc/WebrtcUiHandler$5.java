/*
 * Binder death recipient that forwards the death notice of the linked remote binder to the
 * handler's onBinderDied.
 */
package com.facebook.rtc.fbwebrtc;

import android.os.IBinder;

class WebrtcUiHandler$5 implements IBinder.DeathRecipient {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$5(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void binderDied() {
        this.handler.onBinderDied();
    }
}
