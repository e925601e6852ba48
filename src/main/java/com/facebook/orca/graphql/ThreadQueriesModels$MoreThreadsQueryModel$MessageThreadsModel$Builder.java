/*
 * Holds a page of ThreadInfoModel nodes and its page-info model, and either may be null when
 * unassigned.
 */
package com.facebook.orca.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$Builder {
  @Nullable
  public ImmutableList<ThreadQueriesModels$ThreadInfoModel> nodes;
  @Nullable
  public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel pageInfo;
}
