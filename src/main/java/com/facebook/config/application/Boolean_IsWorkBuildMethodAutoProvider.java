/*
 * Supplies whether the build is a work build by reading the flag of the bound FbAppType. get
 * passes this provider itself as the injector, and isWorkBuild is another name for getInstance.
 */
package com.facebook.config.application;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Whether the bound {@link FbAppType} is a work build.
 */
public final class Boolean_IsWorkBuildMethodAutoProvider extends AbstractProvider<Boolean> {

  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return injector.getInstance(FbAppType.class).isWorkBuild();
  }

  public static Boolean isWorkBuild(InjectorLike injector) {
    return getInstance(injector);
  }
}
