/*
 * Wraps one MessageThreadsModel connection in a single nullable public field.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MoreThreadsQueryModel$Builder {
  @Nullable
  public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel messageThreads;
}
