package com.facebook.fbservice.service;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the registry that routes operation types to the queues whose handlers run them.
 */
public class BlueServiceServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BlueServiceRegistry.class).toProvider(new BlueServiceRegistryAutoProvider()).asSingleton();
  }
}
