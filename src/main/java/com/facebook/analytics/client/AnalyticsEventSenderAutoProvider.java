/*
 * Builds an AnalyticsEventSender from the shared AnalyticsStorage singleton, the ExecutorService
 * bound under the AnalyticsThreadExecutor annotation and the periodic reporter instance.
 */
package com.facebook.analytics.client;

import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.analytics.logger.AnalyticsThreadExecutor;
import com.facebook.analytics.service.DefaultHoneyAnalyticsPeriodicReporter;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

public final class AnalyticsEventSenderAutoProvider extends AbstractProvider<AnalyticsEventSender> {
  @Override
  public AnalyticsEventSender get() {
    // Each get() call builds a new sender, which is not cached here; only its dependencies come
    // from their own getInstance caches.
    return new AnalyticsEventSender(
        AnalyticsStorage.getInstance(this),
        getInstanceWithAnnotation(ExecutorService.class, AnalyticsThreadExecutor.class),
        DefaultHoneyAnalyticsPeriodicReporter.getInstance(this));
  }
}
