package com.facebook.vault.service;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class VaultServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
