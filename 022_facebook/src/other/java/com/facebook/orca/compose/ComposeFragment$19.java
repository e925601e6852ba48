/*
 * Listener for the quick camera popup. A captured item for the current thread is either routed
 * through the fragment's zero dialog controller under VIDEO_UPLOAD when it is a video, or sent
 * directly. Closing the camera closes the media tray.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.orca.quickcam.QuickCamPopup$QuickCamPopupListener;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.google.common.base.Objects;

class ComposeFragment$19
  implements QuickCamPopup$QuickCamPopupListener
{
  final ComposeFragment fragment;

  ComposeFragment$19(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onMediaCaptured(MediaResource paramMediaResource, ThreadKey paramThreadKey)
  {
    // Captures for a thread that is no longer shown are dropped
    if (Objects.equal(this.fragment.threadKey, paramThreadKey))
    {
      // Videos go to the dialog controller together with the resource, so sending depends on that
      // dialog rather than happening here.
      if (paramMediaResource.getType() == MediaResource.Type.VIDEO)
        this.fragment.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_UPLOAD, this.fragment.getFragmentManager(), paramMediaResource);
      else
        ComposeFragment.sendQuickCamPhoto(this.fragment, paramMediaResource);
    }
  }

  @Override
  public void onQuickCamClosed()
  {
    this.fragment.closeMediaTray();
  }
}
