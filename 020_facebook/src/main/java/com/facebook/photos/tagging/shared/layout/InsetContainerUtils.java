/*
 * Grows a rect outward on the sides an arrow direction points to, and offers a static factory that
 * builds a new instance on each call.
 */
package com.facebook.photos.tagging.shared.layout;

import android.graphics.Rect;

import com.facebook.inject.InjectorLike;
import com.facebook.photos.tagging.shared.BubbleLayout;

import javax.inject.Inject;

public class InsetContainerUtils {
  private static InsetContainerUtils createInstance(InjectorLike injector) {
    return new InsetContainerUtils();
  }

  @Inject
  public InsetContainerUtils() {
  }

  /**
   * Each call returns a new object, since createInstance constructs one every time.
   */
  public static InsetContainerUtils getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Expands a specified rect in the given direction by the requested amount.
   */
  public void expandRect(BubbleLayout.ArrowDirection direction, int amount, Rect r) {
    // Diagonal directions move two edges, so UPLEFT with amount 10 turns (20,20,50,50) into
    // (10,10,50,50); top and left shrink because y grows downward, and a direction matching no
    // test leaves r unchanged.
    if (direction == BubbleLayout.ArrowDirection.UP
        || direction == BubbleLayout.ArrowDirection.UPLEFT
        || direction == BubbleLayout.ArrowDirection.UPRIGHT) {
      r.top -= amount;
    }
    if (direction == BubbleLayout.ArrowDirection.DOWN
        || direction == BubbleLayout.ArrowDirection.DOWNLEFT
        || direction == BubbleLayout.ArrowDirection.DOWNRIGHT) {
      r.bottom += amount;
    }
    if (direction == BubbleLayout.ArrowDirection.LEFT
        || direction == BubbleLayout.ArrowDirection.UPLEFT
        || direction == BubbleLayout.ArrowDirection.DOWNLEFT) {
      r.left -= amount;
    }
    if (direction == BubbleLayout.ArrowDirection.RIGHT
        || direction == BubbleLayout.ArrowDirection.UPRIGHT
        || direction == BubbleLayout.ArrowDirection.DOWNRIGHT) {
      r.right += amount;
    }
  }

}
