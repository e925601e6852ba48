package com.facebook.widget.refreshableview;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class RefreshableViewModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
