/*
 * Listener for the photo edit dialog. Each time an edit completes, the resulting resource goes to
 * the fragment's media-edited handler, and nothing else changes here.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.MessengerPhotoEditDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$3
  implements MessengerPhotoEditDialogFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$3(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPhotoEdited(MediaResource resource)
  {
    ComposeFragment.onMediaEdited(this.fragment, resource);
  }
}
