package com.facebook.feed.rows.styling;

/**
 * Resolved padding of a row, in dp: top, bottom, extra right padding and the side padding by
 * depth. Values are immutable; add makes a new one.
 */
public class PaddingStyle$PaddingValues {
  private final float topPadding;
  private final float bottomPadding;
  private final float extraRightPadding;
  private final HorizontalPadder sidePadding;

  public PaddingStyle$PaddingValues(
      float topPadding,
      float bottomPadding,
      float extraRightPadding,
      HorizontalPadder sidePadding) {
    this.topPadding = topPadding;
    this.bottomPadding = bottomPadding;
    this.extraRightPadding = extraRightPadding;
    this.sidePadding = sidePadding;
  }

  public float getTopPadding() {
    return topPadding;
  }

  public float getBottomPadding() {
    return bottomPadding;
  }

  public float getExtraRightPadding() {
    return extraRightPadding;
  }

  public HorizontalPadder getSidePadding() {
    return sidePadding;
  }

  /**
   * The sum of these values and other's, side paddings included.
   */
  public PaddingStyle$PaddingValues add(PaddingStyle$PaddingValues other) {
    return new PaddingStyle$PaddingValues(
        topPadding + other.topPadding,
        bottomPadding + other.bottomPadding,
        extraRightPadding + other.extraRightPadding,
        sidePadding.plus(other.sidePadding));
  }

  @Override
  public String toString() {
    return "PaddingValues(top=" + topPadding + ", bottom=" + bottomPadding
        + ", extraRight=" + extraRightPadding + ", side=" + sidePadding + ")";
  }
}
