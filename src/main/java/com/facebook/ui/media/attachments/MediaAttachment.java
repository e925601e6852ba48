package com.facebook.ui.media.attachments;

import android.net.Uri;

/**
 * A media resource as an attachment to be read: the resource and where its bytes are.
 */
public class MediaAttachment {
  private final MediaResource mMediaResource;

  public MediaAttachment(MediaResource mediaResource) {
    mMediaResource = mediaResource;
  }

  public MediaResource getMediaResource() {
    return mMediaResource;
  }

  public Uri getUri() {
    return mMediaResource.uri;
  }
}
