package com.facebook.feed.rows.styling;

/**
 * The side padding of a row, in dp, by the story depth it is rendered at (0 for a top-level
 * story, more for substories).
 */
public abstract class HorizontalPadder {

  /**
   * Keeps a style's own side padding: applyTo returns the values unchanged.
   */
  public static final HorizontalPadder NONE = new HorizontalPadder() {
    @Override
    public float forDepth(int depth) {
      return 0;
    }

    @Override
    public PaddingStyle$PaddingValues applyTo(PaddingStyle$PaddingValues values) {
      return values;
    }
  };

  public abstract float forDepth(int depth);

  /**
   * The values with this padder as their side padding.
   */
  public PaddingStyle$PaddingValues applyTo(PaddingStyle$PaddingValues values) {
    return new PaddingStyle$PaddingValues(
        values.getTopPadding(), values.getBottomPadding(), values.getExtraRightPadding(), this);
  }

  /**
   * A padder giving the sum of two padders at each depth.
   */
  public HorizontalPadder plus(final HorizontalPadder other) {
    final HorizontalPadder self = this;
    return new HorizontalPadder() {
      @Override
      public float forDepth(int depth) {
        return self.forDepth(depth) + other.forDepth(depth);
      }
    };
  }
}
