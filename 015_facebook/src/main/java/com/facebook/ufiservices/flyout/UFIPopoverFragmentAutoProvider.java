package com.facebook.ufiservices.flyout;

import com.facebook.analytics.eventlisteners.AnalyticsNavigationListenerDispatcher;
import com.facebook.apptab.state.IsImmersiveViewsEnabledForSession;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;

/**
 * Provider that injects the members of a UFIPopoverFragment.
 *
 * @see UFIPopoverFragment
 */
public final class UFIPopoverFragmentAutoProvider extends AbstractComponentProvider<UFIPopoverFragment> {
  @Override
  public boolean equals(Object obj) {
    // Any two instances of this provider are treated as equal.
    return obj instanceof UFIPopoverFragmentAutoProvider;
  }

  @Override
  public void injectComponent(UFIPopoverFragment target) {
    // Arguments must follow the order of inject's parameters, where the navigation listener
    // dispatcher comes before FlyoutEventBus.
    target.inject(
      getInstance(AnalyticsNavigationListenerDispatcher.class),
      getInstance(FlyoutEventBus.class),
      getInstance(FlyoutUtil.class),
      getInstance(IsImmersiveViewsEnabledForSession.class),
      getInstance(UfiFlyoutQuickExperimentController.class)
      );
  }
}
