package com.facebook.photos.tagging.shared.layout;

import com.facebook.photos.tagging.shared.BubbleLayout;

/**
 * A tag bubble that {@link TagsViewLayoutHelper} can place: it reports its bounds for an arrow
 * direction and lets the helper slide its arrow sideways.
 */
public interface LayoutableTagView {
  /**
   * Fills {@code bounds} with the bubble's inset and outer rects as they would be with the arrow
   * on the given side.
   */
  void computeBounds(BubbleLayout.ArrowDirection direction, InsetContainerBounds bounds);

  BubbleLayout.ArrowDirection getArrowDirection();

  /** Puts the arrow on the given side of the bubble. */
  void setArrowDirection(BubbleLayout.ArrowDirection direction);

  int getArrowLength();

  /** Moves the arrow by {@code offset} pixels from the middle of the bubble. */
  void setArrowOffset(int offset);
}
