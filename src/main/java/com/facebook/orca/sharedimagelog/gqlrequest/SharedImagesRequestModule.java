package com.facebook.orca.sharedimagelog.gqlrequest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module of the shared image history request. SharedImageHistoryRequestFactory is built by
 * its getInstance and needs no binding, so it binds nothing of its own.
 */
public class SharedImagesRequestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
