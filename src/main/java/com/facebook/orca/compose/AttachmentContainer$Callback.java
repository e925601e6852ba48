package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * The composer's side of an {@link AttachmentContainer}, handed to it by the composer: told when
 * the user removes an attachment from the strip or taps one.
 */
public interface AttachmentContainer$Callback {
  void onAttachmentRemoved(MediaResource mediaResource);

  void onAttachmentClicked(MediaResource mediaResource);
}
