package com.facebook.ufiservices.flyout;

import android.app.KeyguardManager;

import com.facebook.analytics.NavigationLogger;
import com.facebook.common.async.DeferredHandler;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.tablet.IsTablet;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ui.futures.TasksManager;

/**
 * Provider that injects the members of a UFIFlyoutFragment.
 *
 * @see UFIFlyoutFragment
 */
public final class UFIFlyoutFragmentAutoProvider extends AbstractComponentProvider<UFIFlyoutFragment> {
  @Override
  public boolean equals(Object obj) {
    // Any two instances of this provider are treated as equal.
    return obj instanceof UFIFlyoutFragmentAutoProvider;
  }

  @Override
  public void injectComponent(UFIFlyoutFragment target) {
    // Arguments must follow the order of inject' parameters. The Boolean is the one bound
    // under the IsTablet qualifier, not an unqualified Boolean.
    target.inject(
      getInstance(FlyoutEventBus.class),
      getInstance(NavigationLogger.class),
      getInstance(DeferredHandler.class),
      getInstance(FlyoutUtil.class),
      getInstance(KeyguardManager.class),
      getInstance(UfiPerfUtil.class),
      getInstanceWithAnnotation(Boolean.class, IsTablet.class),
      getInstance(TasksManager.class)
      );
  }
}
