/*
 * get returns whatever PhotoTagUploader.getInstance gives for this provider.
 */
package com.facebook.photos.tagging.upload.uploaders;

import com.facebook.inject.AbstractProvider;

public final class PhotoTagUploaderAutoProvider extends AbstractProvider<PhotoTagUploader> {
  @Override
  public PhotoTagUploader get() {
    return PhotoTagUploader.getInstance(this);
  }
}
