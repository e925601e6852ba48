package com.facebook.ui.media.attachments;

import android.net.Uri;

import java.io.File;

import javax.inject.Inject;

/**
 * Makes media resources of local files.
 */
public class MediaResourceFactory {
  @Inject
  public MediaResourceFactory() {
  }

  /** The photo that the file holds. */
  public MediaResource fromFile(File file) {
    return new MediaResourceBuilder()
        .setUri(Uri.fromFile(file))
        .setType(MediaResource.Type.PHOTO)
        .build();
  }
}
