/*
 * Background task that redraws the cropped bitmap at the given size and wraps it as a photo media
 * resource. The draw has to come first because createPhotoResource reads the same shared
 * croppedBitmap field.
 */
package com.facebook.orca.quickcam;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class QuickCamPopup$15 implements Callable<MediaResource> {
   final QuickCamPopup popup;
   final int croppedWidth;
   final int croppedHeight;

   QuickCamPopup$15(QuickCamPopup popup, int croppedWidth, int croppedHeight) {
      this.popup = popup;
      this.croppedWidth = croppedWidth;
      this.croppedHeight = croppedHeight;
   }

   @Override
   public MediaResource call() {
      this.popup.drawCroppedBitmap(this.croppedWidth, this.croppedHeight);
      return this.popup.createPhotoResource(this.popup.croppedBitmap);
   }
}
