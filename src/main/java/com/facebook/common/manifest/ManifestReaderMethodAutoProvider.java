/*
 * Builds a ManifestReader around the Context taken from the application injector, making a new
 * reader on every call and caching none.
 */
package com.facebook.common.manifest;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the {@link ManifestReader} of the application.
 */
public final class ManifestReaderMethodAutoProvider extends AbstractProvider<ManifestReader> {
  public static ManifestReader getInstance(InjectorLike injector) {
    return new ManifestReader(injector.getApplicationInjector().getInstance(Context.class));
  }

  @Override
  public ManifestReader get() {
    // The provider passes itself as the injector, so each get() builds a new reader the same way
    // getInstance does.
    return getInstance(this);
  }
}
