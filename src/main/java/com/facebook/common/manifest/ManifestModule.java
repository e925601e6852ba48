/*
 * Has the injector answer requests for ManifestReader through ManifestReaderMethodAutoProvider,
 * which builds a new reader each time.
 */
package com.facebook.common.manifest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the {@link ManifestReader}.
 */
public class ManifestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(ManifestReader.class).toProvider(new ManifestReaderMethodAutoProvider());
  }
}
