package com.facebook.webrtc;

/**
 * The screen of a call, as the call handler tells it about video escalation: the peer asks to
 * turn the call into a video call (or stops asking), answers such a request, and the escalation
 * succeeds or times out.
 */
public interface IWebrtcUiInterface {
  void onEscalationRequest(boolean requested);

  void onEscalationResponse(boolean accepted);

  void onEscalationSuccess();

  void onEscalationTimeout();
}
