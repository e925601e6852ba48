package com.facebook.orca.cache;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * The threads in ranked order, with the summaries of the group threads and the other users of the
 * one-to-one threads that could be resolved.
 */
public class RankedThreadsDataPack {
  public final ImmutableList<ThreadKey> threadKeys;
  public final ImmutableMap<ThreadKey, ThreadSummary> threadSummaries;
  public final ImmutableMap<ThreadKey, User> users;

  public RankedThreadsDataPack(
      ImmutableList<ThreadKey> threadKeys,
      ImmutableMap<ThreadKey, ThreadSummary> threadSummaries,
      ImmutableMap<ThreadKey, User> users) {
    this.threadKeys = threadKeys;
    this.threadSummaries = threadSummaries;
    this.users = users;
  }
}
