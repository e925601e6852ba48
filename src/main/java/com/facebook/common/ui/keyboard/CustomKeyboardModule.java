/*
 * Binds SoftInputDetector to its shared instance, so all injections share one detector's height
 * history.
 */
package com.facebook.common.ui.keyboard;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the soft keyboard helpers.
 */
public class CustomKeyboardModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(SoftInputDetector.class).toInstance(SoftInputDetector.getInstance(null));
  }
}
