/*
 * Public mutable fields: the four ints count, unseenCount, unreadCount and muteUntil default to
 * zero, while syncSequenceId, the thread list and pageInfo default to null.
 */
package com.facebook.orca.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder {
  public int count;
  public int unseenCount;
  public int unreadCount;
  @Nullable
  public String syncSequenceId;
  public int muteUntil;
  @Nullable
  public ImmutableList<ThreadQueriesModels$ThreadInfoModel> nodes;
  @Nullable
  public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel pageInfo;
}
