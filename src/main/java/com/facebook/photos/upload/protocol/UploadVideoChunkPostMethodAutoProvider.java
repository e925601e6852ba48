/*
 * Supplies a new UploadVideoChunkPostMethod on every get call; the method itself holds no state.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class UploadVideoChunkPostMethodAutoProvider extends AbstractProvider<UploadVideoChunkPostMethod> {
  @Override
  public UploadVideoChunkPostMethod get() {
    return new UploadVideoChunkPostMethod();
  }
}
