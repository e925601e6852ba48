/*
 * Runs on the scheduled executor after its delay and turns Bluetooth audio on, but only if a call
 * is still active, audio is still off and Bluetooth audio is still available.
 */
package com.facebook.rtc.fbwebrtc;

class WebrtcUiHandler$1$1 implements Runnable {
    final WebrtcUiHandler$1 listener;

    WebrtcUiHandler$1$1(WebrtcUiHandler$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.handler.isInCall() && !this.listener.handler.bluetoothAudioOn && this.listener.handler.bluetoothManager.isBluetoothAudioAvailable()) {
            this.listener.handler.bluetoothAudioOn = this.listener.handler.bluetoothManager.setBluetoothAudioEnabled(true);
        }
    }
}
