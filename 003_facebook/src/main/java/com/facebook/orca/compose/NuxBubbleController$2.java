package com.facebook.orca.compose;

import java.util.concurrent.Callable;

class NuxBubbleController$2
  implements Callable<Object>
{
  final NuxBubbleController controller;

  NuxBubbleController$2(NuxBubbleController controller)
  {
    this.controller = controller;
  }

  /**
   * Runs on the UI executor. Clearing hideTask lets a later hide() queue again.
   */
  @Override
  public Object call()
  {
    this.controller.overlayLayout.removeView(this.controller.bubbleView);
    this.controller.hideTask = null;
    return null;
  }
}
