package com.facebook.orca.compose;

import android.view.View;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * The remove button of an attachment: takes it off the strip and tells the composer.
 */
class ComposeAttachmentContainer$3 implements View.OnClickListener {
  final ComposeAttachmentContainer container;
  final MediaResource mediaResource;

  ComposeAttachmentContainer$3(ComposeAttachmentContainer container, MediaResource mediaResource) {
    this.container = container;
    this.mediaResource = mediaResource;
  }

  @Override
  public void onClick(View view) {
    container.removeAttachment(mediaResource);
    if (container.callback != null) {
      container.callback.onAttachmentRemoved(mediaResource);
    }
  }
}
