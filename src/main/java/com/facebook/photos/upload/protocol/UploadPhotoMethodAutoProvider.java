/*
 * Supplies a new UploadPhotoMethod on every get call; the method holds no state.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class UploadPhotoMethodAutoProvider extends AbstractProvider<UploadPhotoMethod> {
  @Override
  public UploadPhotoMethod get() {
    return new UploadPhotoMethod();
  }
}
