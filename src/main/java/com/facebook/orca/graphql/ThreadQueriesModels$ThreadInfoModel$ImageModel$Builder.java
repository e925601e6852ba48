/*
 * Public mutable holder; the ImageModel constructor copies uri as is, null included.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder {
  @Nullable
  public String uri;
}
