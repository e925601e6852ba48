/*
 * Handles the result of preparing a video for sending. On success it passes the media and thread
 * key to the popup's send listener, bumps a stored video send counter, tells the popup the media
 * was sent and leaves fullscreen if configured to. On failure it only leaves fullscreen.
 */
package com.facebook.orca.quickcam;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.FutureCallback;

class QuickCamPopup$10 implements FutureCallback<MediaResource> {
   final QuickCamPopup popup;
   final ThreadKey threadKey;

   QuickCamPopup$10(QuickCamPopup popup, ThreadKey threadKey) {
      this.popup = popup;
      this.threadKey = threadKey;
   }

   @Override
   public void onSuccess(MediaResource resource) {
      // With no listener set, the result is dropped: nothing is counted, onMediaSent is not called
      // and fullscreen is not left.
      if(this.popup.sendMediaListener != null) {
         this.popup.sendMediaListener.sendMedia(resource, this.threadKey);
         // Counts sends, stopping once the count reaches 3.
         int sendCount = this.popup.fbSharedPreferences.getInt(MessagesPrefKeys.QUICKCAM_VIDEO_SEND_COUNT, 0);
         // A stored 2 becomes 3, while a stored 3 or more is left alone, so this path never raises
         // the value past 3.
         if(sendCount < 3) {
            FbSharedPreferences.Editor editor = this.popup.fbSharedPreferences.edit();
            PrefKey key = MessagesPrefKeys.QUICKCAM_VIDEO_SEND_COUNT;
            int newCount = sendCount + 1;
            editor.putInt(key, newCount).commit();
         }

         this.popup.onMediaSent();
         if(this.popup.exitFullscreenAfterSend) {
            this.popup.exitFullscreen();
         }
      }

   }

   @Override
   public void onFailure(Throwable error) {
      // No error message is shown on failure here; the popup only leaves fullscreen.
      this.popup.exitFullscreen();
   }
}
