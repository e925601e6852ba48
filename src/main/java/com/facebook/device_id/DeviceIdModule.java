package com.facebook.device_id;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class DeviceIdModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
