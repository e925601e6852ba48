package com.facebook.feed.menu;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The feed's story menus. Their helpers are made through their own getInstance; the module binds
 * nothing of its own.
 */
public class NewsFeedMenuModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
