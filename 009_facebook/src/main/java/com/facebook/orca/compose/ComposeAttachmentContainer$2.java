/*
 * Future callback that receives the decoded video thumbnail. On success it places the bitmap into
 * the given ImageView. On a failure other than cancellation it sends a soft error report tagged
 * with the container's class name.
 */
package com.facebook.orca.compose;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposeAttachmentContainer$2 extends AbstractDisposableFutureCallback {

  /**
   * The container registers this callback with the UI-thread executor, so the image view is
   * touched only on that thread.
   */
  public final void onSuccessfulResult(Object result) {
    setBitmap((Bitmap) result);
  }
  
  private void setBitmap(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  } 

  public final void onNonCancellationFailure(Throwable t) {
    container.errorReporter.softReport(ComposeAttachmentContainer.TAG.getName(), "Fetching video thumbnail failed", t);
  } 

  final ComposeAttachmentContainer container;
  final ImageView imageView;
  ComposeAttachmentContainer$2(ComposeAttachmentContainer container, ImageView imageView) {
    this.container = container;
    this.imageView = imageView;
  }
}
