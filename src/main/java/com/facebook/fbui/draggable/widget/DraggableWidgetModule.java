package com.facebook.fbui.draggable.widget;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module of the draggable widgets; other modules install it under this name. Its classes are made
 * through their own getInstance or @Inject constructors, so it binds nothing of its own.
 */
public class DraggableWidgetModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
