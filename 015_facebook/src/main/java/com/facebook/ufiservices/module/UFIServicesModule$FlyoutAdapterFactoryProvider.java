/*
 * Supplies FlyoutAdapterFactory instances from the Activity, flyout event bus, flyout view factory
 * and UFI perf helper, all read from the injector when get runs; the module binds the factory to
 * this provider with no scope call.
 */
package com.facebook.ufiservices.module;

import android.app.Activity;
import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;

class UFIServicesModule$FlyoutAdapterFactoryProvider extends AbstractProvider<FlyoutAdapterFactory> {
  @Override
  public FlyoutAdapterFactory get() {
      return createFlyoutAdapterFactory();
  }

    public FlyoutAdapterFactory createFlyoutAdapterFactory () {
// The Activity lookup needs an Activity bound where the factory is requested; the factory receives
// it only as a plain Context.
return new FlyoutAdapterFactory(
        ((Context) getInstance(Activity.class)),
        (getInstance(FlyoutEventBus.class)),
        (getInstance(FlyoutViewFactory.class)),
        (getInstance(UfiPerfUtil.class)));
}
}
