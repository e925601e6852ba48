package com.facebook.nux;

/**
 * Runs a flow of NUX screens: moves on to the next screen, or answers the buttons of the screen
 * shown when that screen has no controller of its own.
 */
public interface NuxFlowController {
  void proceed();

  void onPositiveButtonClicked();

  void onNegativeButtonClicked();
}
