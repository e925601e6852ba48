package com.facebook.stickers.service;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.stickers.service. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class MessagesStickerServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
