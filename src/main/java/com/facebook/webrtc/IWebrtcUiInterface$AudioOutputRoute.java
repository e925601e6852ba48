package com.facebook.webrtc;

/**
 * Where the call's audio plays.
 */
public enum IWebrtcUiInterface$AudioOutputRoute {
  AudioOutputRouteEarpiece,
  AudioOutputRouteSpeakerphone,
  AudioOutputRouteHeadset,
  AudioOutputRouteBluetooth
}
