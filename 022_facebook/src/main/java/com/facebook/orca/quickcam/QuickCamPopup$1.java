/*
 * Forwards the camera preview's start event to the popup's onPreviewReady handler.
 */
package com.facebook.orca.quickcam;

import com.facebook.common.quickcam.QuickCamViewportController$CameraPreviewListener;

class QuickCamPopup$1 implements QuickCamViewportController$CameraPreviewListener {
   final QuickCamPopup popup;

   QuickCamPopup$1(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void onPreviewStarted() {
      this.popup.onPreviewReady();
   }
}
