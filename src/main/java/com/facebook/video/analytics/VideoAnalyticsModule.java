package com.facebook.video.analytics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class VideoAnalyticsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
