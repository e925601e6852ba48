package com.facebook.webrtc;

/**
 * Why a call ended, as told to the call engine.
 */
public enum IWebrtcUiInterface$EndCallReason {
  CallEndHangupCall,
  CallEndClientInterrupted,
  CallEndConnectionDropped,
  CallEndClientError
}
