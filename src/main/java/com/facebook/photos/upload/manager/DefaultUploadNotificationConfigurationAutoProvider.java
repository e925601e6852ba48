/*
 * Returns a fresh default notification configuration on each get; it takes no dependencies, so
 * nothing is looked up.
 */
package com.facebook.photos.upload.manager;

import com.facebook.inject.AbstractProvider;

public final class DefaultUploadNotificationConfigurationAutoProvider
    extends AbstractProvider<DefaultUploadNotificationConfiguration> {
  @Override
  public DefaultUploadNotificationConfiguration get() {
    return new DefaultUploadNotificationConfiguration();
  }
}
