package com.facebook.attachments.ui;

/**
 * Closes the loading dialog after the pack lookup failed.
 */
class AttachmentViewSticker$4$3 implements Runnable {

  final AttachmentViewSticker$4 callback;

  AttachmentViewSticker$4$3(AttachmentViewSticker$4 callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.sticker.cancelMetadataLoad();
    callback.sticker.dismissProgressDialog();
  }
}
