/*
 * Background task that turns a recorded video file into a processed media resource. It tags the
 * resource with the camera side and marks it as coming from the camera. It also attaches the crop
 * rectangle, plus the fullscreen flag and device orientation as string extras, then passes it
 * through the popup's media processor.
 */
package com.facebook.orca.quickcam;

import android.graphics.RectF;
import android.net.Uri;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class QuickCamPopup$9 implements Callable<MediaResource> {
   final QuickCamPopup popup;
   final Uri videoUri;
   final RectF cropRect;
   final String deviceOrientation;

   QuickCamPopup$9(QuickCamPopup popup, Uri videoUri, RectF cropRect, String deviceOrientation) {
      this.popup = popup;
      this.videoUri = videoUri;
      this.cropRect = cropRect;
      this.deviceOrientation = deviceOrientation;
   }

   @Override
   public MediaResource call() {
      MediaResource.Source source;
      // The camera side is read when this task runs, not when the recording ended.
      if(this.popup.quickCamAsync.isFrontFacing()) {
         source = MediaResource.Source.QUICKCAM_FRONT;
      } else {
         source = MediaResource.Source.QUICKCAM_BACK;
      }

      // isFullscreen is also read at run time and stored as "true" or "false".
      MediaResource resource = MediaResource.builder().setUri(this.videoUri).setType(MediaResource.Type.VIDEO).setSource(source).setFromCamera(true).setCropRect(this.cropRect).setExtra("is_full_screen", String.valueOf(this.popup.isFullscreen())).setExtra("device_orientation", this.deviceOrientation).build();
      return this.popup.mediaResourceProcessor.process(resource);
   }
}
