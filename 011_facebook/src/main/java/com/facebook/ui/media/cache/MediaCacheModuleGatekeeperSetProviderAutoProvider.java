/*
 * Supplies the injector with a new MediaCacheModuleGatekeeperSetProvider on every get call, with
 * no dependencies to resolve.
 */
package com.facebook.ui.media.cache;

import com.facebook.inject.AbstractProvider;

public final class MediaCacheModuleGatekeeperSetProviderAutoProvider
    extends AbstractProvider {
  @Override
  public Object get() {
    return create();
  }

  public MediaCacheModuleGatekeeperSetProvider create() {
    return new MediaCacheModuleGatekeeperSetProvider();
  }
}
