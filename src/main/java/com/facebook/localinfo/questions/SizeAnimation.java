/*
 * Animates a view's layout height or width linearly between two pixel sizes, rewriting its
 * LayoutParams on each animation frame and asking for a new layout.
 */
package com.facebook.localinfo.questions;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates one dimension of a view's layout size from a start value to an end value, in pixels.
 */
public class SizeAnimation extends Animation {
  private final View view;
  private final SizeAnimation$Dimension dimension;
  private final int fromSize;
  private final int toSize;

  public SizeAnimation(View view, SizeAnimation$Dimension dimension, int fromSize, int toSize) {
    this.view = view;
    this.dimension = dimension;
    this.fromSize = fromSize;
    this.toSize = toSize;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    // From 100 to 300 at interpolatedTime 0.25 this gives 100 + 200 * 0.25 = 150; the cast
    // truncates any fraction.
    int size = (int) (fromSize + (toSize - fromSize) * interpolatedTime);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (dimension == SizeAnimation$Dimension.HEIGHT) {
      params.height = size;
    } else {
      params.width = size;
    }
    // Changing the LayoutParams fields alone does not re-measure the view; requestLayout does.
    view.requestLayout();
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
