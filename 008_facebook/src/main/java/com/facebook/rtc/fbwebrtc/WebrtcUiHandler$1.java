/*
 * Reacts to Bluetooth connect, disconnect and state-change events by switching Bluetooth audio on
 * or off through the shared bluetooth manager and keeping the result in the handler's
 * bluetoothAudioOn flag. Every event ends with the handler updating its Bluetooth state.
 */
package com.facebook.rtc.fbwebrtc;

import java.util.concurrent.TimeUnit;

class WebrtcUiHandler$1 implements WebrtcBluetoothManager$BluetoothListener {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$1(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onBluetoothConnected() {
        if (this.handler.bluetoothManager.isBluetoothAudioAvailable()) {
            // The flag takes the value returned by the enable call, so a failed switch leaves it
            // false.
            this.handler.bluetoothAudioOn = this.handler.bluetoothManager.setBluetoothAudioEnabled(true);
        }
        this.handler.updateBluetoothState();
    }

    @Override
    public final void onBluetoothDisconnected() {
        if (this.handler.bluetoothAudioOn) {
            this.handler.bluetoothAudioOn = this.handler.bluetoothManager.setBluetoothAudioEnabled(false);
        }
        this.handler.updateBluetoothState();
    }

    @Override
    public final void onBluetoothStateChanged() {
        // There are three cases. If audio is off but available, a delayed enable is scheduled. If
        // audio is on but no longer available, it is disabled. Otherwise nothing changes.
        if (this.handler.bluetoothAudioOn || !this.handler.bluetoothManager.isBluetoothAudioAvailable()) {
            if (this.handler.bluetoothAudioOn && !this.handler.bluetoothManager.isBluetoothAudioAvailable()) {
                this.handler.bluetoothAudioOn = this.handler.bluetoothManager.setBluetoothAudioEnabled(false);
            }
        } else {
            // Enable bluetooth audio after a short delay, once the headset has settled
            this.handler.scheduledExecutor.schedule(new WebrtcUiHandler$1$1(this), 700, TimeUnit.MILLISECONDS);
        }
        this.handler.updateBluetoothState();
        this.handler.refreshUi();
    }
}
