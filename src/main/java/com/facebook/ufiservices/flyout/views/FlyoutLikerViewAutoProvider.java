package com.facebook.ufiservices.flyout.views;

import com.facebook.inject.AbstractComponentProvider;

/**
 * Component provider of the liker row. The row takes nothing from the injector, so injecting it
 * leaves it as built. The provider holds no state, so any two instances compare equal.
 */
public final class FlyoutLikerViewAutoProvider extends AbstractComponentProvider<FlyoutLikerView> {
  @Override
  public void injectComponent(FlyoutLikerView instance) {
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FlyoutLikerViewAutoProvider;
  }

  @Override
  public int hashCode() {
    return FlyoutLikerViewAutoProvider.class.hashCode();
  }
}
