package com.facebook.fbui.viewdescriptionbuilder;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module of the view description builders; other modules install it under this name. Its classes are made
 * through their own getInstance or @Inject constructors, so it binds nothing of its own.
 */
public class ViewDescriptionBuilderModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
