/*
 * Listener for the video edit popup. Either outcome hides the popup. An edited video is handed to
 * the fragment first, so the popup is hidden only after that call returns.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.MessengerVideoEditDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$2
  implements MessengerVideoEditDialogFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$2(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onVideoEdited(MediaResource resource)
  {
    ComposeFragment.access$3800(this.fragment, resource);
    this.fragment.videoEditPopup.hide();
  }

  @Override
  public void onEditCancelled()
  {
    this.fragment.videoEditPopup.hide();
  }
}
