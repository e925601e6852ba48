package com.facebook.inject;

/**
 * An injector that routes the lookups made while injecting an instance through the
 * ContextAwareInjector that asked for the injection.
 */
public interface SupportsContextAwareInjector {
  void setContextAwareInjector(ContextAwareInjector contextAwareInjector);

  void clearContextAwareInjector();
}
