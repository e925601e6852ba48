package com.facebook.photos.upload.manager;

import com.facebook.inject.AbstractProvider;

/**
 * The one upload manager, the same that {@link UploadManager#getInstance} gives, so that every
 * caller sees the same uploads and failed-upload list.
 */
public final class UploadManagerAutoProvider extends AbstractProvider<UploadManager> {
  @Override
  public UploadManager get() {
    return UploadManager.getInstance(this);
  }
}
