/*
 * Builds a new PublishCoverPhotoMethod, which takes no dependencies, on every get call.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class PublishCoverPhotoMethodAutoProvider extends AbstractProvider<PublishCoverPhotoMethod> {
  @Override
  public PublishCoverPhotoMethod get() {
    return new PublishCoverPhotoMethod();
  }
}
