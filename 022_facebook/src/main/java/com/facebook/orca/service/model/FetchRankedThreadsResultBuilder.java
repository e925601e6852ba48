/*
 * Single-threaded builder that gathers a ranked-thread result piece by piece. Summaries and users
 * are added one at a time into HashMaps keyed by thread key, while the key list, flag, sequence id
 * and disposition are set whole. build() passes the builder to the result constructor, which
 * requires a disposition and copies every collection.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Builder class for {@link FetchRankedThreadsResult}. Allows access to all the information in
 * the result.
 */
@NotThreadSafe
public class FetchRankedThreadsResultBuilder {

  private Map<ThreadKey, ThreadSummary> threadSummaries;
  private Map<ThreadKey, User> users;
  private List<ThreadKey> threadKeys;

  private boolean hasMore;
  private long sequenceId;
  private DataFetchDisposition disposition;

  /* package */ FetchRankedThreadsResultBuilder() {
    // Starts with empty collections and sequenceId -1; disposition stays null until set, and
    // build() fails without it.
    this.threadKeys = ImmutableList.of();
    this.threadSummaries = Maps.newHashMap();
    this.users = Maps.newHashMap();
    this.sequenceId = -1;
  }

  public DataFetchDisposition getDisposition() {
    return this.disposition;
  }

  public FetchRankedThreadsResultBuilder setDisposition(DataFetchDisposition disposition) {
    this.disposition = disposition;
    return this;
  }

  public Map<ThreadKey, ThreadSummary> getThreadSummaries() {
    // Returns the live map, not a copy, so changes made through it show up in the next build().
    return this.threadSummaries;
  }

  public FetchRankedThreadsResultBuilder addThreadSummary(ThreadSummary summary) {
    // Keyed by the summary's own threadKey; adding a second summary with the same key replaces the
    // first, and a null summary throws.
    this.threadSummaries.put(summary.threadKey, summary);
    return this;
  }

  public Map<ThreadKey, User> getUsers() {
    return this.users;
  }

  public FetchRankedThreadsResultBuilder addUser(ThreadKey threadKey, User user) {
    // A later user for the same thread key replaces the earlier one.
    this.users.put(threadKey, user);
    return this;
  }

  public FetchRankedThreadsResultBuilder setThreadKeys(ImmutableList<ThreadKey> threadKeys) {
    // Stored as given; the result copies it when build() runs.
    this.threadKeys = threadKeys;
    return this;
  }

  public List<ThreadKey> getThreadKeys() {
    return threadKeys;
  }

  public long getSequenceId() {
    return this.sequenceId;
  }

  public FetchRankedThreadsResultBuilder setSequenceId(long sequenceId) {
    this.sequenceId = sequenceId;
    return this;
  }

  public boolean getHasMore() {
    return this.hasMore;
  }

  public FetchRankedThreadsResultBuilder setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
    return this;
  }

  public FetchRankedThreadsResult build() {
    return new FetchRankedThreadsResult(this);
  }
}
