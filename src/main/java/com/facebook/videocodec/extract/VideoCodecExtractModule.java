package com.facebook.videocodec.extract;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class VideoCodecExtractModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
