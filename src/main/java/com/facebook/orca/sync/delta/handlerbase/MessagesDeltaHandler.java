package com.facebook.orca.sync.delta.handlerbase;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.sync.delta.BaseDeltaHandler;
import com.google.common.collect.ImmutableSet;

/**
 * A handler of one kind of messages sync delta.
 */
public interface MessagesDeltaHandler extends BaseDeltaHandler<PrefetchedSyncData, DeltaWrapper> {
  /**
   * The threads the delta touches.
   */
  ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta);

  /**
   * Whether applying the delta needs the summaries of its threads, so that the ensured data
   * fetcher gets them (from the cache, the database or the server) before the batch is applied.
   */
  boolean isThreadSummaryRequired(DeltaWrapper delta);
}
