/*
 * Supplies the plain flyout row factory through the factory's getInstance, which builds a new one
 * per call.
 */
package com.facebook.ufiservices.flyout.views;

import com.facebook.inject.AbstractProvider;

public final class DefaultFlyoutViewFactoryAutoProvider extends AbstractProvider<DefaultFlyoutViewFactory> {
  @Override
  public DefaultFlyoutViewFactory get() {
    return DefaultFlyoutViewFactory.getInstance(this);
  }
}
