/*
 * Binds ConnectionViewController to a provider that builds it through
 * ConnectionViewController.getInstance.
 */
package com.facebook.debug.connection;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the debug view of the connection quality.
 */
public class ConnectionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(ConnectionViewController.class).toProvider(
        new AbstractProvider<ConnectionViewController>() {
          @Override
          public ConnectionViewController get() {
            // Passes the anonymous provider itself as the injector that getInstance reads from.
            return ConnectionViewController.getInstance(this);
          }
        });
  }
}
