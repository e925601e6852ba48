/*
 * Binds SecureContextHelper to one shared DefaultSecureContextHelper, made on first request by its
 * auto provider.
 */
package com.facebook.content;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Safe activity starting.
 */
public class ContentModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    bind(SecureContextHelper.class).toProvider(new DefaultSecureContextHelperAutoProvider());
  }
}
