package com.facebook.composer;

import com.facebook.interstitial.manager.InterstitialController;

/**
 * A composer tip that the interstitial system decides on. A tip hides either by its own choice
 * or because the interstitial system asks; detach lets go of the composer's views.
 */
public interface ComposerInterstitialTip extends ComposerTip, InterstitialController {

  /**
   * Lets go of the views the tip was set up with.
   */
  default void detach() {
  }

  @Override
  default void hide() {
    hide(false);
  }

  /**
   * Hides the tip; fromInterstitialSystem tells whether the interstitial system asked for it.
   * A tip implements this or {@link #hide()}.
   */
  default void hide(boolean fromInterstitialSystem) {
    hide();
  }

  @Override
  default void setVisible(boolean visible) {
    if (visible) {
      show();
    } else {
      hide(false);
    }
  }
}
