package com.facebook.orca.sync.delta;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/**
 * The threads a batch of message deltas needs, got before the batch is applied: the summaries
 * found locally or fetched, which of them came from the server (they already hold what the
 * deltas bring), and the threads the server did not know.
 */
public class PrefetchedSyncData {
  public final ImmutableMap<ThreadKey, ThreadSummary> threadSummariesByKey;
  public final ImmutableList<ThreadSummary> fetchedThreadSummaries;
  public final ImmutableSet<ThreadKey> fetchedThreadKeys;
  public final ImmutableSet<ThreadKey> nonexistentThreadKeys;

  public PrefetchedSyncData(
      ImmutableMap<ThreadKey, ThreadSummary> threadSummariesByKey,
      ImmutableList<ThreadSummary> fetchedThreadSummaries,
      ImmutableSet<ThreadKey> nonexistentThreadKeys) {
    this.threadSummariesByKey = threadSummariesByKey;
    this.fetchedThreadSummaries = fetchedThreadSummaries;
    ImmutableSet.Builder<ThreadKey> fetchedKeys = ImmutableSet.builder();
    for (ThreadSummary threadSummary : fetchedThreadSummaries) {
      fetchedKeys.add(threadSummary.threadKey);
    }
    this.fetchedThreadKeys = fetchedKeys.build();
    this.nonexistentThreadKeys = nonexistentThreadKeys;
  }

  @Nullable
  public ThreadSummary getThreadSummary(ThreadKey threadKey) {
    return threadSummariesByKey.get(threadKey);
  }
}
