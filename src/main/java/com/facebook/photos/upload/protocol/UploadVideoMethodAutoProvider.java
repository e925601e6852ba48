/*
 * Supplies a new UploadVideoMethod on every get call; it holds no state.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class UploadVideoMethodAutoProvider extends AbstractProvider<UploadVideoMethod> {
  @Override
  public UploadVideoMethod get() {
    return new UploadVideoMethod();
  }
}
