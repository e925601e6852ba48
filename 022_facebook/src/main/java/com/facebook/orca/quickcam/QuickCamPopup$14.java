/*
 * Prepares the popup's preview and cropped bitmaps before a photo is processed, as a Callable that
 * returns null. The preview bitmap is sized from the viewport's current preview size and the
 * cropped bitmap from the requested crop size. Each old bitmap is recycled before its field is
 * replaced, so its pixel memory is freed right away.
 */
package com.facebook.orca.quickcam;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class QuickCamPopup$14 implements Callable<Void> {
   final QuickCamPopup popup;
   final int croppedWidth;
   final int croppedHeight;

   QuickCamPopup$14(QuickCamPopup popup, int croppedWidth, int croppedHeight) {
      this.popup = popup;
      this.croppedWidth = croppedWidth;
      this.croppedHeight = croppedHeight;
   }

   // Reallocates the bitmaps only when they no longer fit the needed sizes.
   @Override
   public Void call() {
      if(!this.popup.isPreviewBitmapValid()) {
         // Both dimensions are read from the controller at call time, so they reflect the preview
         // size when this task runs.
         int width = this.popup.viewportController.getPreviewSize().getWidth();
         int height = this.popup.viewportController.getPreviewSize().getHeight();
         if(this.popup.previewBitmap != null) {
            this.popup.previewBitmap.recycle();
         }

         // ARGB_8888 takes 4 bytes per pixel, so a 1280x720 preview needs about 3.7 MB.
         this.popup.previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      }

      // A bitmap that already has the right size is reused as is, without being cleared.
      if(!this.popup.isCroppedBitmapSize(this.croppedWidth, this.croppedHeight)) {
         if(this.popup.croppedBitmap != null) {
            this.popup.croppedBitmap.recycle();
         }

         this.popup.croppedBitmap = Bitmap.createBitmap(this.croppedWidth, this.croppedHeight, Bitmap.Config.ARGB_8888);
      }

      return null;
   }
}
