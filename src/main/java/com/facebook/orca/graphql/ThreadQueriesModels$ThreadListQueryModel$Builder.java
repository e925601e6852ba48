/*
 * Holds one nullable message-threads model, which is null until a caller assigns it.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadListQueryModel$Builder {
  @Nullable
  public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreads;
}
