/*
 * Listener for the photo edit dialog that hands an edited photo to the fragment's edited-media
 * handling. Unlike the video edit listener, it dismisses no popup afterwards.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.MessengerPhotoEditDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$3
  implements MessengerPhotoEditDialogFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$3(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onPhotoEdited(MediaResource paramMediaResource)
  {
    ComposeFragment.handleEditedMedia(this.fragment, paramMediaResource);
  }
}
