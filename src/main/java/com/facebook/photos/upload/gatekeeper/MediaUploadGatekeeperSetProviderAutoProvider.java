/*
 * Hands out the gatekeeper set provider by passing this provider as the injector to
 * MediaUploadGatekeeperSetProvider.getInstance, which decides whether it is shared.
 */
package com.facebook.photos.upload.gatekeeper;

import com.facebook.inject.AbstractProvider;

public final class MediaUploadGatekeeperSetProviderAutoProvider
    extends AbstractProvider<MediaUploadGatekeeperSetProvider> {
  @Override
  public MediaUploadGatekeeperSetProvider get() {
    return MediaUploadGatekeeperSetProvider.getInstance(this);
  }
}
