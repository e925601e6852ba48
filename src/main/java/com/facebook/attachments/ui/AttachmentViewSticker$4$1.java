package com.facebook.attachments.ui;

/**
 * Shows the loading dialog while the sticker's pack is looked up.
 */
class AttachmentViewSticker$4$1 implements Runnable {

  final AttachmentViewSticker$4 callback;

  AttachmentViewSticker$4$1(AttachmentViewSticker$4 callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.sticker.showProgressDialog();
  }
}
