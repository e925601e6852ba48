package com.facebook.rtc.fbwebrtc;

/**
 * Told when a bluetooth headset connects or disconnects, and when its audio link changes.
 */
public interface WebrtcBluetoothManager$BluetoothListener {
  void onBluetoothConnected();

  void onBluetoothDisconnected();

  void onBluetoothStateChanged();
}
