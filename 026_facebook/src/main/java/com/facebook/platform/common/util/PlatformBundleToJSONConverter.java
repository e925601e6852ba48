/*
 * Injectable singleton that stores an error reporter alongside a fixed list of the boxed value
 * types allowed inside a Bundle.
 */
package com.facebook.platform.common.util;

import com.facebook.common.errorreporting.FbErrorReporter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlatformBundleToJSONConverter {

  /** data types that are allowed inside the Bundle */
  private static final Class[] supportedTypes = {
      Boolean.class, Integer.class, Long.class, Double.class, String.class};

  private FbErrorReporter errorReporter;

  @Inject
  public PlatformBundleToJSONConverter(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }
}
