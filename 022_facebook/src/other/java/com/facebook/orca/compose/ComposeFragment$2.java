/*
 * Listener for the video edit dialog. It hands an edited video to the fragment's edited-media
 * handling, and dismisses the fragment's quick camera popup whether the edit finished or was
 * cancelled.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.MessengerVideoEditDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$2
  implements MessengerVideoEditDialogFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$2(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onVideoEdited(MediaResource paramMediaResource)
  {
    ComposeFragment.handleEditedMedia(this.fragment, paramMediaResource);
    this.fragment.quickCamPopup.dismiss();
  }

  @Override
  public void onEditCancelled()
  {
    this.fragment.quickCamPopup.dismiss();
  }
}
