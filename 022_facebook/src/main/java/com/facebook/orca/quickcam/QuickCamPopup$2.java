/*
 * Per-frame callback that drives the recording progress bar and timer from the time elapsed since
 * recording started. It re-posts itself every frame, and once the limit is reached it finishes the
 * recording instead.
 */
package com.facebook.orca.quickcam;

import com.facebook.ui.choreographer.FrameCallbackWrapper;

class QuickCamPopup$2 extends FrameCallbackWrapper {
   final QuickCamPopup popup;

   QuickCamPopup$2(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void doFrame(long frameTimeNanos) {
      long now = this.popup.clock.now();
      int elapsed = (int)(now - this.popup.recordingStartTime);
      // Updates progress and timer each frame until the time limit, then stops recording.
      if(elapsed < 15300) {
         this.popup.progressBar.setProgress(elapsed);
         // Rounds to the nearest second, with a minimum of 1. For example, 1499 ms shows 0:01,
         // 1500 ms shows 0:02 and 15000 ms shows 0:15.
         String timerText = String.format("0:%02d", new Object[]{Integer.valueOf(Math.max(1, (elapsed + 500) / 1000))});
         this.popup.timerView.setText(timerText);
         // Re-posting the callback is what keeps the loop going; once it is removed, the timer
         // stops.
         this.popup.choreographer.postFrameCallback(this.popup.recordingFrameCallback);
      } else {
         this.popup.quickCamAsync.finishRecording();
      }
   }
}
