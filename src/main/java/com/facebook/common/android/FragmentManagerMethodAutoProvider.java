/*
 * Resolves the FragmentManager binding from an injector, with get() serving as the binding's
 * provider.
 */
package com.facebook.common.android;

import android.support.v4.app.FragmentManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The FragmentManager that AndroidModule binds.
 */
public final class FragmentManagerMethodAutoProvider extends AbstractProvider<FragmentManager> {
  public static FragmentManager getInstance(InjectorLike injector) {
    // A plain lookup by class in the injector passed in, so the result depends on that injector's
    // bindings.
    return injector.getInstance(FragmentManager.class);
  }

  public static Provider<FragmentManager> getProvider(InjectorLike injector) {
    return injector.getProvider(FragmentManager.class);
  }

  @Override
  public FragmentManager get() {
    return getInstance(FragmentManager.class);
  }
}
