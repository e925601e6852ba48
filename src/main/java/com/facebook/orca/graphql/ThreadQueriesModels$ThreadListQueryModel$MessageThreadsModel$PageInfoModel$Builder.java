/*
 * Holds one boolean, hasNextPage, which is false until a caller sets it.
 */
package com.facebook.orca.graphql;

public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel$Builder {
  public boolean hasNextPage;
}
