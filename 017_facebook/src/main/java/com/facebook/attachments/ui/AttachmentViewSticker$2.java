/*
 * Tap handler for the sticker image: pauses the animator while it is running, and otherwise asks
 * the sticker to stop its animation.
 */
package com.facebook.attachments.ui;

import android.view.View;

class AttachmentViewSticker$2 implements View.OnClickListener {

  final AttachmentViewSticker sticker;

  AttachmentViewSticker$2(AttachmentViewSticker sticker) {
    this.sticker = sticker;
  }

  @Override
  public void onClick(View v) {
    if (sticker.animator != null && sticker.animator.isRunning()) {
      sticker.animator.pause();
    } else {
      sticker.stopAnimation();
    }
  }
}
