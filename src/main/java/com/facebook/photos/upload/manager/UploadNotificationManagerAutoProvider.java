/*
 * Gives the shared notification manager from UploadNotificationManager.getInstance, so all
 * injection points post through one instance.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.AbstractProvider;

public final class UploadNotificationManagerAutoProvider
    extends AbstractProvider<UploadNotificationManager> {
  @Override
  public UploadNotificationManager get() {
    return UploadNotificationManager.getInstance(this);
  }
}
