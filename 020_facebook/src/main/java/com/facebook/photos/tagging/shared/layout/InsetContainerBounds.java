package com.facebook.photos.tagging.shared.layout;

import android.graphics.Rect;

/**
 * Represents either the actual bounds of a view or the bounds it would have if
 * it were currently laid out with a specific arrow direction.
 */
public class InsetContainerBounds {

  /**
   * The rect in which the actual content of the view resides, not including
   * the edge insets.
   */
  public Rect insetRect = new Rect();

  /** The outer rect of the view, including edge insets. */
  public Rect outerRect = new Rect();

  /** Computes the left edge inset. */
  public int getLeftInset() {
    // Insets are positive when insetRect lies inside outerRect; outer left 0 and inner left 8 give
    // 8.
    return insetRect.left - outerRect.left;
  }

  /** Computes the top edge inset. */
  public int getTopInset() {
    return insetRect.top - outerRect.top;
  }

  /** Computes the right edge inset. */
  public int getRightInset() {
    // Right and bottom subtract the other way round, so an inner rect still gives a positive
    // inset.
    return outerRect.right - insetRect.right;
  }

  /** Computes the bottom edge inset. */
  public int getBottomInset() {
    return outerRect.bottom - insetRect.bottom;
  }

  /** Empties both rects. */
  public void clear() {
    // After this every inset reads 0.
    insetRect.setEmpty();
    outerRect.setEmpty();
  }
}
