package com.facebook.common.devicesegment;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Device segments (low-end, high-end). No segment classifier is in this build, so the module has no binding.
 */
public class DeviceSegmentModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
