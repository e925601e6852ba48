/*
 * Follows the finger during a press-and-hold recording. Releasing over the capture button finishes
 * the recording, while releasing elsewhere or a cancelled gesture cancels it. Moving in or out of
 * the button switches between the release-to-send and release-to-cancel hints. It acts only while
 * recordingTouchActive is set, and it always returns false so the event is not consumed.
 */
package com.facebook.orca.quickcam;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.common.ui.util.ViewPositionUtil;

class QuickCamPopup$8 implements View.OnTouchListener {
   final QuickCamPopup popup;

   QuickCamPopup$8(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(this.popup.recordingTouchActive) {
         // Shifts the event down by the camera container's top before the hit tests against the
         // capture button. The shift remains on the event after this method returns.
         event.offsetLocation(0.0F, (float)this.popup.cameraContainer.getTop());
         if(event.getAction() == MotionEvent.ACTION_UP) {
            if(ViewPositionUtil.isEventInsideView(event, this.popup.captureButton)) {
               this.popup.quickCamAsync.finishRecording();
            } else {
               this.popup.quickCamAsync.cancelRecording();
            }

            this.popup.recordingTouchActive = false;
         } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.popup.quickCamAsync.cancelRecording();
            this.popup.recordingTouchActive = false;
         } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            if(ViewPositionUtil.isEventInsideView(event, this.popup.captureButton)) {
               this.popup.showReleaseToSend();
               if(!this.popup.captureButton.isPressed()) {
                  this.popup.captureButton.setPressed(true);
               }
            } else if(this.popup.isReleaseToSendShown()) {
               this.popup.showReleaseToCancel();
            }
         }
      }

      return false;
   }
}
