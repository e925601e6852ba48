package com.facebook.common.devicesegment;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the app's one {@link DeviceSegment} (low-end, mid or high-end device).
 */
public class DeviceSegmentModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(DeviceSegment.class).toProvider(new AbstractProvider<DeviceSegment>() {
      @Override
      public DeviceSegment get() {
        return DeviceSegment.getInstance(this);
      }
    });
  }
}
