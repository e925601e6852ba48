/*
 * Receives camera events and updates the popup from them. Opening the camera shows the preview in
 * place and closing moves it aside. A captured picture is processed in the background and then
 * previewed. Recording start and stop switch the recording state, timer, recording spring and
 * feedback sound, and a recorded video goes to sendVideo with the device orientation saved when
 * recording began.
 */
package com.facebook.orca.quickcam;

import android.media.CamcorderProfile;
import android.net.Uri;
import android.view.View;

import com.facebook.common.quickcam.QuickCamAsync$Listener;
import com.google.common.util.concurrent.Futures;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;

class QuickCamPopup$QuickCamAsyncListener implements QuickCamAsync$Listener {
   final QuickCamPopup popup;

   QuickCamPopup$QuickCamAsyncListener(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void onCameraOpened() {
      this.popup.onPreviewReady();
      this.popup.viewportController.showPreview();
      // Undoes the sideways shift that onCameraClosed applies.
      ViewHelper.setTranslationX(this.popup.viewportController.getPreviewView(), 0.0F);
   }

   @Override
   public void onError(Throwable error) {
      this.popup.onCameraError();
   }

   @Override
   public void onVideoRecorded(@Nullable Uri videoUri, @Nullable CamcorderProfile profile, boolean isFrontFacing, int orientationHint) {
      this.popup.feedbackPlayer.play();
      // A null URI still plays the feedback sound but sends nothing.
      if(videoUri != null) {
         this.popup.sendVideo(videoUri, profile, this.popup.recordingDeviceOrientation, orientationHint);
      }

   }

   @Override
   public void onPictureTaken(byte[] data, int width, int height, boolean mirrored) {
      // Orientation, rotation and crop sizes are read now, so changes made during processing do
      // not affect this photo.
      int cameraOrientation = this.popup.cameraOrientation;
      int rotation = this.popup.rotationTracker.getRotation();
      int croppedWidth = this.popup.getCroppedBitmapWidth();
      int croppedHeight = this.popup.getCroppedBitmapHeight();
      // The callback runs on the UI thread executor because showing the preview and the toast
      // touch views.
      Futures.addCallback(this.popup.processPhoto(data, width, height, croppedWidth, croppedHeight, cameraOrientation, rotation), new QuickCamPopup$QuickCamAsyncListener$1(this, rotation, cameraOrientation), this.popup.uiThreadExecutor);
   }

   // Moves the preview offscreen while the camera is closed.
   @Override
   public void onCameraClosed() {
      ViewHelper.setTranslationX(this.popup.viewportController.getPreviewView(), 10000.0F);
   }

   @Override
   public void onRecordingStarted() {
      this.popup.feedbackPlayer.play();
      // Saving the orientation here means the sent video uses the orientation from the start of
      // recording, not the end.
      this.popup.recordingDeviceOrientation = this.popup.deviceOrientation;
      this.popup.isRecording = true;
      // The start time and the first frame callback are both pushed 400 ms ahead, so the timer
      // reads about 0 on its first frame.
      this.popup.recordingStartTime = 400L + this.popup.clock.now();
      this.popup.choreographer.postFrameCallbackDelayed(this.popup.recordingFrameCallback, 400L);
      // Overshoot is clamped only if the popup is already fullscreen when recording starts.
      this.popup.recordingSpring.setOvershootClampingEnabled(this.popup.isFullscreen()).setEndValue(1.0D);
      this.popup.updateForRecordingStarted();
      this.popup.hintView.setVisibility(View.GONE);
   }

   @Override
   public void onRecordingStopped() {
      this.popup.feedbackPlayer.play();
      // The return to 0 is always clamped, so the shrink never overshoots.
      this.popup.recordingSpring.setOvershootClampingEnabled(true).setEndValue(0.0D);
      this.popup.isRecording = false;
      // Removing the callback stops the timer loop even when the time limit was not reached.
      this.popup.choreographer.removeFrameCallback(this.popup.recordingFrameCallback);
      this.popup.resetControls();
      this.popup.updateForRecordingStopped();
   }

   @Override
   public void onPreviewSizeChanged() {
      // Relayout runs only when the popup says one is needed, and it uses the popup's last
      // measured size.
      if(this.popup.needsRelayout()) {
         QuickCamPopup popup = this.popup;
         int width = this.popup.getMeasuredWidth();
         int height = this.popup.getMeasuredHeight();
         popup.relayout(width, height);
      }

   }
}
