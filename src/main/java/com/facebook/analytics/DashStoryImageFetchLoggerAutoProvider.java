/*
 * Resolves DashStoryImageFetchLogger through its getInstance, so all callers share one logger per
 * application injector.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class DashStoryImageFetchLoggerAutoProvider
    extends AbstractProvider<DashStoryImageFetchLogger> {
  @Override
  public DashStoryImageFetchLogger get() {
    return DashStoryImageFetchLogger.getInstance(this);
  }
}
