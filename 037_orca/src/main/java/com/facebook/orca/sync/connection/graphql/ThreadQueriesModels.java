package com.facebook.orca.sync.connection.graphql;

/**
 * GraphQL response models for thread queries.
 */
public class ThreadQueriesModels {

  /**
   * Returns the same class object on every call; no instance is created.
   */
  public static Class<ThreadQueriesModels$ThreadListQueryModel> getThreadListQueryModelClass() {
    return ThreadQueriesModels$ThreadListQueryModel.class;
  }
}
