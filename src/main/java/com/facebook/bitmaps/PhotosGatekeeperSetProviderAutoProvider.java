/*
 * Provider that makes a new PhotosGatekeeperSetProvider on each get(); each one reports an empty
 * set of gatekeepers.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class PhotosGatekeeperSetProviderAutoProvider extends AbstractProvider<PhotosGatekeeperSetProvider> {
  @Override
  public PhotosGatekeeperSetProvider get() {
    return new PhotosGatekeeperSetProvider();
  }
}
