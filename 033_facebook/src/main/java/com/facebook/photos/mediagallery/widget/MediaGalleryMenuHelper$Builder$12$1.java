/*
 * Deferred task that starts deletion of the enclosing callback's media and returns the mutation
 * generator's future, so the string tasks manager can track it.
 */
package com.facebook.photos.mediagallery.widget;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class MediaGalleryMenuHelper$Builder$12$1 implements Callable
{
  final MediaGalleryMenuHelper$Builder$12 deleteCallback;

  MediaGalleryMenuHelper$Builder$12$1(MediaGalleryMenuHelper$Builder$12 deleteCallback)
  {
    this.deleteCallback = deleteCallback;
  }

  @Override
  public ListenableFuture<Object> call()
  {
    return this.deleteCallback.builder.helper.mutationGenerator.deleteMedia(this.deleteCallback.metadata.getId());
  }
}
