/*
 * Maps the controller's spring value onto the bubble view on every spring update, where 0 means
 * hidden and 1 means fully shown. Alpha, scale, pivot and vertical offset are all recomputed from
 * that value each time. The controller's listener, if set, is told about the first update that
 * reaches full show, and about the spring coming to rest on the shown state.
 */
package com.facebook.orca.compose;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.widget.OverlayLayout;
import com.nineoldandroids.view.ViewHelper;

class NuxBubbleController$NuxBubbleSpringListener extends SimpleSpringListener {
  /**
   * Set once an update sees a value of 1 or more; while the end value stays 1 it pins alpha at 1,
   * so overshoot and settling do not flicker the fade.
   */
  private boolean wasFullyShown;

  NuxBubbleController$NuxBubbleSpringListener(NuxBubbleController controller) {
    this.controller = controller;
  }

  public void onSpringUpdate(Spring spring) {
    float val = (float) spring.getCurrentValue();
    float clampedVal = Math.max(0, Math.min(val, 1));
    int height = this.controller.bubbleView.getHeight();
    float alpha;
    // Once fully shown, stay opaque while the spring settles on the shown state
    if (this.wasFullyShown && spring.getEndValue() == 1) {
      alpha = 1;
    } else {
      // Squared fade: a value of 0.5 gives alpha 0.25. The clamp keeps any overshoot inside 0..1.
      alpha = clampedVal * clampedVal;
      boolean wasShown = this.wasFullyShown;
      this.wasFullyShown = val >= 1;
      if (!wasShown && this.wasFullyShown && this.controller.listener != null) {
        // only notify if we are changing state
        this.controller.listener.onBubbleFullyShown();
      }
    }

    // Uses the unclamped value, so 0 gives 0.9, 1 gives 1.0, and an overshoot to 1.05 gives 1.005.
    float scale = 0.9f + (0.1f * val);
    OverlayLayout.LayoutParams params
        = (OverlayLayout.LayoutParams)this.controller.bubbleView.getLayoutParams();
    // The pivot is minus the x offset, moved to the right edge when alignment bit 4 is set; pivot
    // y is the bottom edge.
    int pivotX = -params.xOffset;
    if ((params.alignment & 4) != 0) {
      pivotX += this.controller.bubbleView.getWidth();
    }
    ViewHelper.setAlpha(this.controller.bubbleView, alpha);
    ViewHelper.setPivotX(this.controller.bubbleView, pivotX);
    ViewHelper.setPivotY(this.controller.bubbleView, height);
    ViewHelper.setScaleX(this.controller.bubbleView, scale);
    ViewHelper.setScaleY(this.controller.bubbleView, scale);
    // At value 0, a 100 px tall bubble sits 30 px lower; at value 1 it sits at rest.
    ViewHelper.setTranslationY(this.controller.bubbleView, (1 - val) * height * 0.3f);
  }

  public void onSpringAtRest(Spring spring) {
    if (this.controller.listener != null && spring.getEndValue() == 1) {
      this.controller.listener.onBubbleShowSettled();
    }
  }

  final NuxBubbleController controller;
}
