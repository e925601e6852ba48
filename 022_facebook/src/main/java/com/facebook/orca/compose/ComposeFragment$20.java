/*
 * Click listener for the media tray popup that forwards each action to the fragment. A tapped item
 * is sent, a removed item is dropped from the fragment's resources, and the gallery button opens
 * the media picker on the gallery source.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$20
  implements MediaTrayPopup$MediaTrayPopupClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$20(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onMediaClicked(MediaResource mediaResource)
  {
    ComposeFragment.sendMediaTrayItem(this.fragment, mediaResource);
  }

  @Override
  public void onMediaRemoved(MediaResource mediaResource)
  {
    this.fragment.removeMediaResource(mediaResource);
  }

  @Override
  public void onGalleryClicked()
  {
    ComposeFragment.showMediaPicker(this.fragment, PickMediaSource.GALLERY);
  }
}
