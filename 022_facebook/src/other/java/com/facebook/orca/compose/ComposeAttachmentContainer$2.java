/*
 * Receives the result of one video thumbnail job on the container's UI-thread executor. A bitmap
 * is set on that item's ImageView, and a failure is sent to the container's error reporter, tagged
 * with the container's class name.
 */
package com.facebook.orca.compose;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposeAttachmentContainer$2 extends AbstractDisposableFutureCallback<Bitmap> {
    final ImageView imageView;
    final ComposeAttachmentContainer container;

    ComposeAttachmentContainer$2(ComposeAttachmentContainer composeAttachmentContainer, ImageView imageView) {
        this.container = composeAttachmentContainer;
        this.imageView = imageView;
    }


    public void onSuccessfulResult(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }

    public void onNonCancellationFailure(Throwable th) {
        this.container.errorReporter.reportError(ComposeAttachmentContainer.TAG.getName(), "Fetching video thumbnail failed", th);
    }
}
