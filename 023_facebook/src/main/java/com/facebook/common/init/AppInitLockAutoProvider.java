/*
 * Injection provider that builds a new app init lock from the injected Android thread utility each
 * time get is called.
 */
package com.facebook.common.init;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractProvider;

public final class AppInitLockAutoProvider extends AbstractProvider<AppInitLock> {
  @Override
  public AppInitLock get() {
    return createAppInitLock();
  }

  public AppInitLock createAppInitLock() {
    return new AppInitLock(
      getInstance(AndroidThreadUtil.class)
    );
  }
}
