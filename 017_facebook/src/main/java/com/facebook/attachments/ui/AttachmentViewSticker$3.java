/*
 * Long-press handler that starts a pack-metadata load for the sticker's current id and returns
 * true to consume the press.
 */
package com.facebook.attachments.ui;

import android.view.View;

class AttachmentViewSticker$3 implements View.OnLongClickListener {

  final AttachmentViewSticker sticker;

  AttachmentViewSticker$3(AttachmentViewSticker sticker) {
    this.sticker = sticker;
  }

  @Override
  public boolean onLongClick(View v) {
    sticker.loadPackMetadata(sticker.stickerId);
    return true;
  }
}
