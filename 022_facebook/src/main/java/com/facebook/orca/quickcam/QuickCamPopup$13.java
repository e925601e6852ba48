/*
 * Async step that moves photo decoding off the calling thread. It holds the frame bytes and both
 * sizes, submits the decode-and-crop task to the popup's background executor and returns that
 * task's future. The next chained step therefore waits until decoding is done.
 */
package com.facebook.orca.quickcam;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class QuickCamPopup$13 implements AsyncFunction<Void, Void> {
   final QuickCamPopup popup;
   final byte[] data;
   final int width;
   final int height;
   final int croppedWidth;
   final int croppedHeight;

   QuickCamPopup$13(QuickCamPopup popup, byte[] data, int width, int height, int croppedWidth, int croppedHeight) {
      this.popup = popup;
      this.data = data;
      this.width = width;
      this.height = height;
      this.croppedWidth = croppedWidth;
      this.croppedHeight = croppedHeight;
   }

   @Override
   public ListenableFuture<Void> apply(@Nullable Void input) {
      // The input is ignored, and the returned future fails if the task throws.
      return this.popup.backgroundExecutor.submit(new QuickCamPopup$13$1(this));
   }
}
