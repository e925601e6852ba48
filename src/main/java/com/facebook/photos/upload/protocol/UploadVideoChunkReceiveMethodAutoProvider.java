/*
 * Supplies a new UploadVideoChunkReceiveMethod on every get call; each request builds its own
 * chunk body.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class UploadVideoChunkReceiveMethodAutoProvider extends AbstractProvider<UploadVideoChunkReceiveMethod> {
  @Override
  public UploadVideoChunkReceiveMethod get() {
    return new UploadVideoChunkReceiveMethod();
  }
}
