package com.facebook.rtc.interfaces;

/**
 * The controls of the in-call screen.
 */
public interface WebrtcIncallControlHandler {
  /** Puts the control buttons back in their start state. */
  void resetControls();

  void setButtonsEnabled(boolean enabled);
}
