package com.facebook.feed.rows.abtest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MultipleRowsStoriesAbtestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
