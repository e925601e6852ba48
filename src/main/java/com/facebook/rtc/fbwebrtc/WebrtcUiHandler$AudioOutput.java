package com.facebook.rtc.fbwebrtc;

/**
 * Where the call's audio plays on the device itself.
 */
enum WebrtcUiHandler$AudioOutput {
  EARPIECE,
  SPEAKERPHONE
}
