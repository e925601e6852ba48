package com.facebook.orca.media.download;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.media.download. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class MediaDownloadModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
