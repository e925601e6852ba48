package com.facebook.widget.animatablebar;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module of the bars that scroll away over a list; other modules install it under this name. Its classes are made
 * through their own getInstance or @Inject constructors, so it binds nothing of its own.
 */
public class AnimatableBarModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
