/*
 * Quick camera listener. Captured media is used only when it belongs to the fragment's current
 * thread. Videos go through the zero dialog controller for the video upload feature, while other
 * media types go straight to a fragment method. A close request toggles the quick camera.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.orca.quickcam.QuickCamPopup$QuickCamPopupListener;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.google.common.base.Objects;

class ComposeFragment$18
  implements QuickCamPopup$QuickCamPopupListener
{
  final ComposeFragment fragment;

  ComposeFragment$18(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onMediaCaptured(MediaResource resource, ThreadKey threadKey)
  {
    // Objects.equal is null-safe. A capture for a different thread is dropped without any message.
    if (Objects.equal(this.fragment.threadKey, threadKey))
    {
      if (resource.getType() == MediaResource.Type.VIDEO)
        this.fragment.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_UPLOAD, this.fragment.getFragmentManager(), resource);
      else
        ComposeFragment.access$5000(this.fragment, resource);
    }
  }

  @Override
  public void onCloseRequested()
  {
    this.fragment.toggleQuickCam();
  }
}
