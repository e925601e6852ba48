package com.facebook.common.title;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Shared title bar helpers. They are made where they are used, so the module has no binding.
 */
public class TitleCommonModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
