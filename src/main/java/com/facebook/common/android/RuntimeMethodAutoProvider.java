/*
 * Resolves the Runtime binding from an injector, now or through a Provider, and serves as that
 * binding's provider via get().
 */
package com.facebook.common.android;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The Runtime that AndroidModule binds.
 */
public final class RuntimeMethodAutoProvider extends AbstractProvider<Runtime> {
  public static Runtime getInstance(InjectorLike injector) {
    return injector.getInstance(Runtime.class);
  }

  public static Provider<Runtime> getProvider(InjectorLike injector) {
    return injector.getProvider(Runtime.class);
  }

  @Override
  public Runtime get() {
    // A class-keyed inherited lookup, not the static overload.
    return getInstance(Runtime.class);
  }
}
