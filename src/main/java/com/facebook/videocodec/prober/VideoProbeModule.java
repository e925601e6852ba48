package com.facebook.videocodec.prober;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class VideoProbeModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
