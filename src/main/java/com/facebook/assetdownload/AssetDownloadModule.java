package com.facebook.assetdownload;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.assetdownload. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class AssetDownloadModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
