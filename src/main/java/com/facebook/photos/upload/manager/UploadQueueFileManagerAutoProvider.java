/*
 * Builds a new queue file manager on each get from the injected Context; separate instances work
 * on the same folder but do not share the lock of their synchronized methods.
 */
package com.facebook.photos.upload.manager;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class UploadQueueFileManagerAutoProvider extends AbstractProvider<UploadQueueFileManager> {
  @Override
  public UploadQueueFileManager get() {
    return new UploadQueueFileManager(getInstance(Context.class));
  }
}
