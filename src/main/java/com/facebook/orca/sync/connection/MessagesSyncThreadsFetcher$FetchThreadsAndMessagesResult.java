package com.facebook.orca.sync.connection;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * The threads a sync batch asked the server for: the summaries it gave, and the keys of the
 * threads it did not give.
 */
public class MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult {
  public final ImmutableMap<ThreadKey, ThreadSummary> threadSummaries;
  public final ImmutableSet<ThreadKey> missingThreadKeys;

  public MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult(
      ImmutableMap<ThreadKey, ThreadSummary> threadSummaries,
      ImmutableSet<ThreadKey> missingThreadKeys) {
    this.threadSummaries = threadSummaries;
    this.missingThreadKeys = missingThreadKeys;
  }
}
