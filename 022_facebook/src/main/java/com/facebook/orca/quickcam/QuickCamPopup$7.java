/*
 * Long-press handler that starts video recording with the popup's camera orientation. It notes
 * whether the popup was fullscreen, or forced fullscreen, at that moment.
 */
package com.facebook.orca.quickcam;

import android.view.View;

class QuickCamPopup$7 implements View.OnLongClickListener {
   final QuickCamPopup popup;

   QuickCamPopup$7(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public boolean onLongClick(View view) {
      this.popup.quickCamAsync.startRecording(this.popup.cameraOrientation);
      QuickCamPopup popup = this.popup;
      boolean fullscreen;
      if(this.popup.isFullscreen() || this.popup.isForcedFullscreen()) {
         fullscreen = true;
      } else {
         fullscreen = false;
      }

      popup.recordingFullscreen = fullscreen;
      // Marks the recording touch as active so the popup's recording touch listener follows the
      // finger until release. Returning true consumes the long press.
      this.popup.recordingTouchActive = true;
      return true;
   }
}
