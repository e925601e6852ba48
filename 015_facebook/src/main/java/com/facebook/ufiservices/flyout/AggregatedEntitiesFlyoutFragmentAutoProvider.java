/*
 * Injects the event bus and the flyout adapter factory into an AggregatedEntitiesFlyoutFragment;
 * every instance of this provider counts as equal to any other.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;

public final class AggregatedEntitiesFlyoutFragmentAutoProvider extends AbstractComponentProvider<AggregatedEntitiesFlyoutFragment> {
  @Override
  public void injectComponent(AggregatedEntitiesFlyoutFragment instance) {
    instance.injectDependencies(getInstance(FlyoutEventBus.class), getInstance(FlyoutAdapterFactory.class));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AggregatedEntitiesFlyoutFragmentAutoProvider;
  }
}
