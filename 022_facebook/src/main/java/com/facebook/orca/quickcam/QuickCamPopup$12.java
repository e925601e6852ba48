/*
 * Async step that runs once a photo frame is ready. It flashes the screen, puts the popup's
 * preview bitmap into the holder and shows the photo preview using the rotation and camera
 * orientation from capture time. All work is done synchronously, and an already-completed future
 * is returned so the chain moves on at once.
 */
package com.facebook.orca.quickcam;

import com.facebook.common.quickcam.QuickCamPreviewHolder;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class QuickCamPopup$12 implements AsyncFunction<Void, Void> {
   final QuickCamPopup popup;
   final QuickCamPreviewHolder previewHolder;
   final int rotation;
   final int cameraOrientation;

   QuickCamPopup$12(QuickCamPopup popup, QuickCamPreviewHolder previewHolder, int rotation, int cameraOrientation) {
      this.popup = popup;
      this.previewHolder = previewHolder;
      this.rotation = rotation;
      this.cameraOrientation = cameraOrientation;
   }

   @Override
   public ListenableFuture<Void> apply(@Nullable Void input) {
      this.popup.flashView.startAnimation(this.popup.flashAnimation);
      // Uses whatever previewBitmap holds when this step runs, so the steps chained before it
      // decide what is shown.
      this.previewHolder.setBitmap(this.popup.previewBitmap);
      this.popup.showPhotoPreview(this.rotation, this.cameraOrientation);
      return Futures.immediateFuture(null);
   }
}
