/*
 * Touch listener for the camera area. It feeds events to a gesture detector that is created on a
 * down event and dropped on release, then settles the fullscreen state when the finger lifts.
 * Events that arrive while no detector exists are ignored. If the detector did not handle the
 * release, the spring's target decides whether fullscreen is entered or left.
 */
package com.facebook.orca.quickcam;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

class QuickCamPopup$OnCameraTouchListener implements View.OnTouchListener {
   final QuickCamPopup popup;

   QuickCamPopup$OnCameraTouchListener(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      boolean handled = false;
      // While fullscreen is forced, nothing is processed and false is returned.
      if(!this.popup.isForcedFullscreen()) {
         if(this.popup.gestureDetector == null && event.getAction() == MotionEvent.ACTION_DOWN) {
            this.popup.gestureDetector = new GestureDetectorCompat(this.popup.getContext(), this.popup.gestureListener);
         }

         GestureDetectorCompat detector = this.popup.gestureDetector;
         if(detector != null) {
            // The detector works in screen coordinates, so the event is shifted there and back.
            float offsetY = event.getRawY() - event.getY();
            event.offsetLocation(0.0F, offsetY);
            handled = detector.onTouchEvent(event);
            // Undoing the shift restores the event's original coordinates once the detector is
            // done with it.
            event.offsetLocation(0.0F, -offsetY);
            if(event.getAction() == MotionEvent.ACTION_UP) {
               this.popup.gestureDetector = null;
               if(!handled) {
                  // Compares the end value with 0.5, so a target of 0.7 enters fullscreen and 0.4
                  // leaves it.
                  if(this.popup.fullscreenSpring.getEndValue() > 0.5D) {
                     this.popup.fullscreenRequested = true;
                     this.popup.enterFullscreen();
                     this.popup.logEvent("fullscreen", "enter_fullscreen_swipe");
                  } else {
                     this.popup.exitFullscreen();
                     this.popup.logEvent("fullscreen", "leave_fullscreen_swipe");
                  }
               }
            } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
               // On cancel the controls are reset, but the detector is not cleared, so the next
               // gesture reuses it.
               this.popup.resetControls();
               return handled;
            }
         }
      }

      return handled;
   }
}
