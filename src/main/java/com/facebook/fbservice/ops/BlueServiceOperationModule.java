package com.facebook.fbservice.ops;

import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the factory that starts operations on the handlers of their queues.
 */
public class BlueServiceOperationModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(BlueServiceServiceModule.class);
    bind(DefaultBlueServiceOperationFactory.class)
        .toProvider(new DefaultBlueServiceOperationFactoryAutoProvider())
        .asSingleton();
    bind(BlueServiceOperationFactory.class).to(DefaultBlueServiceOperationFactory.class);
  }
}
