package com.facebook.attachments.ui;

import android.content.Intent;

import com.facebook.stickers.client.StickerToPackMetadataLoader;

/**
 * Opens the pack the sticker belongs to once it was found.
 */
class AttachmentViewSticker$4$2 implements Runnable {

  final AttachmentViewSticker$4 callback;
  final StickerToPackMetadataLoader.Results result;

  AttachmentViewSticker$4$2(AttachmentViewSticker$4 callback,
      StickerToPackMetadataLoader.Results result) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public void run() {
    AttachmentViewSticker sticker = callback.sticker;
    sticker.cancelMetadataLoad();
    sticker.dismissProgressDialog();

    // The pack page is opened through a view intent on the pack's uri.
    Intent intent = new Intent();
    intent.setData(result.packUri);
    intent.setAction(Intent.ACTION_VIEW);
    sticker.secureContextHelper.startFacebookActivity(intent, sticker.getContext());
  }
}
