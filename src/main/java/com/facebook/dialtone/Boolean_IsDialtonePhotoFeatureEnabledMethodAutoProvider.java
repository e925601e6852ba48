/*
 * Supplies the dialtone photo flag by asking the shared DialtoneController whether dialtone is on.
 * The static getInstance, the Provider from getProvider and get() all take that path.
 */
package com.facebook.dialtone;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the {@link com.facebook.dialtone.common.IsDialtonePhotoFeatureEnabled} Boolean: the
 * photo feature is on while dialtone is on.
 */
public final class Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider
    extends AbstractProvider<Boolean> {

  public static Boolean getInstance(InjectorLike injector) {
    return DialtoneController.getInstance(injector).isEnabled();
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public Boolean get() {
    // Passes itself as the injector. Nothing is cached, so each get() reads the controller's
    // current state.
    return getInstance(this);
  }
}
