/*
 * Builds a new VideoUploadSuccessIntentImpl on each get, with the permalink intent factory looked
 * up through this provider as the injector.
 */
package com.facebook.photos.upload.intent;

import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

public final class VideoUploadSuccessIntentImplAutoProvider
    extends AbstractProvider<VideoUploadSuccessIntentImpl> {
  @Override
  public VideoUploadSuccessIntentImpl get() {
    return new VideoUploadSuccessIntentImpl(ViewPermalinkIntentFactory.getInstance(this));
  }
}
