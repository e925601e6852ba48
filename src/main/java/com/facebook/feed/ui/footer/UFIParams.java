package com.facebook.feed.ui.footer;

/**
 * The footer buttons of one story (like, comment, share, send, in that order; 0 for a button not
 * shown) with the width each needs with and without its icon.
 */
public class UFIParams {

  /**
   * Whether the buttons show their icons beside their labels.
   */
  public enum I18nStyleType {
    ICONS_AND_TEXT,
    TEXT_ONLY;

    public static boolean hasIcons(I18nStyleType type) {
      return type == ICONS_AND_TEXT;
    }
  }

  private final float[] textWidths;
  private final float[] iconWidths;

  public UFIParams(float[] textWidths, float[] iconWidths) {
    this.textWidths = textWidths;
    this.iconWidths = iconWidths;
  }

  /**
   * Icons show when every shown button fits with its icon in an equal share of the width.
   */
  public I18nStyleType getStyleType(int buttonWidth) {
    int shown = 0;
    float widest = 0;
    for (int i = 0; i < textWidths.length; i++) {
      if (textWidths[i] > 0) {
        shown++;
        widest = Math.max(widest, iconWidths[i]);
      }
    }
    return widest * shown <= buttonWidth ? I18nStyleType.ICONS_AND_TEXT : I18nStyleType.TEXT_ONLY;
  }

  /**
   * With icons everything fits, so shown buttons share the width equally; without them the width
   * is tight and each gets a share by the width its label needs. A button not shown gets 0.
   */
  public float[] getButtonWeights(I18nStyleType type) {
    boolean equal = I18nStyleType.hasIcons(type);
    float[] weights = new float[textWidths.length];
    for (int i = 0; i < textWidths.length; i++) {
      if (textWidths[i] > 0) {
        weights[i] = equal ? 1f : textWidths[i];
      }
    }
    return weights;
  }
}
