package com.facebook.photos.mediafetcher;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.mediafetcher. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class MediaFetcherModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
