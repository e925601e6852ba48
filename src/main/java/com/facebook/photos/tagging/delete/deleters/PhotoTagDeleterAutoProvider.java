/*
 * Builds each PhotoTagDeleter through its getInstance, passing this provider as injector.
 */
package com.facebook.photos.tagging.delete.deleters;

import com.facebook.inject.AbstractProvider;

public final class PhotoTagDeleterAutoProvider extends AbstractProvider<PhotoTagDeleter> {
  @Override
  public PhotoTagDeleter get() {
    return PhotoTagDeleter.getInstance(this);
  }
}
