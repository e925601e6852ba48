/*
 * Builds UserTileViewLogic for the injector from providers of the user cache and the platform HTTP
 * config plus an error reporter, and get() returns a new instance on each call.
 */
package com.facebook.user.tiles;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.user.cache.UserCache;

public final class UserTileViewLogicAutoProvider
    extends AbstractProvider<UserTileViewLogic> {

  public UserTileViewLogic create() {
    return new UserTileViewLogic(
        getProvider(UserCache.class),
        getProvider(PlatformAppHttpConfig.class),
        getInstance(FbErrorReporter.class));
  }

  @Override
  public UserTileViewLogic get() {
    return create();
  }
}
