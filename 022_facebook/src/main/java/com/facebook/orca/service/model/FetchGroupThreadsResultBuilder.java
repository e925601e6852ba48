/*
 * Collects the parts of a thread fetch result through chained setters: freshness, newest and
 * oldest timestamps, a threads collection and users. build then hands the builder itself to the
 * SearchThreadNameAndParticipantsResult constructor, and the getters let that result read back
 * what was collected. It is marked not thread safe, so it should be filled on one thread before
 * build is called.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class FetchGroupThreadsResultBuilder
{
  private DataFreshnessResult freshness;
  /**
   * Both timestamps start at -1, so a result built without setting them carries -1 rather than a
   * real time.
   */
  private long newestTimestamp = -1L;
  private long oldestTimestamp = -1L;
  private ThreadsCollection threads;
  /**
   * Users default to an empty immutable list, so getUsers returns an empty list when setUsers is
   * not called.
   */
  private List<User> users = ImmutableList.of();

  FetchGroupThreadsResultBuilder()
  {
  }

  public SearchThreadNameAndParticipantsResult build()
  {
    return new SearchThreadNameAndParticipantsResult(this);
  }

  public DataFreshnessResult getFreshness()
  {
    return this.freshness;
  }

  public long getNewestTimestamp()
  {
    return this.newestTimestamp;
  }

  public long getOldestTimestamp()
  {
    return this.oldestTimestamp;
  }

  public ThreadsCollection getThreads()
  {
    return this.threads;
  }

  public List<User> getUsers()
  {
    return this.users;
  }

  public FetchGroupThreadsResultBuilder setFreshness(DataFreshnessResult freshness)
  {
    this.freshness = freshness;
    return this;
  }

  public FetchGroupThreadsResultBuilder setNewestTimestamp(long newestTimestamp)
  {
    this.newestTimestamp = newestTimestamp;
    return this;
  }

  public FetchGroupThreadsResultBuilder setOldestTimestamp(long oldestTimestamp)
  {
    this.oldestTimestamp = oldestTimestamp;
    return this;
  }

  public FetchGroupThreadsResultBuilder setThreads(ThreadsCollection threads)
  {
    this.threads = threads;
    return this;
  }

  public FetchGroupThreadsResultBuilder setUsers(ImmutableList<User> users)
  {
    this.users = users;
    return this;
  }
}
