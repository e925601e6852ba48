package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.media.attachments.MediaResource;

/**
 * Media tray clicks: tapping an item sends it, removing drops it from the fragment, and the
 * gallery entry opens the full picker.
 */
class ComposeFragment$20
  implements MediaTrayPopup$MediaTrayPopupClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$20(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onMediaClicked(MediaResource paramMediaResource)
  {
    ComposeFragment.sendMediaTrayItem(this.fragment, paramMediaResource);
  }

  @Override
  public void onMediaRemoved(MediaResource paramMediaResource)
  {
    this.fragment.removeMediaResource(paramMediaResource);
  }

  @Override
  public void onGalleryClicked()
  {
    ComposeFragment.showMediaPicker(this.fragment, PickMediaSource.GALLERY);
  }
}
