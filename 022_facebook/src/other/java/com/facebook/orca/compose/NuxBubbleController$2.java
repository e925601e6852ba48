package com.facebook.orca.compose;

import java.util.concurrent.Callable;

/**
 * Removes the bubble from the overlay layout and clears the pending hide task.
 */
class NuxBubbleController$2 implements Callable<Object> {
  final NuxBubbleController controller;

  NuxBubbleController$2(NuxBubbleController controller) {
    this.controller = controller;
  }

  @Override
  public Object call() {
    // Clearing hideTask after removal lets a later hide() queue removal again.
    controller.overlayLayout.removeView(controller.bubbleView);
    controller.hideTask = null;
    return null;
  }
}
