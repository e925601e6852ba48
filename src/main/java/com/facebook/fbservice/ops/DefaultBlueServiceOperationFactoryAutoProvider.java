package com.facebook.fbservice.ops;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class DefaultBlueServiceOperationFactoryAutoProvider
    extends AbstractProvider<DefaultBlueServiceOperationFactory> {
  @Override
  public DefaultBlueServiceOperationFactory get() {
    // Handlers are bound by the modules of their features, so they are looked up in the
    // application's injector, per queue annotation, when an operation starts.
    final InjectorLike injector = getApplicationInjector();
    return new DefaultBlueServiceOperationFactory(
        getInstance(BlueServiceRegistry.class),
        queue -> injector.getInstanceWithAnnotation(BlueServiceHandler.class, queue));
  }
}
