package com.facebook.orca.compose;

import android.view.View;

/**
 * A tap on the bubble dismisses it.
 */
class NuxBubbleController$1 implements View.OnClickListener {
  final NuxBubbleController controller;

  NuxBubbleController$1(NuxBubbleController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    controller.hide();
  }
}
