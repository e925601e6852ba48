/*
 * Builds a new AttachPhotoMethod, which needs no dependencies, on each get call.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class AttachPhotoMethodAutoProvider extends AbstractProvider<AttachPhotoMethod> {
  @Override
  public AttachPhotoMethod get() {
    return new AttachPhotoMethod();
  }
}
