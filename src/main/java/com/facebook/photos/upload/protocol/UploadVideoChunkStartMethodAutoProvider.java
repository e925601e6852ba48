/*
 * Supplies a new UploadVideoChunkStartMethod on every get call; the method holds no state between
 * requests.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class UploadVideoChunkStartMethodAutoProvider extends AbstractProvider<UploadVideoChunkStartMethod> {
  @Override
  public UploadVideoChunkStartMethod get() {
    return new UploadVideoChunkStartMethod();
  }
}
