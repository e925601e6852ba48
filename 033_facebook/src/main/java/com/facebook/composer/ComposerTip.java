package com.facebook.composer;

/**
 * Tip to be shown in the composer.
 */
public interface ComposerTip {

  /**
   * Hide the tip.
   */
  void hide();

  /**
   * Render and show the tip.
   */
  void show();

  /**
   * Sets whether the tip is visible or not.
   */
  void setVisible(boolean visible);

  /**
   * Called when the composer learns of a new event.
   *
   * @return The action to take for this event.
   */
  ComposerTip$Action handleEvent(ComposerEvent event);
}
