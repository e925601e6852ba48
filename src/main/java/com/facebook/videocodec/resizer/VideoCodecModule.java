package com.facebook.videocodec.resizer;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class VideoCodecModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
