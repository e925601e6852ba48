/*
 * Supplies the internal-build flag to injection by delegating to
 * FbAppTypeModule$IsInternalBuildProvider. get, getInstance and the providers made by getProvider
 * all reach that same static call.
 */
package com.facebook.config.application;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Whether this is an internal build, as {@link FbAppTypeModule} decides it.
 */
public final class Boolean_IsInternalBuildMethodAutoProvider extends AbstractProvider<Boolean> {

  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return FbAppTypeModule$IsInternalBuildProvider.getIsInternalBuild(injector);
  }

  /**
   * Each get on this provider looks the flag up again through the given injector; it keeps no
   * value of its own.
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
