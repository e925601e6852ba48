package com.facebook.feed.rows;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The multiple-rows feed stories. The root part declarations are gathered by this package's
 * STATICDI_MULTIBIND_PROVIDER$RootPartsDeclaration, so the module binds nothing of its own.
 */
public class MultipleRowsStoriesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
