package com.facebook.attachments.ui;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog also cancels the pack metadata load it waits for.
 */
class AttachmentViewSticker$5 implements DialogInterface.OnCancelListener {

  final AttachmentViewSticker sticker;

  AttachmentViewSticker$5(AttachmentViewSticker sticker) {
    this.sticker = sticker;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    sticker.cancelMetadataLoad();
  }
}
