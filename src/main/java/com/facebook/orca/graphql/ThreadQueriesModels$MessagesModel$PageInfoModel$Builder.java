/*
 * Holds the single hasPreviousPage flag, which is false until set.
 */
package com.facebook.orca.graphql;

public final class ThreadQueriesModels$MessagesModel$PageInfoModel$Builder {
  public boolean hasPreviousPage;
}
