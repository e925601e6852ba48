/*
 * Routes every request for this Random to RandomModule.provideInsecureRandom, whether it comes
 * through the static getInstance or a provider's get().
 */
package com.facebook.common.random;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import java.util.Random;

import javax.inject.Provider;

/**
 * Provides the @InsecureRandom Random of {@link RandomModule}: a new generator each time.
 */
public final class Random_InsecureRandomMethodAutoProvider extends AbstractProvider<Random> {
  public static Random getInstance(InjectorLike injector) {
    return RandomModule.provideInsecureRandom();
  }

  public static Provider<Random> getProvider(InjectorLike injector) {
    // Each call makes a fresh provider object; the injector argument is never read.
    return new Random_InsecureRandomMethodAutoProvider();
  }

  @Override
  public Random get() {
    return RandomModule.provideInsecureRandom();
  }
}
