package com.facebook.ui.media.attachments;

import javax.inject.Inject;

/**
 * Makes the attachment of a media resource.
 */
public class MediaAttachmentFactory {
  @Inject
  public MediaAttachmentFactory() {
  }

  public MediaAttachment fromResource(MediaResource mediaResource) {
    return new MediaAttachment(mediaResource);
  }
}
