/*
 * Provider that builds a new SessionlessDeviceIdProvider on each get call, wrapped around the
 * UniqueIdForDeviceHolder bound in the injector.
 */
package com.facebook.gk.sessionless;

import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.inject.AbstractProvider;

public final class SessionlessDeviceIdProviderAutoProvider extends AbstractProvider<SessionlessDeviceIdProvider> {
  @Override
  public SessionlessDeviceIdProvider get() {
    return createDeviceIdProvider();
  }

  public SessionlessDeviceIdProvider createDeviceIdProvider() {
    return new SessionlessDeviceIdProvider(getInstance(UniqueIdForDeviceHolder.class));
  }
}
