/*
 * Provider that builds a new PlatformBundleToJSONConverter on every call, taking its error
 * reporter from the injector.
 */
package com.facebook.platform.common.util;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class PlatformBundleToJSONConverterAutoProvider extends AbstractProvider<PlatformBundleToJSONConverter> {
  @Override
  public Object provide() {
    // provide and newInstance do the same work; provide only widens the return type to Object.
    return newInstance();
  }

  public PlatformBundleToJSONConverter newInstance() {
    return new PlatformBundleToJSONConverter(getInstance(FbErrorReporter.class));
  }
}
