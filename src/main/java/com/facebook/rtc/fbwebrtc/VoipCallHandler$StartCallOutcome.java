package com.facebook.rtc.fbwebrtc;

/**
 * What an attempt to start a call led to.
 */
public enum VoipCallHandler$StartCallOutcome {
  CALL_STARTED,
  UNABLE_TO_CALL,
  SHOWED_MESSENGER_PROMO,
  SHOWED_DATA_RATE_WARNING_DIALOG
}
