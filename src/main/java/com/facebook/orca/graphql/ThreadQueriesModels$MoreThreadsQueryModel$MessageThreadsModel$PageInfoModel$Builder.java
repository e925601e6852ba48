/*
 * Holds the hasNextPage flag for a thread page, which is false until set.
 */
package com.facebook.orca.graphql;

public final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$Builder {
  public boolean hasNextPage;
}
