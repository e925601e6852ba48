package com.facebook.sync.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Reports how the messages sync queue got the threads its deltas need: fetches from the server,
 * and threads a delta named that neither the local store nor the fetch had.
 */
public class MessageSyncAnalyticsLogger {
  private static final String MODULE = "messages_sync";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public MessageSyncAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static MessageSyncAnalyticsLogger getInstance(InjectorLike injector) {
    return new MessageSyncAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public static Lazy<MessageSyncAnalyticsLogger> getLazyInstance(final InjectorLike injector) {
    return new Lazy<MessageSyncAnalyticsLogger>() {
      private MessageSyncAnalyticsLogger instance;

      @Override
      public synchronized MessageSyncAnalyticsLogger get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * A batch of deltas needed threads that were not stored locally: how many deltas, how many
   * threads were asked of the server, how many came and how many the server did not know.
   */
  public void logThreadFetch(
      int numDeltas, int numThreadsRequested, int numThreadsFetched, int numThreadsMissing) {
    analyticsLogger.reportEvent(new HoneyClientEvent("sync_thread_fetch")
        .setModule(MODULE)
        .addParameter("num_deltas", numDeltas)
        .addParameter("num_threads_requested", numThreadsRequested)
        .addParameter("num_threads_fetched", numThreadsFetched)
        .addParameter("num_threads_missing", numThreadsMissing));
  }

  /**
   * Threads a delta needed that were not in the prefetched data: how many had to be fetched on
   * their own, and how many did not exist.
   */
  public void logPrefetchMisses(int numFetches, int numNonExistents) {
    analyticsLogger.reportEvent(new HoneyClientEvent("sync_prefetch_miss")
        .setModule(MODULE)
        .addParameter("num_fetches", numFetches)
        .addParameter("num_non_existents", numNonExistents));
  }
}
