package com.facebook.fbui.widget.megaphone;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MegaphoneModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
