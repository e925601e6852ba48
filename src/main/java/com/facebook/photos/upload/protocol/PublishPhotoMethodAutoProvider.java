/*
 * Builds a new PublishPhotoMethod, which has no dependencies, on each get call.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class PublishPhotoMethodAutoProvider extends AbstractProvider<PublishPhotoMethod> {
  @Override
  public PublishPhotoMethod get() {
    return new PublishPhotoMethod();
  }
}
