package com.facebook.orca.sync.delta.handlerbase;

import android.os.Bundle;

import com.facebook.inject.Lazy;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.Iterables;

import javax.annotation.Nullable;

/**
 * Base of the handlers of deltas that touch one thread. When the delta needs the thread's
 * summary, a thread fetched from the server for this batch already holds the delta, and one the
 * server did not know has nothing to apply it to: both are skipped (with an empty result) and
 * logged as prefetch misses. Otherwise the subclass applies the delta to the thread's summary
 * (null when the delta does not need one).
 */
public abstract class SingleThreadDeltaHandler extends AbstractMessagesDeltaHandler {
  private final Lazy<MessageSyncAnalyticsLogger> messageSyncAnalyticsLogger;

  protected SingleThreadDeltaHandler(Lazy<MessageSyncAnalyticsLogger> messageSyncAnalyticsLogger) {
    this.messageSyncAnalyticsLogger = messageSyncAnalyticsLogger;
  }

  protected SingleThreadDeltaHandler(final MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
    this(new Lazy<MessageSyncAnalyticsLogger>() {
      @Override
      public MessageSyncAnalyticsLogger get() {
        return messageSyncAnalyticsLogger;
      }
    });
  }

  @Override
  public Bundle handleDelta(
      PrefetchedSyncData prefetchedSyncData, DeltaWithSequenceId<DeltaWrapper> delta) {
    if (!isThreadSummaryRequired(delta.delta)) {
      return handleDelta((ThreadSummary) null, delta);
    }
    ThreadKey threadKey = Iterables.getOnlyElement(getThreadKeys(delta.delta));
    boolean fetched = prefetchedSyncData.fetchedThreadKeys.contains(threadKey);
    boolean nonexistent = !fetched && prefetchedSyncData.nonexistentThreadKeys.contains(threadKey);
    ThreadSummary threadSummary = prefetchedSyncData.getThreadSummary(threadKey);
    if (fetched || nonexistent || threadSummary == null) {
      messageSyncAnalyticsLogger.get().logPrefetchMisses(fetched ? 1 : 0, fetched ? 0 : 1);
      return new Bundle();
    }
    return handleDelta(threadSummary, delta);
  }

  /**
   * Writes the delta to the database; threadSummary is the thread's summary before the delta, or
   * null when {@link #isThreadSummaryRequired} is false.
   */
  public abstract Bundle handleDelta(
      @Nullable ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> delta);
}
