/*
 * Binds BackingFileResolver so each injection gets the single instance that
 * BackingFileResolver.getInstance creates lazily and keeps.
 */
package com.facebook.common.tempfile;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the helpers for local copies of media.
 */
public class TempFileModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BackingFileResolver.class).toProvider(new AbstractProvider<BackingFileResolver>() {
      @Override
      public BackingFileResolver get() {
        // The provider passes itself as the injector from which the Context is read.
        return BackingFileResolver.getInstance(this);
      }
    });
  }
}
