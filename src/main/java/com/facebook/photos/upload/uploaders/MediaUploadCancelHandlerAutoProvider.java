/*
 * Supplies a new cancel handler on each call; every instance shares the process-wide cancel
 * requests.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.inject.AbstractProvider;

public final class MediaUploadCancelHandlerAutoProvider
    extends AbstractProvider<MediaUploadCancelHandler> {
  @Override
  public MediaUploadCancelHandler get() {
    return new MediaUploadCancelHandler();
  }
}
