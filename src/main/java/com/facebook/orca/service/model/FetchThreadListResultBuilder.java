/*
 * Gathers the fields of a FetchThreadListResult through chained setters, each storing its argument
 * and returning the builder. build hands the builder to the result's constructor, which reads
 * every field back through the getters. Nothing is checked, so unset references stay null, and
 * build may be called any number of times.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.folders.FolderCounts;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Builds a {@link FetchThreadListResult}. The lists start empty and the timestamps at -1.
 */
public class FetchThreadListResultBuilder {
  private DataFetchDisposition dataFetchDisposition;
  private FolderName folderName;
  private ThreadsCollection threadsCollection;
  /**
   * Empty immutable defaults let build succeed when no users or cached entries are set.
   */
  private List<User> users = ImmutableList.of();
  private List<ThreadSummary> cachedEntries = ImmutableList.of();
  private FolderCounts folderCounts;
  private long fetchTimestamp = -1;
  private long sequenceId = -1;

  /**
   * Package-private, so outside this package a builder comes only from
   * FetchThreadListResult.newBuilder.
   */
  FetchThreadListResultBuilder() {
  }

  public DataFetchDisposition getDataFetchDisposition() {
    return dataFetchDisposition;
  }

  public FetchThreadListResultBuilder setDataFetchDisposition(
      DataFetchDisposition dataFetchDisposition) {
    this.dataFetchDisposition = dataFetchDisposition;
    return this;
  }

  public FolderName getFolderName() {
    return folderName;
  }

  public FetchThreadListResultBuilder setFolderName(FolderName folderName) {
    this.folderName = folderName;
    return this;
  }

  public ThreadsCollection getThreadsCollection() {
    return threadsCollection;
  }

  public FetchThreadListResultBuilder setThreadsCollection(ThreadsCollection threadsCollection) {
    this.threadsCollection = threadsCollection;
    return this;
  }

  public List<User> getUsers() {
    return users;
  }

  /**
   * The list is kept as given, not copied, until build copies it; a null list or a null element
   * here makes build throw.
   */
  public FetchThreadListResultBuilder setUsers(List<User> users) {
    this.users = users;
    return this;
  }

  public List<ThreadSummary> getCachedEntries() {
    return cachedEntries;
  }

  /**
   * As with setUsers, the list is kept as given and must hold no nulls, nor be null, when build
   * runs.
   */
  public FetchThreadListResultBuilder setCachedEntries(List<ThreadSummary> cachedEntries) {
    this.cachedEntries = cachedEntries;
    return this;
  }

  public FolderCounts getFolderCounts() {
    return folderCounts;
  }

  /**
   * Null is allowed; the result then carries no folder counts and still parcels.
   */
  public FetchThreadListResultBuilder setFolderCounts(@Nullable FolderCounts folderCounts) {
    this.folderCounts = folderCounts;
    return this;
  }

  public long getFetchTimestamp() {
    return fetchTimestamp;
  }

  public FetchThreadListResultBuilder setFetchTimestamp(long fetchTimestamp) {
    this.fetchTimestamp = fetchTimestamp;
    return this;
  }

  public long getSequenceId() {
    return sequenceId;
  }

  public FetchThreadListResultBuilder setSequenceId(long sequenceId) {
    this.sequenceId = sequenceId;
    return this;
  }

  /**
   * Each call makes a new result from the current fields. Later setter calls don't change results
   * already built, because the result copies the fields it holds.
   */
  public FetchThreadListResult build() {
    return new FetchThreadListResult(this);
  }
}
