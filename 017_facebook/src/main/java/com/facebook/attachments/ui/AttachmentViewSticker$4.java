/*
 * Loader callback for sticker pack metadata that posts each outcome to the UI thread through the
 * sticker's thread util. Start and success each post a runnable, and success passes the result
 * along. Failure posts a runnable and soft-reports the error with the requested sticker id.
 * Cancellation does nothing.
 */
package com.facebook.attachments.ui;

import com.facebook.common.loader.FbLoader;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.google.common.util.concurrent.ListenableFuture;

class AttachmentViewSticker$4 implements FbLoader.Callback {

  final AttachmentViewSticker sticker;

  AttachmentViewSticker$4(AttachmentViewSticker sticker) {
    this.sticker = sticker;
  }

  public final void onLoadStarted(Object params, ListenableFuture future) {
    showLoadingIndicator();
  }

  public final void onLoadSucceeded(Object x0, Object x1) {
    showResults((StickerToPackMetadataLoader.Results)x1);
  }

  @Override
  public final void onLoadFailed(Object x0, Object x1) {
    logLoadFailure((StickerToPackMetadataLoader.Params)x0, (Throwable)x1);
  }

  public final void onCancel(Object p0, Object p1) {}

  private void showLoadingIndicator() {
    sticker.threadUtil.runOnUiThread(new AttachmentViewSticker$4$1(this));
  }

  private void showResults(final StickerToPackMetadataLoader.Results result) {
    sticker.threadUtil.runOnUiThread(new AttachmentViewSticker$4$2(this, result));
  }

  private void logLoadFailure(final StickerToPackMetadataLoader.Params params, final Throwable t) {
    sticker.threadUtil.runOnUiThread(new AttachmentViewSticker$4$3(this));
    // The error is reported on the calling thread, not the UI thread. The params must be the
    // loader's Params type for the cast to succeed.
    sticker.errorReporter.softReport(AttachmentViewSticker.logTag.getName(), "View sticker pack failed (id = " + params.stickerId + ")", t);
  }
}
