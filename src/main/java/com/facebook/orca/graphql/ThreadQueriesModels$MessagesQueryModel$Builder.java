/*
 * Wraps the MessagesModel connection in one nullable field.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessagesQueryModel$Builder {
  @Nullable
  public ThreadQueriesModels$MessagesModel messages;
}
