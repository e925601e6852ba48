package com.facebook.photos.tagging.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bubble a tag is shown in, with an arrow on one side that points at the tagged spot.
 */
public class BubbleLayout extends FrameLayout {

  /**
   * Where the arrow sits relative to the bubble. The layout search tries them in this order,
   * starting from UP, so the plain up and down placements are preferred.
   */
  public enum ArrowDirection {
    UP,
    DOWN,
    UPLEFT,
    UPRIGHT,
    DOWNLEFT,
    DOWNRIGHT,
    LEFT,
    RIGHT
  }

  public BubbleLayout(Context context) {
    super(context);
  }

  public BubbleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
