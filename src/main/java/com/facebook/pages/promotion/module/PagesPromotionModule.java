package com.facebook.pages.promotion.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.pages.promotion.module. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PagesPromotionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
