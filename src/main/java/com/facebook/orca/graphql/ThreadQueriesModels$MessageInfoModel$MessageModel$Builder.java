/*
 * Holds the message body text in one nullable field.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageInfoModel$MessageModel$Builder {
  @Nullable
  public String text;
}
