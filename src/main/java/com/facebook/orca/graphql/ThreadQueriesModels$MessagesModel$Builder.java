/*
 * Holds one page of message nodes together with its PageInfoModel, and both references start null
 * until assigned.
 */
package com.facebook.orca.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessagesModel$Builder {
  @Nullable
  public ThreadQueriesModels$MessagesModel$PageInfoModel pageInfo;
  @Nullable
  public ImmutableList<ThreadQueriesModels$MessageInfoModel> nodes;
}
