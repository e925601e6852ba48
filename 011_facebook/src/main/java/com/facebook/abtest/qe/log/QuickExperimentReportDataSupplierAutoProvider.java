/*
 * Passes a provider rather than the cache itself, so the cache is resolved only when init or a
 * cache event runs, not when the supplier is built.
 */
package com.facebook.abtest.qe.log;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.inject.AbstractProvider;

public final class QuickExperimentReportDataSupplierAutoProvider extends AbstractProvider<QuickExperimentReportDataSupplier> {
  @Override
  public QuickExperimentReportDataSupplier get() {
    return newQuickExperimentReportDataSupplier();
  }

  public QuickExperimentReportDataSupplier newQuickExperimentReportDataSupplier() {
    return new QuickExperimentReportDataSupplier(
      getProvider(QuickExperimentMemoryCache.class));
  }
}
