/*
 * Handles the result of preparing a photo for sending. On success it sends the media to the
 * thread, bumps the stored photo send counter, tells the popup the media was sent and leaves
 * fullscreen if configured to. On failure it shows a generic error toast and leaves fullscreen.
 */
package com.facebook.orca.quickcam;

import com.facebook.R;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.util.concurrent.FutureCallback;

class QuickCamPopup$16 implements FutureCallback<MediaResource> {
   final QuickCamPopup popup;
   final ThreadKey threadKey;

   QuickCamPopup$16(QuickCamPopup popup, ThreadKey threadKey) {
      this.popup = popup;
      this.threadKey = threadKey;
   }

   @Override
   public void onSuccess(MediaResource resource) {
      // sendMediaListener is not null-checked here, so it must be set before a photo success
      // arrives.
      this.popup.sendMediaListener.sendMedia(resource, this.threadKey);
      // Counts sends, stopping once the count reaches 3.
      int sendCount = this.popup.fbSharedPreferences.getInt(MessagesPrefKeys.QUICKCAM_PHOTO_SEND_COUNT, 0);
      // The photo count uses its own key, separate from the video count. A stored 0 becomes 1,
      // while a stored 3 stays 3.
      if(sendCount < 3) {
         FbSharedPreferences.Editor editor = this.popup.fbSharedPreferences.edit();
         PrefKey key = MessagesPrefKeys.QUICKCAM_PHOTO_SEND_COUNT;
         int newCount = sendCount + 1;
         editor.putInt(key, newCount).commit();
      }

      this.popup.onMediaSent();
      // exitFullscreenAfterSend decides whether the popup stays fullscreen after a successful
      // send.
      if(this.popup.exitFullscreenAfterSend) {
         this.popup.exitFullscreen();
      }

   }

   @Override
   public void onFailure(Throwable error) {
      this.popup.toaster.show(new ToastBuilder(R.string.generic_error_message));
      this.popup.exitFullscreen();
   }
}
