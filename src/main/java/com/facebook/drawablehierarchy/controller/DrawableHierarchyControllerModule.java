package com.facebook.drawablehierarchy.controller;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the drawable hierarchy controllers' providers; the modules they need are required by the
 * package's generated bindings.
 */
public class DrawableHierarchyControllerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installAutoBindings();
  }
}
