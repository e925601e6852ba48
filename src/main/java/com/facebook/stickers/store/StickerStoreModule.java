package com.facebook.stickers.store;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.stickers.store. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class StickerStoreModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
