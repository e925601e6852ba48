/*
 * Provides the image cache reporting prefix for injection: get() and the static
 * getReportingPrefix() both return ImageCacheModule.provideImageCacheReportingPrefix(), which
 * returns "default".
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;

public final class String_ImageCacheReportingPrefixMethodAutoProvider extends AbstractProvider<String> {

  @Override
  public String get() {
    return createReportingPrefix();
  }

  private static String createReportingPrefix() {
    return ImageCacheModule.provideImageCacheReportingPrefix();
  }

  private static String fetchReportingPrefix() {
    return ImageCacheModule.provideImageCacheReportingPrefix();
  }


  public static String getReportingPrefix() {
    return fetchReportingPrefix();
  }

}
