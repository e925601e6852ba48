/*
 * Supplies PlatformCommonClient: provide and create both call getInstance, which builds a new
 * client each time.
 */
package com.facebook.platform.common.server;

import com.facebook.inject.AbstractProvider;

public final class PlatformCommonClientAutoProvider extends AbstractProvider<PlatformCommonClient> {
  @Override
  public Object provide() {
    return create();
  }

  public PlatformCommonClient create() {
    return PlatformCommonClient.getInstance(this);
  }
}
