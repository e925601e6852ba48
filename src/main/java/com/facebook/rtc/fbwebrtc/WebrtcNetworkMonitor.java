package com.facebook.rtc.fbwebrtc;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Follows the phone network during a call: its signal strength and phone calls, which the
 * listener passes on to the call engine.
 */
class WebrtcNetworkMonitor {
  private final TelephonyManager telephonyManager;
  private final PhoneStateListener listener;
  private boolean monitoring;

  WebrtcNetworkMonitor(TelephonyManager telephonyManager, PhoneStateListener listener) {
    this.telephonyManager = telephonyManager;
    this.listener = listener;
  }

  void startMonitoring() {
    if (!monitoring) {
      telephonyManager.listen(
          listener,
          PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
      monitoring = true;
    }
  }

  void stopMonitoring() {
    if (monitoring) {
      telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
      monitoring = false;
    }
  }
}
