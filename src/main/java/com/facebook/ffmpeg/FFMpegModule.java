package com.facebook.ffmpeg;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.ffmpeg. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class FFMpegModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
