/*
 * Click listener bound to one attachment of the strip; it holds its container and that attachment,
 * and forwards a tap to the container's callback.
 */
package com.facebook.orca.compose;

import android.view.View;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * A tap on an attachment of the strip goes to the composer.
 */
class ComposeAttachmentContainer$4 implements View.OnClickListener {
  final ComposeAttachmentContainer container;
  final MediaResource mediaResource;

  ComposeAttachmentContainer$4(ComposeAttachmentContainer container, MediaResource mediaResource) {
    this.container = container;
    this.mediaResource = mediaResource;
  }

  @Override
  public void onClick(View view) {
    // With no callback set the tap does nothing.
    if (container.callback != null) {
      container.callback.onAttachmentClicked(mediaResource);
    }
  }
}
