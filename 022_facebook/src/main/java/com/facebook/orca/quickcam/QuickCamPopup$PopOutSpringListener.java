/*
 * Spring listener that lays out the camera preview from two springs, fullscreen and recording,
 * each driven between 0 and 1. On each update it blends the popup's height, a recording height of
 * three quarters of the frame width and the fullscreen frame's size. The result is applied to the
 * preview frame, container, overlay and viewport controller, along with control offsets and
 * background alphas. It also tells the popup when a spring's end state changes and when both
 * springs come to rest at 0.
 */
package com.facebook.orca.quickcam;

import android.graphics.drawable.Drawable;

import com.facebook.common.ui.util.LayoutParamsUtil;
import com.facebook.common.util.MathUtil;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.nineoldandroids.view.ViewHelper;

class QuickCamPopup$PopOutSpringListener extends SimpleSpringListener {
   final QuickCamPopup popup;

   QuickCamPopup$PopOutSpringListener(QuickCamPopup popup) {
      this.popup = popup;
   }

   @Override
   public void onSpringEndStateChange(Spring spring) {
      this.popup.onPopOutStateChanged();
   }

   // Interpolates the preview layout between the popup, recording and fullscreen states.
   @Override
   public void onSpringUpdate(Spring spring) {
      // Layout is skipped while the aspect ratio is zero or negative, or while a relayout is
      // pending.
      if(!(this.popup.quickCamAsync.getAspectRatio() <= 0.0F) && !this.popup.needsRelayout()) {
         float fullscreenValue = (float)this.popup.fullscreenSpring.getCurrentValue();
         float recordingValue = (float)this.popup.recordingSpring.getCurrentValue();
         float maxValue = Math.max(fullscreenValue, recordingValue);
         // A non-zero value on either spring reports pop-out as started, and this happens on every
         // such update, not only the first.
         if(fullscreenValue != 0.0F || recordingValue != 0.0F) {
            this.popup.onPopOutStarted();
         }

         // Controls slide up by the fullscreen fraction of controlsTranslation; a value of 0.5
         // with 200 px moves them up 100 px.
         float controlsOffset = fullscreenValue * this.popup.controlsTranslation;
         ViewHelper.setTranslationY(this.popup.controlsView, -controlsOffset);
         ViewHelper.setTranslationY(this.popup.hintView, -controlsOffset);
         int previewWidth = this.popup.viewportController.computePreviewWidth(this.popup.getHeight(), this.popup.getWidth());
         // A 400 px wide frame gives a recording height of 300 px.
         int recordingHeight = (int)(0.75F * (float)this.popup.previewFrame.getWidth());
         int fullscreenWidth;
         // When fullscreen is exactly 0, its weight is 0 too, so the fullscreen frame's size is
         // not used.
         if(fullscreenValue == 0.0F) {
            fullscreenWidth = 0;
         } else {
            fullscreenWidth = this.popup.fullscreenFrame.getWidth();
         }

         int fullscreenHeight;
         if(fullscreenValue == 0.0F) {
            fullscreenHeight = 0;
         } else {
            fullscreenHeight = this.popup.fullscreenFrame.getHeight();
         }

         // Only the part of recording that goes beyond fullscreen moves the container down.
         // Recording at 1.0 with fullscreen at 0.3 gives 0.7 times recordingTranslation, and
         // nothing once fullscreen catches up.
         float recordingOffset = 0.0F + this.popup.recordingTranslation * Math.max(0.0F, recordingValue - Math.max(0.0F, fullscreenValue));
         float clampedRecording = MathUtil.clamp(recordingValue, 0.0F, 1.0F);
         float clampedFullscreen = MathUtil.clamp(fullscreenValue, 0.0F, 1.0F);
         // The inner blend starts and ends at previewWidth, so only the fullscreen spring changes
         // the width.
         int width = (int)MathUtil.interpolate((int)MathUtil.interpolate(previewWidth, previewWidth, clampedRecording), fullscreenWidth, clampedFullscreen);
         // This height follows spring overshoot past 0 or 1, while the clamped height below is the
         // one that gets applied.
         int unclampedHeight = (int)MathUtil.interpolate((int)MathUtil.interpolate(this.popup.getHeight(), recordingHeight, recordingValue), fullscreenHeight, fullscreenValue);
         int height = (int)MathUtil.interpolate((int)MathUtil.interpolate(this.popup.getHeight(), recordingHeight, clampedRecording), fullscreenHeight, clampedFullscreen);
         LayoutParamsUtil.setWidth(this.popup.previewFrame, width);
         LayoutParamsUtil.setHeight(this.popup.cameraContainer, height);
         LayoutParamsUtil.setSize(this.popup.previewOverlay, width, height);
         this.popup.viewportController.setPreviewSize(width, height);
         // Half the gap between the clamped and unclamped heights keeps the container centred
         // during overshoot, using integer division: 600 against 620 shifts it by -10 px.
         float translationY = (recordingOffset + (float)((height - unclampedHeight) / 2));
         ViewHelper.setTranslationY(this.popup.cameraContainer, translationY);
         if(this.popup.backgroundDrawable != null) {
            // Background alpha follows whichever spring is further along, clamped to 0..1, so 0.4
            // gives 102.
            float alpha = MathUtil.clamp(maxValue, 0.0F, 1.0F);
            // mutate keeps the alpha change from reaching other drawables that share the same
            // constant state.
            this.popup.backgroundDrawable.mutate().setAlpha((int)(255.0F * alpha));
         }

         Drawable progressBackground = this.popup.progressBar.getBackground().mutate();
         // The progress background reaches only 100 out of 255 when fully fullscreen.
         progressBackground.setAlpha((int)(100.0F * clampedFullscreen));
      }

   }

   @Override
   public void onSpringAtRest(Spring spring) {
      if(spring == this.popup.fullscreenSpring) {
         // Overshoot clamping is switched back off once the fullscreen spring settles.
         this.popup.fullscreenSpring.setOvershootClampingEnabled(false);
      }

      // Both springs must rest at exactly 0, so pop-out is reported finished once the last of them
      // settles there.
      if(this.popup.fullscreenSpring.isAtRest() && this.popup.recordingSpring.isAtRest() && this.popup.fullscreenSpring.getCurrentValue() == 0.0D && this.popup.recordingSpring.getCurrentValue() == 0.0D) {
         this.popup.onPopOutFinished();
      }

   }
}
