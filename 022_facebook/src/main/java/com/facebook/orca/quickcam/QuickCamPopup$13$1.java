/*
 * Runs two steps in order. It decodes the captured frame at full width and height, then draws the
 * cropped bitmap at the cropped size, and returns null for Void.
 */
package com.facebook.orca.quickcam;

import java.util.concurrent.Callable;

class QuickCamPopup$13$1 implements Callable {
   final QuickCamPopup$13 function;

   QuickCamPopup$13$1(QuickCamPopup$13 function) {
      this.function = function;
   }

   @Override
   public Void call() {
      this.function.popup.decodePreviewFrame(this.function.data, this.function.width, this.function.height);
      this.function.popup.drawCroppedBitmap(this.function.croppedWidth, this.function.croppedHeight);
      return null;
   }
}
