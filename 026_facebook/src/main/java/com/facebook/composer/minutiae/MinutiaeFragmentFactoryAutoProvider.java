/*
 * Supplies MinutiaeFragmentFactory instances to the injection framework, and each get() call
 * builds a new factory through createFragmentFactory().
 */
package com.facebook.composer.minutiae;

import com.facebook.inject.AbstractProvider;

public final class MinutiaeFragmentFactoryAutoProvider extends AbstractProvider<MinutiaeFragmentFactory> {
  @Override
  public MinutiaeFragmentFactory get() {

    return createFragmentFactory();
  }

  public MinutiaeFragmentFactory createFragmentFactory() {
    return new MinutiaeFragmentFactory();
  }
}
