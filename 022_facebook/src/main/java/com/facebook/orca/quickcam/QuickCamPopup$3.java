/*
 * Click handler for the fullscreen toggle. It reads the current fullscreen state, logs which
 * direction was chosen, records the request and sets the fullscreen spring's target to 1 to enter
 * or 0 to leave.
 */
package com.facebook.orca.quickcam;

import android.view.View;

class QuickCamPopup$3 implements View.OnClickListener {
   final QuickCamPopup popup;

   QuickCamPopup$3(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      boolean enterFullscreen;
      if(!this.popup.isFullscreen()) {
         enterFullscreen = true;
      } else {
         enterFullscreen = false;
      }

      String action;
      if(enterFullscreen) {
         action = "enter_fullscreen_button";
      } else {
         action = "leave_fullscreen_button";
      }

      this.popup.logEvent("fullscreen", action);
      double endValue;
      if(enterFullscreen) {
         this.popup.fullscreenRequested = true;
         endValue = 1.0D;
      } else {
         this.popup.fullscreenRequested = false;
         endValue = 0.0D;
      }

      // Only the target is changed, and the spring animates toward it from its current value, so a
      // second tap during the animation turns it around.
      this.popup.fullscreenSpring.setEndValue(endValue);
   }
}
