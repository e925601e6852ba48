/*
 * Registers no bindings; configure is empty, so installing it adds nothing.
 */
package com.facebook.fbui.widget.layout;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The image block layouts.
 */
public class ImageBlockLayoutModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
