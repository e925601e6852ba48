package com.facebook.feedplugins.base.footer.ui;

/**
 * A story footer view with its row of buttons.
 */
public interface Footer {

  /**
   * Whether a divider line is drawn.
   */
  enum DividerStyle {
    VISIBLE,
    HIDDEN
  }

  void setButtonWeights(float[] weights);

  void setShowIcons(boolean showIcons);
}
