package com.facebook.stickers.data;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.stickers.data. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class MessagesStickerDataModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
