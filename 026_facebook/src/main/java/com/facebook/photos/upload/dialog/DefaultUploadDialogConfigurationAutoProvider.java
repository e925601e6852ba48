/*
 * Injection provider for DefaultUploadDialogConfiguration. get delegates to create, which returns
 * a new stateless instance on each call.
 */
package com.facebook.photos.upload.dialog;

import com.facebook.inject.AbstractProvider;

public final class DefaultUploadDialogConfigurationAutoProvider extends AbstractProvider<DefaultUploadDialogConfiguration> {
  @Override
  public DefaultUploadDialogConfiguration get() {
    return create();
  }

  public DefaultUploadDialogConfiguration create() {
    return new DefaultUploadDialogConfiguration();
  }
}
