/*
 * Gesture callbacks for the camera area that let the user drag or fling the popup between its
 * normal and fullscreen sizes, and tap to focus. A drag sets the fullscreen spring's value
 * directly and stops it there. A fling gives the spring a velocity and picks a direction. Drag and
 * fling amounts are scaled by the gap between the screen height and the popup height, so moving
 * across that whole gap changes the spring by 1.
 */
package com.facebook.orca.quickcam;

import android.view.GestureDetector;
import android.view.MotionEvent;

class QuickCamPopup$OnCameraGestureListener extends GestureDetector.SimpleOnGestureListener {
   final QuickCamPopup popup;

   QuickCamPopup$OnCameraGestureListener(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      // Returning true makes the touch listener report the down event as handled, so the view goes
      // on receiving the rest of the gesture.
      return true;
   }

   @Override
   public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
      boolean handled = false;
      // Flings are ignored while fullscreen is forced or the feature is off.
      if(!this.popup.isForcedFullscreen()) {
         if(this.popup.fullscreenEnabledProvider.get().booleanValue()) {
            // A fling slower than minFlingVelocity vertically returns false, so the touch
            // listener's release check decides the outcome.
            if(Math.abs(velocityY) < (float)this.popup.minFlingVelocity) {
               handled = false;
            } else {
               float screenHeight = this.popup.getResources().getDisplayMetrics().heightPixels;
               float popupHeight = (float)this.popup.getHeight();
               // Turns pixel velocity into spring units per second and flips its sign, since
               // upward motion is negative on screen. A -2000 px/s fling with a 1000 px gap gives
               // +2.0.
               float velocity = -velocityY / (screenHeight - popupHeight);
               this.popup.fullscreenSpring.setVelocity((double)velocity);
               // A downward fling leaves fullscreen, and an upward one records the request and
               // enters it.
               if(velocityY > 0.0F) {
                  this.popup.exitFullscreen();
                  this.popup.logEvent("fullscreen", "leave_fullscreen_swipe");
               } else {
                  this.popup.fullscreenRequested = true;
                  this.popup.enterFullscreen();
                  this.popup.logEvent("fullscreen", "enter_fullscreen_swipe");
               }

               handled = true;
            }
         } else {
            handled = false;
         }
      }

      return handled;
   }

   @Override
   public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
      boolean handled;
      if(!this.popup.fullscreenEnabledProvider.get().booleanValue()) {
         handled = false;
      } else {
         float currentValue = (float)this.popup.fullscreenSpring.getCurrentValue();
         float screenHeight = this.popup.getResources().getDisplayMetrics().heightPixels;
         float popupHeight = (float)this.popup.getHeight();
         // Moving the finger up gives a positive distanceY and raises the value; dragging 100 px
         // over a 1000 px gap adds 0.1. The result is not clamped, and setAtRest stops any running
         // animation so the value stays where the drag put it.
         this.popup.fullscreenSpring.setCurrentValue((double)(currentValue + distanceY / (screenHeight - popupHeight))).setAtRest();
         handled = true;
      }

      return handled;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      // Coordinates are cut to whole pixels. The Y value is whatever the touch listener's shift
      // has left on the event.
      this.popup.viewportController.focusAt((int)event.getX(), (int)event.getY());
      return true;
   }
}
